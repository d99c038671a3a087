/*
 * Shows a scrolling page of public-service shortcuts grouped into sections, with a strip of seven
 * tabs above it that both follows and drives the scroll position. onCreate inflates the layout,
 * wires the shortcut text views to the activity's single click handler, builds the tab strip and
 * loads a persisted list of recently used items. Scrolling compares the scroll offset with section
 * bottoms and highlights the matching tab through refreshContentTag, while tapping a tab
 * smooth-scrolls to that section's top. The shared flag decides whether scroll events may move the
 * highlight, and each shortcut click records its label in a five-entry recent list before opening
 * a web page, an AmrUtil target or the phone dialer.
 */
package com.mobile.mbank.launcher.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.widget.CommonAlertDialog;
import com.mobile.mbank.launcher.widget.EmergencyCallDialog;
import com.mobile.mbank.template.api.common.util.AmrEnum;
import com.mobile.mbank.template.api.common.util.AmrUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * Acts as the click listener for the back button and every shortcut registered in the init
 * helpers, so all taps end up in onClick and are told apart by view id.
 */
public class MoreServiceActivity extends Activity implements View.OnClickListener {
    //民生保障
    LinearLayout layoutLivingPayment, layoutRent, layoutMedicalHealth, layoutEmploment, layoutMarket, layoutEducation, layoutPublicWelface, layoutTraffic, layoutConvenence, layoutEmergencyCall;
    /**
     * Cached top offsets of each section inside the scroll content, filled by initViewTop once
     * layout has run; they stay 0 until then, which the tab click handler treats as not yet
     * cached.
     */
    int layoutLivingPaymentTop, layoutRentTop, layoutMedicalHealthTop, layoutEmplomentTop, layoutMarketTop, layoutEducationTop, layoutPublicWelfaceTop, layoutTrafficTop, layoutConvenenceTop, layoutEmergencyCallTop;
    ImageView ivBack;
    LinearLayout layout_living_payment;
    NestedScrollView nestedScrollView;

    MagicIndicator magicIndicator;
    /**
     * True when scroll changes may move the tab highlight. It is set on a finger touch and by the
     * delayed initial scroll, and cleared when a tab is tapped so the programmatic scroll does not
     * light up each section it passes.
     */
    private boolean flag = false;
    /**
     * Set after the highlight has been updated for the current section, so repeated scroll events
     * inside one section do not call the indicator again; cleared when the section changes.
     */
    private boolean isLockTagRefresh = false;
    private int lastTagIndex = 0;

    /**
     * Replaced in onCreate by a fixed-size list view of tabs; the navigator adapter reads its size
     * and titles from here.
     */
    List<String> tabLists = new ArrayList<>();
    /**
     * Tab titles in on-screen order; their positions 0 to 6 are the indices passed to
     * refreshContentTag and switched on in the tab click handler.
     */
    final String[] tabs = { "应急电话", "医疗健康", "就业创业", "市场监督", "文化教育", "公益救助", "交通出行"};
    /**
     * Raw list of recently used item labels, newest first, loaded in onCreate and rewritten by
     * saveLifeRecord; stays null if loading throws.
     */
    LinkedList lifeItemRecord;
    /**
     * Initial section requested by the caller through the "tag" intent extra, default 0; read only
     * by the delayed scroll in initIndicator.
     */
    int tagIndex = 0;

    //应急电话
    TextView tvEmergencyCall,tv_fire_alarm_call,tv_police_call,tv_ping_insurance,tv_pacific_insurance,tv_life_insurance;

    //医疗健康
    TextView tvBookingRegistration,tvOrganizationInformation,tvInstitutionBlacklist,tvVaccinationInstitution,tvHealthCertificate;

    //就业创业
    TextView tvSubsidyInquiry,tvSubsidyProgressInquiry,tvApplyHistory;

    //公益救助
    TextView tvSocialWelfareInstitution;

    //交通出行
    TextView tvBusRoute,tvYueTongKa;

