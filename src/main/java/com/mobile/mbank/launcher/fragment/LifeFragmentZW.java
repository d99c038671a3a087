/*
 * Drives the life-services tab: it sets up a white title bar below the status bar, a banner
 * carousel, a set of service entries and a row of recently used service tags. Setup runs from init
 * once views are bound and the fragment is visible, or later from onHiddenChanged when it is first
 * shown. Taps on service entries launch MoreServiceActivity with a tag extra, open an AmrUtil page
 * or open a web address, and many first push a text label into lifeItemRecord through
 * saveLifeRecord. That list is persisted under the preference key record_life_item and drawn in
 * the TagFlowLayout. Tapping a tag maps the same label back to a destination in jump2RecordItem,
 * so saved labels and matched labels must stay identical.
 */
package com.mobile.mbank.launcher.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.utils.StatusBarUtil;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.activity.MainActivity;
import com.mobile.mbank.launcher.activity.MoreServiceActivity;
import com.mobile.mbank.launcher.presenter.LifePresenter;
import com.mobile.mbank.launcher.rpc.model.INN000003ResponseBody;
import com.mobile.mbank.launcher.rpc.model.WEB080101RequestBody;
import com.mobile.mbank.launcher.utils.FastClick;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.view.ILifeView;
import com.mobile.mbank.template.api.common.util.AmrEnum;
import com.mobile.mbank.template.api.common.util.AmrUtil;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_life_zw)
public class LifeFragmentZW extends NewBasePresenterFragment<ILifeView, LifePresenter> implements ILifeView {

    @ViewById(R.id.tv_title_name)
    TextView tvTitleName;
    @ViewById(R.id.rl_title)
    RelativeLayout rlTitle;
    @ViewById(R.id.flowlayout)
    TagFlowLayout mFlowLayout;
    @ViewById
    TextView tv_life_history_record_title;
    @ViewById
    LinearLayout ll_history;

    private FastClick fastClick = new FastClick();
    private File mTmpFile;
    private Context mContext;

    @ViewById(R.id.cover_banner)
    MZBannerView mCoverBanner;
    @ViewById(R.id.iv_default_banner_bg)
    ImageView mIvDefaultBannerBg;
    @ViewById(R.id.msl_content)
    ScrollView mScrollView;
    /**
     * Holds whatever list was last passed to initBanner, including a null or empty one, since the
     * assignment happens before the emptiness check.
     */
    List<INN000003ResponseBody.PhotoListBean> bannerData;
    /**
     * In-memory history of service labels, most recent first and capped at five by saveLifeRecord.
     * It is replaced wholesale by getRecordItem from preferences, and the tag click listener reads
     * it at tap time, so positions must match the adapter that is currently shown.
     */
    private LinkedList<String> lifeItemRecord = new LinkedList<String>();

    //状态栏
    @ViewById(R.id.v_status_bar)
    View vStatusBar;
    //标题分割线
    @ViewById(R.id.v_divider)
    View divider ;

    @Override
    public String getFragmentName() {
        return LifeFragmentZW.class.getSimpleName();
    }

    @Override
    protected LifePresenter CreatePresenter() {
        return new LifePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Both base-class fields are assigned before super.onCreate, so any use of them in the
        // base onCreate sees these values. The cast means the host activity must be a
        // MainActivity, or a ClassCastException is thrown here.
        basePageId = "20001";
        baseAdTableView = ((MainActivity) getActivity()).getAdTableView();
        super.onCreate(savedInstanceState);
    }

