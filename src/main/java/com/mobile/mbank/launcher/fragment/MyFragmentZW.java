/*
 * Shows the user's profile card and a grid of service shortcuts, and sends each tap either to a
 * service page through AmrUtil or into a login flow. Every resume calls initMineInfo, which picks
 * a layout from UserUtil's login check and the shared ApplicationBase.checkLoginStatus flag, then
 * fills the name, avatar and real-name tag from the cached UserBean. The weather label is filled
 * from MainActivity's static weather data once views are bound, and updateWeather can refresh it
 * later. Tap handlers only act when Tools.isNotFastClick returns true, and views and clicks are
 * bound by the subclass MyFragmentZW_.
 */
package com.mobile.mbank.launcher.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.bumptech.glide.BitmapTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mobile.mbank.base.data.AppCache;
import com.mobile.mbank.base.model.UserBean;
import com.mobile.mbank.launcher.ApplicationBase;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.activity.MainActivity;
import com.mobile.mbank.launcher.activity.WebViewAct_;
import com.mobile.mbank.launcher.activity.login.LoginActivityZW_;
import com.mobile.mbank.launcher.activity.login.ThirdLoginActivityZW;
import com.mobile.mbank.launcher.presenter.MinePresenterZW;
import com.mobile.mbank.launcher.utils.BroadcastUtil;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.view.IMineViewZW;
import com.mobile.mbank.launcher.widget.CircleImageView;
import com.mobile.mbank.launcher.widget.CommonAlertDialog;
import com.mobile.mbank.template.api.common.util.AmrEnum;
import com.mobile.mbank.template.api.common.util.AmrUtil;

import java.io.File;
import java.util.Locale;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

/**
 * The type arguments tie the base fragment to the view interface this class implements itself and
 * to the presenter returned by CreatePresenter.
 */
@EFragment(R.layout.fragment_my_zw_new)
public class MyFragmentZW extends NewBasePresenterFragment<IMineViewZW, MinePresenterZW> implements IMineViewZW {

    /**
     * Returned by getFragmentName, so this is the name the base class gets for the page.
     */
    private static final String TAG = "MyFragment";

    private static final int PERMISSIONSREQUESTCODE = 101;

    @ViewById(R.id.rl_title)
    RelativeLayout rlTitle;

    @ViewById(R.id.tv_weather)
    TextView tv_weather;

    @ViewById
    TextView tv_mine_userName;

    @ViewById
    CircleImageView im_mine_avatar;

    @ViewById
    ImageView iv_sex;

    @ViewById
    LinearLayout ll_real_name;

    @ViewById
    TextView tv_real_name_tag;

    @ViewById
    CardView cv_test;

    @ViewById(R.id.tv_mine_avatar)
    TextView tv_mine_avatar;

    /**
     * Set to null each time the guest layout is drawn.
     */
    private File userLogoFile;

    /**
     * Holds the latest notice dialog so that its OK listener can dismiss it; both notice taps
     * write to this one field.
     */
    CommonAlertDialog dialog;

    boolean isHiden = false;

    @Override
    public String getFragmentName() {
        return TAG;
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        // Both base fields are set before super.onCreate so they are in place when the base setup
        // runs; the cast throws ClassCastException if the host activity is not MainActivity.
        basePageId = "20004";
        baseAdTableView = ((MainActivity) getActivity()).getAdTableView();
        super.onCreate(bundle);
        showAllAds();
    }

    @Override
    protected MinePresenterZW CreatePresenter() {
        return new MinePresenterZW();
    }

    @AfterViews
    public void init() {
        // When the fragment starts hidden, title and weather setup are skipped, and
        // onHiddenChanged only calls super, so they are not run later either.
        if (!isHidden()) {
            initTitle();
            initView();
        }
    }