    //文化教育
    TextView tvLibrary,tvAdultAdmission,tvSelfExam,tvProfessionalTechnical,tvIndependentTraining,tvVocational_skillAppraisal,
            tvCollegesInformation,tvPublicSchoolInformation,tvPrivateSchoolInformation,tvPublicKindergarten,tvPrivateKindergarten,
            tvVocationalTrainingInstitutionInformation,tvNationalVocationalQualificationCertificate,tvCompanyCreditInquiry;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before init runs, since every findViewById call there depends on
        // it.
        setContentView(R.layout.activity_more_service);
        tabLists = Arrays.asList(tabs);
        tagIndex = getIntent().getIntExtra("tag", 0);
        // init must come before initIndicator, which uses the magicIndicator and nestedScrollView
        // fields that init fills.
        init();
        initIndicator();
        try {
            // Loaded after the views are set up; a failure only prints the trace and leaves the
            // field null, which saveLifeRecord handles by starting a new list.
            lifeItemRecord = AppPreference.getInstance().getHistoryAccounts("record_life_item");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the emergency-call section's six entries and routes their clicks to onClick, where
     * each one records a label and opens the dialer with its number.
     */
    private void initEmergencyPhone(){
        tvEmergencyCall = (TextView)findViewById(R.id.tv_emergency_call);
        tv_fire_alarm_call = (TextView)findViewById(R.id.tv_fire_alarm_call);
        tv_police_call = (TextView)findViewById(R.id.tv_police_call);
        tv_ping_insurance = (TextView)findViewById(R.id.tv_ping_insurance);
        tv_pacific_insurance = (TextView)findViewById(R.id.tv_pacific_insurance);
        tv_life_insurance = (TextView)findViewById(R.id.tv_life_insurance);

        // Without these registrations the views would be shown but onClick would never see their
        // ids.
        tvEmergencyCall.setOnClickListener(this);
        tv_fire_alarm_call.setOnClickListener(this);
        tv_police_call.setOnClickListener(this);
        tv_ping_insurance.setOnClickListener(this);
        tv_pacific_insurance.setOnClickListener(this);
        tv_life_insurance.setOnClickListener(this);

    }

    /* 初始化医疗健康 views*/
    private void initMedicalHealthView(){
        tvBookingRegistration = (TextView)findViewById(R.id.tv_booking_registration);
        tvOrganizationInformation = (TextView)findViewById(R.id.tv_organization_information);
        tvInstitutionBlacklist = (TextView)findViewById(R.id.tv_institution_blacklist);
        tvVaccinationInstitution = (TextView)findViewById(R.id.tv_vaccination_institution);
        tvHealthCertificate = (TextView)findViewById(R.id.tv_health_certificate);
        tvBookingRegistration.setOnClickListener(this);
        tvOrganizationInformation.setOnClickListener(this);
        tvInstitutionBlacklist.setOnClickListener(this);
        tvVaccinationInstitution.setOnClickListener(this);
        tvHealthCertificate.setOnClickListener(this);


    }
    /*  初始化创业就业*/
    private void initEntrepreneurialEmployment(){
        tvSubsidyInquiry = (TextView)findViewById(R.id.tv_subsidy_inquiry);
        tvSubsidyProgressInquiry = (TextView)findViewById(R.id.tv_subsidy_progress_inquiry);
        tvApplyHistory = (TextView)findViewById(R.id.tv_apply_history);
        tvSubsidyInquiry.setOnClickListener(this);
        tvSubsidyProgressInquiry.setOnClickListener(this);
        tvApplyHistory.setOnClickListener(this);


    }

    /* 初始化公益救助和交通出行*/
    private void initWelfareAndTraffic(){
        tvSocialWelfareInstitution = (TextView)findViewById(R.id.tv_social_welfare_institution);
        tvBusRoute = (TextView)findViewById(R.id.tv_bus_route);
        tvYueTongKa = (TextView)findViewById(R.id.tv_yuetongka);
        tvSocialWelfareInstitution.setOnClickListener(this);
        tvBusRoute.setOnClickListener(this);
        tvYueTongKa.setOnClickListener(this);

    }

    /* 初始化文化教育*/
    private void initCultureView(){


        tvLibrary = (TextView)findViewById(R.id.tv_library);
        tvAdultAdmission = (TextView)findViewById(R.id.tv_adult_admission);
        tvSelfExam = (TextView)findViewById(R.id.tv_self_exam);
        tvProfessionalTechnical = (TextView)findViewById(R.id.tv_professional_technical);
        tvIndependentTraining = (TextView)findViewById(R.id.tv_independent_training);
        tvVocational_skillAppraisal = (TextView)findViewById(R.id.tv_vocational_skill_appraisal);
        tvCollegesInformation = (TextView)findViewById(R.id.tv_colleges_information);
        tvPublicSchoolInformation = (TextView)findViewById(R.id.tv_public_school_information);
        tvPrivateSchoolInformation = (TextView)findViewById(R.id.tv_private_school_information);
        tvPublicKindergarten = (TextView)findViewById(R.id.tv_public_kindergarten);
        tvPrivateKindergarten = (TextView)findViewById(R.id.tv_private_kindergarten);
        tvVocationalTrainingInstitutionInformation = (TextView)findViewById(R.id.tv_vocational_training_institution_information);
        tvNationalVocationalQualificationCertificate = (TextView)findViewById(R.id.tv_national_vocational_qualification_certificate);
        tvCompanyCreditInquiry = (TextView)findViewById(R.id.tv_company_credit_inquiry);


        tvLibrary.setOnClickListener(this);
        tvAdultAdmission.setOnClickListener(this);
        tvSelfExam.setOnClickListener(this);
        tvProfessionalTechnical.setOnClickListener(this);
        tvIndependentTraining.setOnClickListener(this);
        tvVocational_skillAppraisal.setOnClickListener(this);
        tvCollegesInformation.setOnClickListener(this);
        tvPublicSchoolInformation.setOnClickListener(this);
        tvPrivateSchoolInformation.setOnClickListener(this);
        tvPublicKindergarten.setOnClickListener(this);
        tvPrivateKindergarten.setOnClickListener(this);
        tvVocationalTrainingInstitutionInformation.setOnClickListener(this);
        tvNationalVocationalQualificationCertificate.setOnClickListener(this);
        tvCompanyCreditInquiry.setOnClickListener(this);
    }




    /**
     * Looks up the scroll view, the indicator and the section containers, then runs each section's
     * binding helper and installs the two listeners that keep the tab highlight in step with
     * scrolling.
     */
    private void init() {
        nestedScrollView = (NestedScrollView) findViewById(R.id.more_scrollview);
        magicIndicator = (MagicIndicator) findViewById(R.id.more_indicator);

        layoutLivingPayment = (LinearLayout) findViewById(R.id.layout_living_payment);
        layoutRent = (LinearLayout) findViewById(R.id.layout_buy_rent);
        layoutMedicalHealth = (LinearLayout) findViewById(R.id.layout_medical_health);
        layoutEmploment = (LinearLayout) findViewById(R.id.layout_emploment);
        layoutMarket = (LinearLayout) findViewById(R.id.layout_mark_sup);
        layoutEducation = (LinearLayout) findViewById(R.id.layout_education);
        layoutPublicWelface = (LinearLayout) findViewById(R.id.layout_public_welface);
        layoutTraffic = (LinearLayout) findViewById(R.id.layout_traffic);
        layoutConvenence = (LinearLayout) findViewById(R.id.layout_convenence);
        layoutEmergencyCall = (LinearLayout) findViewById(R.id.layout_emergency_call);

        ivBack = (ImageView) findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        initEmergencyPhone();
        initCultureView();
        initMedicalHealthView();
        initEntrepreneurialEmployment();
        initWelfareAndTraffic();



        CommonNavigator commonNavigator = new CommonNavigator(this);
        // 根据滚动位置同步顶部标签
        nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
            @Override
            public void onScrollChanged() {
                // Scroll offset in pixels from the top of the content; it is compared with section
                // bottoms, which are measured in the same content coordinates.
                int currentScrollY = nestedScrollView.getScrollY();
                // Checks run from the lowest section upward. For example, with the emergency block
                // ending at 600 and the medical block ending at 1400, a scroll offset of 800 fails
                // the higher checks and lands on index 1.
                if (layoutPublicWelface.getBottom() <= currentScrollY) {
                    refreshContentTag(6);//交通出行
                } else if (currentScrollY >= layoutEducation.getBottom()&&currentScrollY<layoutPublicWelface.getBottom()) {
                    refreshContentTag(5);//公益救助
                }else if(currentScrollY>=layoutMarket.getBottom()&&currentScrollY<layoutEducation.getBottom()){
                    refreshContentTag(4);//文化教育
                }else if (currentScrollY >= layoutEmploment.getBottom()&&currentScrollY<layoutMarket.getBottom()) {
                    refreshContentTag(3);//市场监督
                }else if (currentScrollY >= layoutMedicalHealth.getBottom()&&currentScrollY<layoutEmploment.getBottom()) {
                    refreshContentTag(2);//就业创业
                }else if(currentScrollY >= layoutEmergencyCall.getBottom()&&currentScrollY< layoutMedicalHealth.getBottom()){
                    refreshContentTag(1);//医疗健康
                }else{
                    // Reached while the offset is still above the emergency block's bottom,
                    // including offset 0 at the top of the page.
                    refreshContentTag(0); //应急电话
                }

            }
        });