    /**
     * Work runs only while the fragment is visible. mContext doubles as the initialized marker
     * that onHiddenChanged checks, so it must be set here before anything else can fail.
     */
    @AfterViews
    public void init() {
        //过滤不在显示的生命周期
        if (!this.isHidden()) {
            mContext = getActivity();
            initTitle();
            initView();
            loadData();
            getRecordItem();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs the deferred setup the first time a hidden fragment is shown: mContext is still
        // null only if init skipped its body, and getView() being non-null guarantees the bound
        // views exist.
        if (!hidden && mContext == null && getView() != null) {
            init();
        }
    }

    /**
     * Sizes the placeholder view to the real status bar height so the white title bar starts just
     * below it, then asks for dark status bar icons to stay readable on white.
     */
    private void initTitle() {
        //状态栏高度
        int statusHeight = WindowUtils.getStatusBarHeight(getContext());
        //为StatusBar赋值高度
        ViewGroup.LayoutParams statsusLp = vStatusBar.getLayoutParams();
        statsusLp.height = statusHeight;
        vStatusBar.setLayoutParams(statsusLp);
        vStatusBar.setVisibility(View.VISIBLE);
        //设置为白色标题栏，黑色字体
        StatusBarUtil.setStatusBarDarkMode(getActivity(), true);
        rlTitle.setBackgroundColor(Color.WHITE);
        tvTitleName.setVisibility(View.VISIBLE);
    }

    private void initView() {
        // The value is passed to the banner as a raw number; its unit is decided inside
        // MZBannerView.
        mCoverBanner.setBannerHeight(170);
        mCoverBanner.setIndicatorVisible(true);
        mCoverBanner.isShowInLifeTab(true);
        mScrollView.setVisibility(View.VISIBLE);
        // Replaces the bound divider with the one found inside rlTitle, so v_divider must be a
        // child of the title layout or setVisibility below throws a NullPointerException.
        divider = rlTitle.findViewById(R.id.v_divider);
        divider.setVisibility(View.VISIBLE);
    }

    /**
     * Sends an empty WEB080101RequestBody with an empty second argument to the presenter's
     * INN000001 call; nothing in this class calls this method during setup.
     */
    public void getINN000003Info() {
        mPresenter.INN000001(new WEB080101RequestBody(), "");
    }

    /**
     * Registers the banner page listener and then fills the banner through fakeBannerPics, so the
     * carousel has pages before any presenter response arrives.
     */
    private void loadData() {
        mCoverBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                if (!Tools.isNotFastClick()) {
                    return;
                }
            }

        });
        fakeBannerPics();
    }

    /**
     * Builds three PhotoListBean objects with no fields set and hands them to initBanner, giving
     * three pages whose addresses rely on the beans' default files1 values.
     */
    private void fakeBannerPics() {
        List<INN000003ResponseBody.PhotoListBean> data = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            INN000003ResponseBody.PhotoListBean bean = new INN000003ResponseBody.PhotoListBean();
            data.add(bean);
        }
        initBanner(data);
    }

    /**
     * Each MoreServiceActivity entry below passes a different integer in the tag extra; the
     * receiving activity decides what each value selects.
     */
    @Click(R.id.rl_health_top)
    void rl_health_top() {
        if (Tools.isNotFastClick()) {
            Intent intent = new Intent(getActivity(), MoreServiceActivity.class);
            intent.putExtra("tag", 2);
            startActivity(intent);
        }
    }

    @Click(R.id.rl_traffic)
    void rl_traffic() {
        if (Tools.isNotFastClick()) {
            Intent intent = new Intent(getActivity(), MoreServiceActivity.class);
            intent.putExtra("tag", 7);
            startActivity(intent);
        }
    }

    /**
     * This entry records the label before launching, and jump2RecordItem uses the same tag value 0
     * for that label, so replaying it from history opens the same screen.
     */
    @Click(R.id.rl_living_payment)
    void rl_living_payment() {
        if (Tools.isNotFastClick()) {
            saveLifeRecord("生活缴费");
            Intent intent = new Intent(getActivity(), MoreServiceActivity.class);
            intent.putExtra("tag", 0);
            startActivity(intent);
        }
    }

    @Click(R.id.rl_culture_education)
    void rl_culture_education() {
        if (Tools.isNotFastClick()) {
            Intent intent = new Intent(getActivity(), MoreServiceActivity.class);
            intent.putExtra("tag", 5);
            startActivity(intent);
        }
    }

    @Click(R.id.life_more_employment)
    void life_more_employment() {
        if (Tools.isNotFastClick()) {
            Intent intent = new Intent(getActivity(), MoreServiceActivity.class);
            intent.putExtra("tag", 3);
            startActivity(intent);
        }
    }

    @Click(R.id.life_more_market_sup)
    void life_more_market_sup() {
        if (Tools.isNotFastClick()) {
            Intent intent = new Intent(getActivity(), MoreServiceActivity.class);
            intent.putExtra("tag", 4);
            startActivity(intent);
        }
    }

    @Click(R.id.life_more_public_assistance)
    void life_more_public_assistance() {
        if (Tools.isNotFastClick()) {
            Intent intent = new Intent(getActivity(), MoreServiceActivity.class);
            intent.putExtra("tag", 6);
            startActivity(intent);
        }
    }

    /**
     * Handlers from here on follow one pattern: guard against repeated taps, save the label shown
     * in the history, then open the page. Each saved label needs a matching case in
     * jump2RecordItem or its history tag does nothing.
     */
    @Click(R.id.cv_employ)
    void cv_employ() {
        if (Tools.isNotFastClick()) {
            saveLifeRecord("就业补贴查询");
            AmrUtil.openUrl(getActivity(), "https://shenbao.dg.gov.cn/dgcsfw/csfw/dg_rlzy/pages/jyptjd-serach.jsp");
        }
    }

    @Click(R.id.registration)
    void registration() {
        if (Tools.isNotFastClick()) {
            saveLifeRecord("预约挂号");
            AmrUtil.openAmr(getActivity(), AmrEnum.REWGISTRATION);
        }
    }

    @Click(R.id.rackexample)
    void rackexample() {
        if (Tools.isNotFastClick()) {
            saveLifeRecord("机构黑榜");
            AmrUtil.openAmr(getActivity(), AmrEnum.RACKEXAMPLE);
        }
    }

    @Click(R.id.treatmentinfo)
    void treatmentinfo() {
        if (Tools.isNotFastClick()) {
            saveLifeRecord("机构信息");
            AmrUtil.openAmr(getActivity(), AmrEnum.TREATMENTINFO);
        }
    }

    @Click(R.id.vaccination)
    void vaccination() {
        if (Tools.isNotFastClick()) {
            saveLifeRecord("预防接种机构");
            AmrUtil.openAmr(getActivity(), AmrEnum.VACCINATION);
        }
    }

    //公交路线
    @Click(R.id.iv_traffic_line)
    void trafficLine() {
        if (Tools.isNotFastClick()) {
            saveLifeRecord("公交路线");
            AmrUtil.openUrl(getActivity(), "http://203.0.113.10:8080/busApp/html/busIndex.html?city=523000");
        }
    }

    //粤通卡
    @Click(R.id.iv_ytk)
    void ytk() {
        if (Tools.isNotFastClick()) {
            saveLifeRecord("粤通卡");
            AmrUtil.openUrl(getActivity(), "http://203.0.113.10:8080/kplatform/html/ytk/login.html");
        }
    }

    //生活缴费
    @Click(R.id.ll_living)
    void payment() {
        // The three payment entries all open AmrEnum.PAYMENT and none of them adds a history
        // label.
        if (Tools.isNotFastClick()) {
            AmrUtil.openAmr(getActivity(), AmrEnum.PAYMENT);
        }
    }

    // 电费缴费
    @Click(R.id.ll_elec_charges)
    void elecCharges() {
        if (Tools.isNotFastClick()) {
            AmrUtil.openAmr(getActivity(), AmrEnum.PAYMENT);
        }
    }

    // 学费缴纳
    @Click(R.id.ll_school_fee)
    void schoolFee() {
        if (Tools.isNotFastClick()) {
            AmrUtil.openAmr(getActivity(), AmrEnum.PAYMENT);
        }
    }

    //图书馆
    @Click(R.id.tv_life_library)
    void tv_life_library() {
        if (Tools.isNotFastClick()) {
            saveLifeRecord("图书馆");
            AmrUtil.openUrl(getActivity(), "https://shenbao.dg.gov.cn/dgcsfw/csfw/dg_tsg/pages/serach-book.jsp");
        }
    }

    //专业技术资格
    @Click(R.id.tv_professional_qualification)
    void tv_professional_qualification() {
        if (Tools.isNotFastClick()) {
            saveLifeRecord("专业技术资格");
            AmrUtil.openUrl(getActivity(), "https://shenbao.dg.gov.cn/dgcsfw/csfw/dg_rlzy/pages/zyjsrc-serach.jsp");
        }
    }

    //院校信息
    @Click(R.id.tv_academy_information)
    void tv_academy_information() {
        if (Tools.isNotFastClick()) {
            saveLifeRecord("院校信息");
            AmrUtil.openAmr(getActivity(), AmrEnum.HIGHACADEMY);
        }
    }

    //成考录取
    @Click(R.id.tv_adult_exam)
    void tv_adult_exam() {
        if (Tools.isNotFastClick()) {
            saveLifeRecord("成考录取");
            AmrUtil.openUrl(getActivity(), "https://shenbao.dg.gov.cn/dgcsfw/csfw/dg_jyj/pages/chengkao-serach.jsp");
        }
    }

    /**
     * The three more-service entries start MoreServiceActivity without a tag extra, leaving the
     * choice of default view to that activity.
     */
    @Click(R.id.cv_go_more_service)
    void cvGoMoreService() {
        if (Tools.isNotFastClick()) {
            Intent intent = new Intent(getContext(), MoreServiceActivity.class);
            startActivity(intent);
        }
    }

    @Click(R.id.more_service)
    void moreService() {
        if (Tools.isNotFastClick()) {
            Intent intent = new Intent(getContext(), MoreServiceActivity.class);
            startActivity(intent);
        }
    }

    @Click(R.id.life_more_public_well_being)
    void lifeTopToMore() {
        if (Tools.isNotFastClick()) {
            Intent intent = new Intent(getContext(), MoreServiceActivity.class);
            startActivity(intent);
        }
    }

    private void initBanner(List<INN000003ResponseBody.PhotoListBean> data) {
        bannerData = data;
        // A null or empty list returns before setPages, so the banner keeps its previous pages
        // rather than being cleared.
        if (data == null || data.size() < 1) {
            return;
        }
        List<String> bannerList = new ArrayList<>();
        // One failure, such as missing metadata or a null activity, stops the loop, but the pages
        // collected so far are still passed to setPages.
        try {
            for (int i = 0; i < data.size(); i++) {
                // Each page address is the manifest metadata value banner_file_server_address
                // joined directly to the bean's files1 field, so three beans give three address
                // strings sharing one prefix.
                bannerList.add(Tools.getMetaData(getActivity().getApplicationContext(), "banner_file_server_address")
                        + data.get(i).files1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The holder class is shared with AffairFragment, so banner page rendering is defined
        // there.
        mCoverBanner.setPages(bannerList, new MZHolderCreator<AffairFragment.BannerViewHolder>() {
            @Override
            public AffairFragment.BannerViewHolder createViewHolder() {
                return new AffairFragment.BannerViewHolder();
            }
        });
    }

    @Override
    public void onINN000001Success(List<INN000003ResponseBody.PhotoListBean> chartList) {
        LoggerFactory.getTraceLogger().debug("", "");
        // The default background is hidden before the list is checked, so a null or empty result
        // leaves neither it nor new pages showing, only the banner's earlier pages.
        mIvDefaultBannerBg.setVisibility(View.GONE);
        initBanner(chartList);
    }

    /**
     * Does nothing on failure, so the default background and seeded banner pages stay as they
     * were.
     */
    @Override
    public void onINN000001Fail(String error) {

    }

    /*生活频道记录开始*/
    private void saveLifeRecord(String account) {
        // History is kept only for logged-in users; anonymous taps are not recorded and the tag
        // row is left untouched.
        if(UserUtil.getInstance().checkLogin()) {
            if (!TextUtils.isEmpty(account)) {
                if (lifeItemRecord == null) {
                    lifeItemRecord = new LinkedList<String>();
                }
                // Removes an earlier copy of the label so it appears only once. With [A, B, C, D,
                // E] and label C, the list becomes [C, A, B, D, E] after the addFirst below.
                for (int i = 0; i < lifeItemRecord.size(); i++) {
                    if (account.equals(lifeItemRecord.get(i))) {
                        lifeItemRecord.remove(i);
                        break;
                    }
                }
                lifeItemRecord.addFirst(account);
                // Caps the history at five entries. Adding new label F to [A, B, C, D, E] gives
                // [F, A, B, C, D], with E dropped from the end.
                if (lifeItemRecord.size() > 5) {
                    lifeItemRecord.removeLast();
                }
                // A failed write is ignored, so the in-memory list and the displayed tags can be
                // ahead of what is stored until the next successful save.
                try {
                    AppPreference.getInstance().saveHistoryAccounts("record_life_item", lifeItemRecord);
                } catch (IOException e) {
                }
            }
            // Redraws the tags from the in-memory list even when the label was empty, as long as
            // the user is logged in.
            updateRecord();
        }
    }

    /**
     * Refreshes the history row on every resume, so logging in or out on another screen is
     * reflected when the user comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateRecordItem();
    }

    /**
     * Chooses between the empty row and the stored history based only on the current login state.
     */
    public void updateRecordItem(){
        if(!UserUtil.getInstance().checkLogin()) {//未登录，隐藏记录
            getNullRecordItem();
        }else{//登录成功，显示记录
            getRecordItem();
        }
    }

    public void getRecordItem() {
        try {
            // Replaces the in-memory list with the stored copy, discarding any unsaved changes.
            lifeItemRecord = AppPreference.getInstance().getHistoryAccounts("record_life_item");
            Log.e("lifeFragment","=="+lifeItemRecord);
            // Only ever shows the history container here; hiding it is left to getNullRecordItem,
            // so an empty stored list leaves its earlier visibility unchanged.
            if (lifeItemRecord != null && lifeItemRecord.size() > 0) {
                ll_history.setVisibility(View.VISIBLE);
            }

            final LayoutInflater mInflater = LayoutInflater.from(getActivity());
            TagAdapter<String> adapter = new TagAdapter<String>(lifeItemRecord) {

                @Override
                public View getView(FlowLayout parent, final int position, final String bean) {
                    TextView tv = (TextView) mInflater.inflate(
                            R.layout.item_record_life, mFlowLayout, false);
                    // Two layouts are inflated, but only the item_record_life2 view, with its text
                    // in record_txt, is returned and drawn as the tag.
                    View view = (View) mInflater.inflate(R.layout.item_record_life2, mFlowLayout, false);
                    TextView textView = (TextView) view.findViewById(R.id.record_txt);
                    textView.setText(bean);
                    tv.setText(bean);
                    return view;
                }
            };
            mFlowLayout.setAdapter(adapter);

            // The listener looks up the label in the lifeItemRecord field when the tag is tapped,
            // not in a captured copy, so it follows later changes made by saveLifeRecord.
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    String bean = lifeItemRecord.get(position);
                    jump2RecordItem(bean);
                    return true;
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the history and installs an adapter over a fresh empty list, so no tags are drawn. The
     * stored history and the lifeItemRecord field are left intact, so the tags return after the
     * next login.
     */
    public void getNullRecordItem() {
        ll_history.setVisibility(View.GONE);

        // This local list shadows the field, and the click listener below reads this empty local
        // list, not the history.
        final LinkedList<String> lifeItemRecord = new LinkedList<String>();

        try {
            final LayoutInflater mInflater = LayoutInflater.from(getActivity());
            TagAdapter<String> adapter = new TagAdapter<String>(lifeItemRecord) {
                @Override
                public View getView(FlowLayout parent, final int position, final String bean) {
                    TextView tv = (TextView) mInflater.inflate(
                            R.layout.item_record_life, mFlowLayout, false);
                    tv.setText(bean);
                    return tv;
                }
            };
            mFlowLayout.setAdapter(adapter);
            mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    String bean = lifeItemRecord.get(position);
                    jump2RecordItem(bean);
                    return true;
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the adapter from the current in-memory list without rereading preferences, drawing
     * each label with the plain item_record_life layout rather than the record_txt layout used by
     * getRecordItem. No click listener is set here, so taps rely on one installed earlier by
     * getRecordItem.
     */
    public void updateRecord(){
        final LayoutInflater mInflater = LayoutInflater.from(getActivity());
        TagAdapter<String> adapter = new TagAdapter<String>(lifeItemRecord) {
            @Override
            public View getView(FlowLayout parent, final int position, final String bean) {
                TextView tv = (TextView) mInflater.inflate(
                        R.layout.item_record_life, mFlowLayout, false);
                tv.setText(bean);
                return tv;
            }
        };
        mFlowLayout.setAdapter(adapter);
    }

    /**
     * Maps a saved label back to its destination by exact string match. Labels with no case do
     * nothing, and several cases cover labels this class never saves.
     */
    private void jump2RecordItem(String type){
        switch (type) {
            case "生活缴费":
                Intent intent = new Intent(getActivity(), MoreServiceActivity.class);
                intent.putExtra("tag", 0);
                startActivity(intent);
                break;
            case "健康档案":
                LoginUtil.getInstance(getActivity().getApplicationContext()).loginEvent(false, 33);
                break;
            case "预约挂号":
                AmrUtil.openAmr(getActivity(), AmrEnum.REWGISTRATION);
                break;
            case "机构黑榜":
                AmrUtil.openAmr(getActivity(), AmrEnum.RACKEXAMPLE);
                break;
            case "机构信息":
                AmrUtil.openAmr(getActivity(), AmrEnum.TREATMENTINFO);
                break;
            case "预防接种机构":
                AmrUtil.openAmr(getActivity(), AmrEnum.VACCINATION);
                break;
            // Two labels share one destination, so either form found in history opens the same
            // page.
            case "就业补贴查询":
            case "补贴查询":
                AmrUtil.openUrl(getActivity(), "https://shenbao.dg.gov.cn/dgcsfw/csfw/dg_rlzy/pages/jyptjd-serach.jsp");
                break;
            case "补贴进度查询":
                AmrUtil.openAmr(getActivity(), AmrEnum.STARTPROCESS);
                break;
            case "补贴申请历史":
                AmrUtil.openAmr(getActivity(), AmrEnum.STARTHIS);
                break;
            case "企业信用查询":
                AmrUtil.openUrl(getActivity(), "https://shenbao.dg.gov.cn/compub/city/city_searchIndex.action");
                break;
            case "图书馆":
                AmrUtil.openUrl(getActivity(), "https://shenbao.dg.gov.cn/dgcsfw/csfw/dg_tsg/pages/serach-book.jsp");
                break;
            case "专业技术资格":
                AmrUtil.openUrl(getActivity(), "https://shenbao.dg.gov.cn/dgcsfw/csfw/dg_rlzy/pages/zyjsrc-serach.jsp");
                break;
            case "成考录取":
                AmrUtil.openUrl(getActivity(), "https://shenbao.dg.gov.cn/dgcsfw/csfw/dg_jyj/pages/chengkao-serach.jsp");
                break;
            case "自考成绩查询":
                AmrUtil.openUrl(getActivity(), "https://shenbao.dg.gov.cn/dgcsfw/csfw/dg_jyj/pages/zikao-serach.jsp");
                break;
            case "自主参训项目":
                AmrUtil.openAmr(getActivity(), AmrEnum.TAKEITEMSQUERY);
                break;
            case "职业技能鉴定成绩":
                AmrUtil.openAmr(getActivity(), AmrEnum.PROFESSSKILLQUERY);
                break;
            case "院校信息":
                AmrUtil.openAmr(getActivity(), AmrEnum.HIGHACADEMY);
                break;
            case "公办中小学信息":
                AmrUtil.openAmr(getActivity(), AmrEnum.PUBLICSCHOOL);
                break;
            case "民办中小学信息":
                AmrUtil.openAmr(getActivity(), AmrEnum.MIDDLESMALL);
                break;
            case "公办幼儿园":
                AmrUtil.openAmr(getActivity(), AmrEnum.PUBLICKINDS);
                break;
            case "民办幼儿园":
                AmrUtil.openAmr(getActivity(), AmrEnum.LOCALKINDSCHOOL);
                break;
            case "职业技能培训机构":
                AmrUtil.openAmr(getActivity(), AmrEnum.LICENCEQUERY);
                break;
            case "国家职业资格证书查询":
                AmrUtil.openUrl(getActivity(), "http://zscx.osta.org.cn/");
                break;
            case "社会福利机构信息":
                AmrUtil.openAmr(getActivity(), AmrEnum.WELFORGANIZATION);
                break;
            case "公交路线":
                AmrUtil.openUrl(getActivity(), "http://203.0.113.10:8080/busApp/html/busIndex.html?city=523000");
                break;
            case "粤通卡":
                AmrUtil.openUrl(getActivity(), "http://203.0.113.10:8080/kplatform/html/ytk/login.html");
                break;
            // The dialing cases only fill in the given number in the phone app; nothing is called
            // without the user confirming.
            case "急救电话120":
                emergencyCall("120");
                break;
            case "火警电话119":
                emergencyCall("119");
                break;
            case "报警电话110":
                emergencyCall("110");
                break;
            case "平安保险":
                emergencyCall("95511");
                break;
            case "太平洋保险":
                emergencyCall("95500");
                break;
            case "中国人寿":
                emergencyCall("95519");
                break;
        }

    }

    /**
     * ACTION_DIAL with a tel: URI opens the dialer with the number filled in and places no call,
     * so it needs no call permission. It throws ActivityNotFoundException if no app handles
     * dialing.
     */
    private void emergencyCall(String number){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);//android.intent.action.DIAL
        intent.setData(Uri.parse("tel:"+number));
        startActivity(intent);
    }
}