    private void initTitle() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    private void initView() {
        // The temperature is shown only when the static weather data has a non-empty forecast
        // list, but the value itself comes from getWendu and not from the forecast.
        if(MainActivity.mWeatherBean != null && MainActivity.mWeatherBean.getData() != null && MainActivity.mWeatherBean.getData().getForecast() != null
                && MainActivity.mWeatherBean.getData().getForecast().size() > 0) {
            updateWeather(MainActivity.mWeatherBean.getData().getWendu());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws the profile on every resume, so a login or logout made on another screen shows
        // when the user comes back.
        initMineInfo();
    }

    /**
     * 判断是否为 base64 格式的图片数据
     *
     * @param imgurl
     * @return
     */
    public static boolean isBase64Img(String imgurl) {
        // Only these four prefixes count, and they are matched regardless of letter case.
        // Any other string goes to Glide as is. Null or
        // empty returns false.
        if (TextUtils.isEmpty(imgurl)) {
            return false;
        }
        String lower = imgurl.toLowerCase(Locale.ROOT);
        return lower.startsWith("data:image/png;base64,") || lower.startsWith("data:image/*;base64,") || lower.startsWith("data:image/jpg;base64,") || lower.startsWith("data:image/jpeg;base64,");
    }

    /**
     * target为imageview 会把图片加载到imageview控件上
     *
     * @param act    activity实例
     * @param imgUrl 图片地址
     * @param target ImageView
     */
    public static void loadImageForTarget(Activity act, String imgUrl, ImageView target) {
        // For a data URI such as "data:image/png;base64,AAAA", the text after the first comma is
        // Base64-decoded and Glide gets the raw bytes; any other string is handed to Glide
        // unchanged.
        String encodeData = null;
        byte[] loadData = null;
        if (isBase64Img(imgUrl)) {
            String[] split = imgUrl.split(",");
            encodeData = split[1];
            // Base64.decode throws IllegalArgumentException on malformed input, so a bad data URI
            // fails here before Glide is called.
            loadData = Base64.decode(encodeData, Base64.DEFAULT);
        }

        BitmapTypeRequest stringBitmapTypeRequest = Glide.with(act)
                .load(loadData == null ? encodeData == null ? imgUrl : encodeData : loadData).asBitmap();
        stringBitmapTypeRequest.placeholder(R.drawable.my_avator_default_img);
        // The placeholder shows until the bitmap arrives, disk caching is off so each call loads
        // or decodes again, and dontAnimate drops the default fade-in.
        stringBitmapTypeRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
        stringBitmapTypeRequest.dontAnimate();
        stringBitmapTypeRequest.into(target);
    }

    public void initMineInfo() {
        // There are three branches: no session per UserUtil, a session with
        // ApplicationBase.checkLoginStatus set, and a session while that flag is false; the first
        // and third draw the same guest layout.
        if (!UserUtil.getInstance().checkLogin()) {
            new BroadcastUtil().sendLoginSuccess(getActivity().getApplicationContext());
            userLogoFile = null;
            // In the guest layout the greeting carries a login prompt on its second line, the sex
            // icon and real-name row are hidden, and both avatar views go back to the default
            // image so the last user's picture and initials do not stay on screen.
            tv_mine_userName.setText(String.format("Hi~\n%s", "立即登录"));
            iv_sex.setVisibility(View.GONE);
            ll_real_name.setVisibility(View.GONE);
            tv_mine_avatar.setText("");
            tv_mine_avatar.setBackgroundResource(R.drawable.my_avator_default_img);
            im_mine_avatar.setImageResource(R.drawable.my_avator_default_img);
        } else if (ApplicationBase.checkLoginStatus) {
            UserBean userBean = AppCache.getInstance().getUserBean();
            LoggerFactory.getTraceLogger().error("lcf", "VISIBLE  VISIBLE VISIBLE ");
            // INVISIBLE rather than GONE keeps the icon's space in the layout.
            iv_sex.setVisibility(View.INVISIBLE);
            ll_real_name.setVisibility(View.VISIBLE);
            // The head image is read as plain Base64 with no data-URI prefix; if BitmapFactory
            // cannot decode the bytes it returns null, and setImageBitmap(null) clears the avatar.
            // With no head image the current avatar is left unchanged.
            if (userBean != null && !Tools.isEmpty(userBean.getHeadImg())) {
                String base64 = userBean.getHeadImg();
                byte[] decode;
                decode = Base64.decode(base64, Base64.DEFAULT);
                Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
                im_mine_avatar.setImageBitmap(bitmap);
            }
            if (userBean != null) {
                // The real name fills both the name label and the avatar text, and the avatar text
                // gets a shape background in place of the default picture.
                tv_mine_userName.setText(userBean.realname);
                tv_mine_avatar.setText(userBean.realname);
                tv_mine_avatar.setBackgroundResource(R.drawable.shape_my_fragemt_avtor_bg);
                if (userBean != null) {
                    // 匹配所有非数字字符，用于取出用户等级中的数字
                    String regEx = "[^0-9]";
                    // 创建 Pattern 对象
                    Pattern p = Pattern.compile(regEx);
                    // Every non-digit is stripped and the remaining digits are read as one number.
                    // "L3" gives 3 and shows 已实名, "1" shows 未实名, and "V1-2" gives 12. A level with
                    // no digits, or a null level, leaves an empty string and shows
                    // 未实名.
                    String level = userBean.userLevel == null ? "" : p.matcher(userBean.userLevel).replaceAll("").trim();
                    // A digit string larger than 2147483647 makes Integer.parseInt throw
                    // NumberFormatException.
                    if (!level.isEmpty() && Integer.parseInt(level) >= 2) {
                        tv_real_name_tag.setText("已实名");
                    } else {
                        tv_real_name_tag.setText("未实名");
                    }
                } else {
                    tv_real_name_tag.setText("未实名");
                }
            }
        } else {
            new BroadcastUtil().sendLoginSuccess(getActivity().getApplicationContext());
            userLogoFile = null;
            tv_mine_userName.setText(String.format("Hi~\n%s", "立即登录"));
            iv_sex.setVisibility(View.GONE);
            ll_real_name.setVisibility(View.GONE);
            tv_mine_avatar.setText("");
            tv_mine_avatar.setBackgroundResource(R.drawable.my_avator_default_img);
            im_mine_avatar.setImageResource(R.drawable.my_avator_default_img);
        }
    }

    /**
     * 登录状态变化
     */
    public void updateLoginStatus() {
        // Redraws the profile at once, the same way onResume does.
        initMineInfo();
    }

    @Click(R.id.ll_setting)
    void onSettingClick() {
        if (Tools.isNotFastClick()) {
            // Opens the user-info entry without any login check.
            AmrUtil.openAmr(getActivity(), AmrEnum.USERINFO);
        }
    }

    @Click(R.id.top_view)
    void onCheckLoginClick() {
        if (Tools.isNotFastClick()) {
            // Does nothing when the shared flag already says logged in. Otherwise, if UserUtil
            // still reports a session, MainActivity.notifyPostGC02011 is called, and with no
            // session the third-party login screen opens.
            if (!ApplicationBase.checkLoginStatus) {
                if (UserUtil.getInstance().checkLogin()) {
                    MainActivity.notifyPostGC02011();
                } else {
                    ThirdLoginActivityZW.actionStart(getActivity());
                }
            }
        }
    }

    /**
     * 我的预约
     */
    @Click(R.id.ll_my_booking)
    void onMyBooking() {
        if (Tools.isNotFastClick()) {
            // When not logged in, each shortcut calls LoginUtil.loginEvent with its own code: 31
            // here, 32 my affairs, 33 health file, 36 affair booking and 51 for the MY_ITEMS row.
            if (ApplicationBase.checkLoginStatus) {
                AmrUtil.openAmr(getActivity(), AmrEnum.MYRESERVA);
            } else {
                LoginUtil.getInstance(getActivity().getApplicationContext()).loginEvent(false, 31);
            }
        }
    }

    /**
     * 电子证照
     */
    @Click(R.id.ll_electronic_license)
    void electronicLicense() {
        if (Tools.isNotFastClick()) {

            // Needs both a UserUtil session and the token checked by
            // AppCache.checkShengTongYiToken; if either is missing, the web login page opens in
            // WebViewAct_ instead of the native login.
            if (UserUtil.getInstance().checkLogin() && AppCache.getInstance().checkShengTongYiToken()) {
                AmrUtil.openAmr(getActivity(), AmrEnum.ELECTRONICDOC);
            } else {
                jump2ThirdLogin();
            }

        }
    }

    /**
     * 我的事项
     */
    @Click(R.id.ll_my_affair)
    void onMyAffair() {
        if (Tools.isNotFastClick()) {
            if (ApplicationBase.checkLoginStatus) {
                // Uses the same AMR entry as my booking, but opens it at a different page path.
                AmrUtil.openAmr(getActivity(), AmrEnum.MYRESERVA, "reservation/bod_reservation/mymatter.html");
            } else {
                LoginUtil.getInstance(getActivity().getApplicationContext()).loginEvent(false, 32);
            }
        }
    }

    /**
     * 生活缴费
     */
    @Click(R.id.ll_my_items)
    void livingBill() {
        if (Tools.isNotFastClick()) {
            if (ApplicationBase.checkLoginStatus) {
                AmrUtil.openAmr(getActivity(), AmrEnum.MY_ITEMS);
            } else {
                LoginUtil.getInstance(getActivity().getApplicationContext()).loginEvent(false, 51);
            }
        }
    }

    /**
     * 健康档案
     */
    @Click(R.id.ll_health_file)
    void onHealthFile() {
        if (Tools.isNotFastClick()) {
            if (ApplicationBase.checkLoginStatus) {
                AmrUtil.openAmr(getActivity(), AmrEnum.HEALTHFILE);
            } else {
                LoginUtil.getInstance(getActivity().getApplicationContext()).loginEvent(false, 33);
            }
        }
    }

    /**
     * 周边网点
     */
    @Click(R.id.cv_nearby)
    void onNearbyClick() {
        if (Tools.isNotFastClick()) {
            // Opens without any login check, at a fixed page path inside the REWORK entry.
            AmrUtil.openAmr(getActivity(), AmrEnum.REWORK, "/rework/bod_rework/officehall.html");
        }
    }

    @Click(R.id.ll_feed_back)
    void onFeedBackClick() {
        if (Tools.isNotFastClick()) {
            // Opens a fixed web page through AmrUtil.openUrl, with no login check.
            AmrUtil.openUrl(getActivity(), "http://12345.dg.cn/12345_publicAppWeb/order/toEdit.do?model=31&type=1");
        }
    }

    /**
     * 智能客户
     */
    @Click(R.id.ll_customer_service)
    void customerService() {
        if (Tools.isNotFastClick()) {
            // Only shows a notice whose single OK button dismisses it; no page opens.
            dialog = new CommonAlertDialog.Builder(getActivity())
                    .setMessage("暂未实现，敬请关注！").setTitle("")
                    .setOkButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialog.dismiss();
                        }
                    }).build();
            dialog.show();
        }
    }


    /**
     * 找事情预约
     */
    @Click(R.id.ll_affair_booking)
    void affairBooking() {
        if (Tools.isNotFastClick()) {
            if (UserUtil.getInstance().checkLogin()) {
                // Unlike booking and affairs, this tap is gated by UserUtil's session check and
                // not by ApplicationBase.checkLoginStatus.
                AmrUtil.openAmr(getActivity(), AmrEnum.REWORK);
            } else {
                LoginUtil.getInstance(getActivity().getApplicationContext()).loginEvent(false, 36);
            }
        }
    }

    /**
     * 网上取号
     */
    @Click(R.id.ll_online_take_number)
    void onlineTakeNumber() {
        if (Tools.isNotFastClick()) {
            // Shows the same notice as the customer-service tap and stores it in the same dialog
            // field.
            dialog = new CommonAlertDialog.Builder(getActivity())
                    .setMessage("暂未实现，敬请关注！").setTitle("")
                    .setOkButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int which) {
                            dialog.dismiss();
                        }
                    }).build();
            dialog.show();
        }
    }

    /**
     * 水电气煤
     */
    @Click(R.id.ll_electricity_charges)
    void electricityCharges() {
        if (Tools.isNotFastClick()) {
            // This tap and the non-tax one both open the PAYMENT entry, and neither checks login.
            AmrUtil.openAmr(getActivity(), AmrEnum.PAYMENT);
        }
    }


    /**
     * 非税缴费
     */
    @Click(R.id.ll_non_tax_payment)
    void nonTaxPayment() {
        if (Tools.isNotFastClick()) {
            AmrUtil.openAmr(getActivity(), AmrEnum.PAYMENT);
        }
    }


    @Click
    void cv_test() {
        if (Tools.isNotFastClick()) {
            jump2PassLoginPage();
        }
    }

    private void jump2PassLoginPage() {
        // The login screen is started through the activity, not the fragment, so the result goes
        // to the host activity's onActivityResult with request code 0; the intent carries
        // isFromMyPage set to true.
        Intent intent = new Intent(getActivity(), LoginActivityZW_.class);
        intent.putExtra("isFromMyPage", true);
        getActivity().startActivityForResult(intent, 0);
    }

    public void updateWeather(String temp){
        try {
            // Appends the Celsius sign, so "26" shows as 26℃ and a null temp shows as null℃. The
            // catch also covers tv_weather being null after the view has been destroyed.
            tv_weather.setText(temp + "℃");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void jump2ThirdLogin(){
        // Opens the login web page inside WebViewAct_, passing its address as the url extra.
        Intent mIntent1 = new Intent(getActivity(), WebViewAct_.class);
        String url = "https://gov-portal.example:8082/index.html#/loginCb?access_token=YOUR_ACCESS_TOKEN";
        mIntent1.putExtra("url", url);
        startActivity(mIntent1);

    }
}