        // Any finger press re-enables scroll-driven highlighting after a tab tap had turned it
        // off.
        nestedScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    flag = true;
                }
                // Returning false leaves the event unconsumed, so the scroll view still handles
                // the drag itself.
                return false;
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    /**
     * Snapshots each section's top so tab taps can scroll without reading layout again; it is
     * called from the delayed runnable in initIndicator, after the views have had time to be laid
     * out.
     */
    private void initViewTop() {
        layoutLivingPaymentTop = layoutLivingPayment.getTop();
        layoutRentTop = layoutRent.getTop();
        layoutMedicalHealthTop = layoutMedicalHealth.getTop();
        layoutEmplomentTop = layoutEmploment.getTop();
        layoutMarketTop = layoutMarket.getTop();
        layoutEducationTop = layoutEducation.getTop();
        layoutPublicWelfaceTop = layoutPublicWelface.getTop();
        layoutTrafficTop = layoutTraffic.getTop();
        layoutConvenenceTop = layoutConvenence.getTop();
        layoutEmergencyCallTop = layoutEmergencyCall.getTop();
    }

    /**
     * Builds the tab strip from tabLists, makes each tab title scroll the page to its section, and
     * schedules the first scroll to the section the caller asked for.
     */
    private void initIndicator() {
        magicIndicator.setPadding(0, 0, 0, 0);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            // Shared by every getTitleView call; each call overwrites it with a new view and
            // returns that view, so the field only ever holds the most recently built title.
            SimplePagerTitleView simplePagerTitleView = null;

            @Override
            public int getCount() {
                // Guards against a null list, giving an empty strip instead of a crash.
                return tabLists == null ? 0 : tabLists.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabLists.get(index));
                // Unselected titles use a translucent black and the selected title an opaque
                // black; ColorTransitionPagerTitleView blends between the two.
                simplePagerTitleView.setNormalColor(Color.parseColor("#88000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setTextSize(12);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Turns off scroll-driven highlighting before the smooth scroll starts, so
                        // the scroll listener does not move the highlight through the sections in
                        // between; the next finger press turns it back on.
                        flag = false;
                        // The highlight is moved straight to the tapped tab, because the scroll
                        // listener will not do it while flag is false.
                        magicIndicator.onPageSelected(index);
                        magicIndicator.onPageScrolled(index, 0, 0);
                        switch (index) {
                            case 0:
                                // Uses the cached top when it has been filled, otherwise reads the
                                // view's current top; a section that really sits at offset 0
                                // always takes the fallback, which gives the same value.
                                final int scrollY0 = layoutEmergencyCallTop == 0 ? layoutEmergencyCall.getTop() : layoutEmergencyCallTop;
                                // Posting to the section's view queues the scroll on the UI thread
                                // behind any pending layout work instead of scrolling at once.
                                layoutEmergencyCall.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        nestedScrollView.smoothScrollTo(0, scrollY0);
                                    }
                                });break;
                            case 1:
                                final int scrollY1 = layoutMedicalHealthTop== 0 ? layoutMedicalHealth.getTop() : layoutMedicalHealthTop;
                                layoutMedicalHealth.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        nestedScrollView.smoothScrollTo(0, scrollY1);
                                    }
                                });break;
                            case 2:
                                final int scrollY2 = layoutEmplomentTop == 0 ? layoutEmploment.getTop() : layoutEmplomentTop;
                                layoutEmploment.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        nestedScrollView.smoothScrollTo(0, scrollY2);
                                    }
                                });break;
                            case 3:
                                final int scrollY3 = layoutMarketTop == 0 ? layoutMarket.getTop() : layoutMarketTop;
                                layoutMarket.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        nestedScrollView.smoothScrollTo(0, scrollY3);
                                    }
                                });break;
                            case 4:
                                final int scrollY4 = layoutEducationTop == 0 ? layoutEducation.getTop() : layoutEducationTop;
                                layoutEducation.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        nestedScrollView.smoothScrollTo(0, scrollY4);
                                    }
                                });break;
                            case 5:
                                final int scrollY5 = layoutPublicWelfaceTop == 0 ? layoutPublicWelface.getTop() : layoutPublicWelfaceTop;
                                layoutPublicWelface.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        nestedScrollView.smoothScrollTo(0, scrollY5);
                                    }
                                });break;
                            // Index 6 is the last tab; the default branch covers any index outside
                            // 0 to 6 and does nothing.
                            case 6:
                                final int scrollY6 = layoutTrafficTop == 0 ? layoutTraffic.getTop() : layoutTrafficTop;
                                layoutTraffic.post(new Runnable() {
                                    @Override
                                    public void run() {

                                        nestedScrollView.smoothScrollTo(0, scrollY6);
                                    }
                                });break;
                            default:
                                break;
                        }
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A single colour for the underline, which wraps the title text width instead of
                // filling the tab.
                indicator.setColors(Color.parseColor("#4794FF"));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer();
        // Deferred by 500 ms because section tops read as 0 until the layout has been measured;
        // setting flag first lets the resulting scroll move the highlight to the matching tab.
        nestedScrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                flag = true;
                // The caller's tag values run 0 to 7 here: 1 goes to the very top, 0 and 2 to 7 go
                // to the top of the matching section, and any other value leaves the page where it
                // is.
                switch (tagIndex) {
                    case 0:
                        nestedScrollView.smoothScrollTo(0, layoutLivingPayment.getTop());
                        break;
                    case 1:
                        nestedScrollView.smoothScrollTo(0, 0);
                        break;
                    case 2:
                        nestedScrollView.smoothScrollTo(0, layoutMedicalHealth.getTop());
                        break;
                    case 3:
                        nestedScrollView.smoothScrollTo(0, layoutEmploment.getTop());
                        break;
                    case 4:
                        nestedScrollView.smoothScrollTo(0, layoutMarket.getTop());
                        break;
                    case 5:
                        nestedScrollView.smoothScrollTo(0, layoutEducation.getTop());
                        break;
                    case 6:
                        nestedScrollView.smoothScrollTo(0, layoutPublicWelface.getTop());
                        break;
                    case 7:
                        nestedScrollView.smoothScrollTo(0, layoutTraffic.getTop());
                        break;
                    default:
                        break;
                }
                // Caches the tops only after this first scroll has been started, so later tab taps
                // can use the stored offsets.
                initViewTop();
            }
        }, 500);
    }

    /**
     * Moves the tab highlight at most once per section change. For example, calls with 2, 2, 2
     * unlock and select on the first call and are skipped on the next two because lastTagIndex is
     * already 2 and the lock is set.
     */
    private void refreshContentTag(int currentTagIndex) {
        if (lastTagIndex != currentTagIndex) {
            isLockTagRefresh = false;
        }
        // The lock is taken even when flag is false, so if highlighting was off on entering a
        // section, it stays unchanged there until the scroll reaches a different section.
        if (!isLockTagRefresh) {
            isLockTagRefresh = true;
            if (flag) {
                magicIndicator.onPageSelected(currentTagIndex);
                magicIndicator.onPageScrolled(currentTagIndex, 0, 0);
            }
        }
        // Stored on every call so the next call can tell whether the section changed.
        lastTagIndex = currentTagIndex;
    }

    /**
     * Kept as a field so the OK button's listener can dismiss the same dialog it belongs to.
     */
    CommonAlertDialog dialog;
    EmergencyCallDialog callDialog;

    /**
     * Maintains a most-recent-first list of at most five labels, with no duplicates, and persists
     * it under the "record_life_item" key. Example: [A,B,C,D,E] with C gives [C,A,B,D,E]; adding F
     * then gives six entries and the last, E, is dropped.
     */
    private void saveLifeRecord(final String account){
        // Nothing is recorded for a logged-out user or an empty label, so the login-gated items
        // below store their label only once the user is logged in.
        if (!UserUtil.getInstance().checkLogin()||TextUtils.isEmpty(account)){
            return;
        }
        if (lifeItemRecord==null){
            lifeItemRecord = new LinkedList();
        }
        // Removes only the first match, which is enough because the list never holds the same
        // label twice.
        for (int i=0;i<lifeItemRecord.size();i++){
            if (account.equals(lifeItemRecord.get(i))){
                lifeItemRecord.remove(i);
                break;
            }
        }
        lifeItemRecord.addFirst(account);
        // A single removeLast is enough since at most one entry is added per call.
        if (lifeItemRecord.size()>5){
            lifeItemRecord.removeLast();
        }
        // A failed save is silently ignored; the in-memory list still holds the new order for the
        // rest of this screen's life.
        try {
            AppPreference.getInstance().saveHistoryAccounts("record_life_item",lifeItemRecord);
        } catch (IOException e) {
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; each shortcut first records its display label and
        // then opens its target, so the recent list is updated even if the target fails to open.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_living_payment:
                // Shows a notice with an empty title and one OK button that closes it.
                dialog = new CommonAlertDialog.Builder(this)
                        .setMessage("暂未实现，敬请关注！").setTitle("")
                        .setOkButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialog.dismiss();
                            }
                        }).build();
                dialog.show();
            case R.id.tv_library:
                saveLifeRecord("图书馆");
                AmrUtil.openUrl(this,"https://shenbao.dg.gov.cn/dgcsfw/csfw/dg_tsg/pages/serach-book.jsp");
                break;
            case R.id.tv_emergency_call:  //120
                saveLifeRecord("急救电话120");
                emergencyCall("120");
                break;
            case R.id.tv_adult_admission:   //成考录取
                saveLifeRecord("成考录取");
                AmrUtil.openUrl(this,"https://shenbao.dg.gov.cn/dgcsfw/csfw/dg_jyj/pages/chengkao-serach.jsp");
                break;
            case R.id.tv_self_exam://自考成绩查询
                saveLifeRecord("自考成绩查询");
                AmrUtil.openUrl(this,"https://shenbao.dg.gov.cn/dgcsfw/csfw/dg_jyj/pages/zikao-serach.jsp");
                break;
            case R.id.tv_professional_technical:  //专业技术资格
                saveLifeRecord("专业技术资格");
                AmrUtil.openUrl(this,"https://shenbao.dg.gov.cn/dgcsfw/csfw/dg_rlzy/pages/zyjsrc-serach.jsp");
                break;
            case R.id.tv_independent_training:
                saveLifeRecord("自主参训项目");
                AmrUtil.openAmr(this, AmrEnum.TAKEITEMSQUERY);
                break;
            case R.id.tv_vocational_skill_appraisal:    //职业技能鉴定成绩
                saveLifeRecord("职业技能鉴定成绩");
                // Logged-in users go straight to the target; otherwise the login flow is started
                // with a numeric code specific to this item.
                if(UserUtil.getInstance().checkLogin()){
                    AmrUtil.openAmr(this, AmrEnum.PROFESSSKILLQUERY);
                }else{
                    LoginUtil.getInstance(getApplicationContext()).loginEvent(false, 43, true);
                }
                break;
            case R.id.tv_colleges_information:    //院校信息
                saveLifeRecord("院校信息");
                AmrUtil.openAmr(this, AmrEnum.HIGHACADEMY);
                break;
            case R.id.tv_public_school_information:   //公办中小学信息
                saveLifeRecord("公办中小学信息");
                AmrUtil.openAmr(this, AmrEnum.PUBLICSCHOOL);
                break;
            case R.id.tv_private_school_information:   //民办中小学信息
                saveLifeRecord("民办中小学信息");
                AmrUtil.openAmr(this, AmrEnum.MIDDLESMALL);
                break;
            case R.id.tv_public_kindergarten:    //公办幼儿园
                saveLifeRecord("公办幼儿园");
                AmrUtil.openAmr(this, AmrEnum.PUBLICKINDS);
                break;
            case R.id.tv_private_kindergarten:    //民办幼儿园
                saveLifeRecord("民办幼儿园");
                AmrUtil.openAmr(this, AmrEnum.LOCALKINDSCHOOL);
                break;
            case R.id.tv_vocational_training_institution_information:    //职业技能培训机构
                saveLifeRecord("职业技能培训机构");
                AmrUtil.openAmr(this, AmrEnum.LICENCEQUERY);
                break;

            case R.id.tv_national_vocational_qualification_certificate:  //国家职业资格证书查询
                saveLifeRecord("国家职业资格证书查询");
                // Opens an external site through the same AmrUtil.openUrl path as the other web
                // shortcuts.
                AmrUtil.openUrl(this,"http://zscx.osta.org.cn/");
                break;
            case R.id.tv_fire_alarm_call:
                saveLifeRecord("火警电话119");
                emergencyCall("119");
                break;
            case R.id.tv_police_call:
                saveLifeRecord("报警电话110");
                emergencyCall("110");
                break;
            case R.id.tv_ping_insurance:
                saveLifeRecord("平安保险");
                // The three insurer hotlines reuse the emergency dialer path, so they too open the
                // dialer instead of calling.
                emergencyCall("95511");
                break;
            case R.id.tv_pacific_insurance:
                saveLifeRecord("太平洋保险");
                emergencyCall("95500");
                break;
            case R.id.tv_life_insurance:
                saveLifeRecord("中国人寿");
                emergencyCall("95519");
                break;
            case R.id.tv_subsidy_inquiry:    //补贴查询
                saveLifeRecord("补贴查询");
                AmrUtil.openUrl(this,"https://shenbao.dg.gov.cn/dgcsfw/csfw/dg_rlzy/pages/jyptjd-serach.jsp");
                break;
            case R.id.tv_subsidy_progress_inquiry:    //补贴进度查询
                saveLifeRecord("补贴进度查询");
                // Same login gate as the skill-appraisal entry, each with its own login code.
                if(UserUtil.getInstance().checkLogin()){
                    AmrUtil.openAmr(this, AmrEnum.STARTPROCESS);
                }else{
                    LoginUtil.getInstance(getApplicationContext()).loginEvent(false, 45, true);
                }
                break;
            case R.id.tv_apply_history:    //补贴申请历史
                saveLifeRecord("补贴申请历史");
                if(UserUtil.getInstance().checkLogin()){
                    AmrUtil.openAmr(this, AmrEnum.STARTHIS);
                }else{
                    LoginUtil.getInstance(getApplicationContext()).loginEvent(false, 46, true);
                }
                break;
            case R.id.tv_company_credit_inquiry: //企业信用查询
                saveLifeRecord("企业信用查询");
                AmrUtil.openUrl(this, "https://shenbao.dg.gov.cn/compub/city/city_searchIndex.action");
                break;
            case R.id.tv_booking_registration: //预约挂号
                saveLifeRecord("预约挂号");
                AmrUtil.openAmr(this,AmrEnum.REWGISTRATION);
                break;
            case R.id.tv_organization_information:  //机构信息
                saveLifeRecord("机构信息");
                AmrUtil.openAmr(this,AmrEnum.TREATMENTINFO);
                break;
            case R.id.tv_institution_blacklist:  //机构黑榜
                saveLifeRecord("机构黑榜");
                AmrUtil.openAmr(this,AmrEnum.RACKEXAMPLE);
                break;
            case R.id.tv_vaccination_institution:  //预防接种机构
                saveLifeRecord("预防接种机构");
                AmrUtil.openAmr(this,AmrEnum.VACCINATION);
                break;
            case R.id.tv_social_welfare_institution:    //社会福利机构信息
                saveLifeRecord("社会福利机构信息");
                AmrUtil.openAmr(this, AmrEnum.WELFORGANIZATION);
                break;
            case R.id.tv_bus_route:  // 公交路线
                saveLifeRecord("公交路线");
                // Both travel shortcuts open pages on the same HTTP server through
                // AmrUtil.openUrl.
                AmrUtil.openUrl(this,"http://203.0.113.10:8080/busApp/html/busIndex.html?city=523000");
                break;
            case R.id.tv_yuetongka: // 粤通卡
                saveLifeRecord("粤通卡");
                AmrUtil.openUrl(this,"http://203.0.113.10:8080/kplatform/html/ytk/login.html");
                break;
            default:
                break;
        }
    }

    /**
     * ACTION_DIAL opens the phone dialer with the number filled in and leaves placing the call to
     * the user, so no call permission is needed.
     */
    private void emergencyCall(String number) {    //使用dialer
        Intent it = new Intent();
        it.setAction(Intent.ACTION_DIAL);
        // The tel: scheme is what lets the dialer read the digits from the intent data.
        it.setData(Uri.parse("tel:"+number));
        startActivity(it);
    }
}
