/*
 * Hosts the affairs home tab: a header that fades in as the page scrolls, a picture banner, a news
 * list fetched over HTTP, a one-tab title indicator, a QR scan entry and many tiles that open
 * modules or web pages. AndroidAnnotations injects the views and then runs init, which skips its
 * work while the fragment is hidden; onHiddenChanged runs it later, using a null adapter as the
 * sign that setup has not happened yet. Until the stored "agreement" preference is true, init also
 * sets up a privacy popup and confirm dialog that call each other. Parsed news is kept in the news
 * field, which the show-more click reads later.
 */
package com.mobile.mbank.launcher.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.utils.StatusBarUtil;
import com.mobile.mbank.base.utils.UrlUtils;
import com.mobile.mbank.common.api.dialog.ConfirmDialog;
import com.mobile.mbank.common.api.service.H5BusinessService;
import com.mobile.mbank.common.api.service.H5NebulaHeplerService;
import com.mobile.mbank.common.api.service.ScanService;
import com.mobile.mbank.launcher.ApplicationBase;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.activity.MainActivity;
import com.mobile.mbank.launcher.activity.WebViewAct_;
import com.mobile.mbank.launcher.adapter.AffairListAdapter;
import com.mobile.mbank.launcher.adapter.ExamplePagerAdapter;
import com.mobile.mbank.launcher.adapter.HomeListAdapter;
import com.mobile.mbank.launcher.adapter.MyItemDecoration;
import com.mobile.mbank.launcher.bean.NewResponse;
import com.mobile.mbank.launcher.presenter.HomePresenter;
import com.mobile.mbank.launcher.rpc.model.INN000003ResponseBody;
import com.mobile.mbank.launcher.rpc.model.WEB030027BeanBody;
import com.mobile.mbank.launcher.rpc.model.WEB080101Bean;
import com.mobile.mbank.launcher.rpc.model.WEB080101RequestBody;
import com.mobile.mbank.launcher.utils.DpTools;
import com.mobile.mbank.launcher.utils.FastClick;
import com.mobile.mbank.launcher.utils.LoginUtil;
import com.mobile.mbank.launcher.utils.PropertiesUtils;
import com.mobile.mbank.launcher.utils.ScanBusinessUtil;
import com.mobile.mbank.launcher.utils.ShengLoginUrlUtil;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.utils.UserUtil;
import com.mobile.mbank.launcher.view.IHomeView;
import com.mobile.mbank.launcher.widget.CommonAlertDialog;
import com.mobile.mbank.launcher.widget.MIneScrollView;
import com.mobile.mbank.launcher.widget.floatwindow.MineScrollListener;
import com.mobile.mbank.launcher.widget.popupwindow.ReminderPopupWindow;
import com.mobile.mbank.template.api.common.util.AmrEnum;
import com.mobile.mbank.template.api.common.util.AmrUtil;
import com.zhouwei.mzbanner.MZBannerView;
import com.zhouwei.mzbanner.holder.MZHolderCreator;
import com.zhouwei.mzbanner.holder.MZViewHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_affair)
public class AffairFragment extends NewBasePresenterFragment<IHomeView, HomePresenter> implements IHomeView,AffairListAdapter.OnItemClickedListener, HomeListAdapter.OnItemClickedListener {
    /**
     * Log tag used by scanClick's trace logging.
     */
    private String TAG = AffairFragment.class.getSimpleName();

    @ViewById(R.id.rl_title)
    FrameLayout rlTitle;
    @ViewById(R.id.cover_banner)
    MZBannerView mCoverBanner;
    @ViewById(R.id.ll_title_bg)
    LinearLayout ll_title_bg;
    @ViewById(R.id.rl_bg)
    FrameLayout rlLayout;
    @ViewById(R.id.tv_location)
    TextView tv_location;
    @ViewById(R.id.msl_content)
    MIneScrollView mScrollView;
    @ViewById(R.id.cv_affair)
    CardView cvAffair;
    @ViewById(R.id.tv_weather_show)
    TextView tv_weather_show;
    @ViewById(R.id.rv_list)
    RecyclerView rvList;
    @ViewById(R.id.swrfl)
    SwipeRefreshLayout mSwipeView;
    @ViewById(R.id.iv_default_banner_bg)
    ImageView mIvDefaultBannerBg;
    @ViewById(R.id.iv_scan)
    ImageView ivScan;

    /**
     * Stays null until initListView runs, so onHiddenChanged reads null here as "init has not run
     * yet".
     */
    AffairListAdapter adapter;
    /**
     * Holds whatever list initBanner last received, including null or empty lists that initBanner
     * then ignores.
     */
    List<INN000003ResponseBody.PhotoListBean> bannerData;
    @ViewById(R.id.view_title_divider)
    View mVTitleDivider;
    @ViewById(R.id.view_sub)
    View vStatusBar;
    @ViewById(R.id.tv_title_name)
    TextView tv_title_name;
    @ViewById(R.id.msg_iv)
    ImageView msg_iv;


    private Context mContext;

    /**
     * Provides the indicator's titles; with one entry the navigator shows one tab.
     */
    private static final String[] CHANNELS = new String[]{"个人办事"};
    private FastClick fastClick = new FastClick();
    /**
     * Arrays.asList gives a fixed-size list over CHANNELS, so add or remove on mDataList throws
     * UnsupportedOperationException; the indicator count follows its size.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private ExamplePagerAdapter mExamplePagerAdapter;

    /**
     * Inflated in initView and stored in viewList in order personal then enterprise, which is the
     * page order ExamplePagerAdapter receives.
     */
    View personalV;
    View enterpriseV;
    List<View> viewList;
    /**
     * Filled in loadData from the "appMenuList" JSON argument; stays null when the fragment has no
     * arguments.
     */
    List<WEB030027BeanBody.AppMenuListBean> appMenuList;

    /**
     * Loaded from the "agreement" preference in init; the privacy flow writes only the preference,
     * so a later init picks up an acceptance.
     */
    boolean isAgreeAgreement = false;
    /**
     * Shared by every "not yet available" tile; each click builds a new dialog and overwrites this
     * field, and each OK listener dismisses whatever the field holds at that moment.
     */
    CommonAlertDialog dialog;
    ReminderPopupWindow reminderPopupWindow;
    ConfirmDialog confirmDialog;
    INN000003ResponseBody.PhotoListBean bannerDetail = null;


    /**
     * No id is given, so AndroidAnnotations resolves R.id.tv_show_more from the field name.
     */
    @ViewById
    TextView tv_show_more;

    @Override
    public String getFragmentName() {
        return AffairFragment.class.getSimpleName();
    }

    @Override
    protected HomePresenter CreatePresenter() {
        return new HomePresenter();
    }
    /**
     * Both base fields are set before super.onCreate, so the base class already sees them during
     * its own onCreate; the cast requires the host activity to be a MainActivity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        basePageId = "20001";
        baseAdTableView = ((MainActivity)getActivity()).getAdTableView();
        super.onCreate(savedInstanceState);
    }

    /**
     * Setup order matters: initListView creates the adapter before loadData starts the news
     * request, so loadListViewData has an adapter when results arrive.
     */
    @AfterViews
    public void init() {
        if (!isHidden()) {
            // Card corner radius of 5 dp, converted to pixels for the current screen density.
            cvAffair.setRadius(UIUtil.dip2px(getActivity(), 5));
            mContext = getActivity();
            initView();
            initListView();
            loadData();
            fastClickEvent();
            isAgreeAgreement = AppPreference.getInstance().getSharePreferences("agreement");
            if (!isAgreeAgreement) {
                // Privacy flow: the popup appears 3 s after init; its cancel button swaps it for
                // the confirm dialog, whose "返回" button brings the popup back and whose "确定"
                // button finishes the activity; the popup's sure button stores agreement=true.
                MyClickSpan myClickSpan = new MyClickSpan();
                reminderPopupWindow = new ReminderPopupWindow(getContext(), getActivity());
                String message = "您暂未同意莞家政务App用户隐私政策，我们暂时无法为您提供服务，请确认。";
                confirmDialog = new ConfirmDialog.Builder(getActivity())
                        .setMessage(message)
                        .setTitle("温馨提示")
                        .setNegativeButton("返回", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Reopens the popup only when it is not already showing, so one
                                // tap cannot stack a second popup over the first.
                                if (reminderPopupWindow != null) {
                                    if (!reminderPopupWindow.isShowing()) {
                                        confirmDialog.dismiss();
                                        reminderPopupWindow.showPopupWindow(rlLayout);
                                    }
                                }
                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Declining the policy closes the host activity, so the screen
                                // cannot be used without accepting it.
                                getActivity().finish();
                            }
                        })
                        .build();

                reminderPopupWindow.setCancelOnClickListener(new ReminderPopupWindow.CancelOnClickListener() {
                    @Override
                    public void clickCancel() {
                        reminderPopupWindow.dismiss();
                        confirmDialog.show();
                    }
                });
                reminderPopupWindow.setSureOnClickListener(new ReminderPopupWindow.SureOnClickListener() {
                    @Override
                    public void clickSure() {
                        if (reminderPopupWindow.isShowing()){
                            reminderPopupWindow.dismiss();
                        }
                        // Once saved, later init calls read true and skip building the popup and
                        // dialog.
                        AppPreference.getInstance().setSharedPreferences("agreement",true);
                    }
                });
                // Offsets 117 to 132 are fixed character positions in the dialog_reminder string;
                // if that text changes, these numbers must change with it, and setSpan throws
                // IndexOutOfBoundsException when the string is shorter than 132 chars.
                SpannableString spannableString = new SpannableString(getResources().getString(R.string.dialog_reminder));
                spannableString.setSpan(myClickSpan, 117, 132, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                // A TextView passes taps to a ClickableSpan only when it uses LinkMovementMethod;
                // without this the policy link text does not respond.
                reminderPopupWindow.setMyMovementMethod(LinkMovementMethod.getInstance());
                reminderPopupWindow.setTvMessage(spannableString);
                if (reminderPopupWindow != null) {
                    // The Handler binds to the looper of the thread running init (the UI thread),
                    // so the popup is shown on the UI thread after 3000 ms, anchored to rlLayout.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            reminderPopupWindow.showPopupWindow(rlLayout);
                        }
                    }, 3000);
                }
            }
            // The scan icon is shown only in the dev or sit environment reported by
            // PropertiesUtils; showScan can still force it visible later.
            if(PropertiesUtils.isDevEnvir() || PropertiesUtils.isSitEnvir()){
                ivScan.setVisibility(View.VISIBLE);
            }else{
                ivScan.setVisibility(View.GONE);
            }
        }
    }

    private void fastClickEvent() {
    }

    /**
     * Covers the case where the fragment was hidden when views were injected: init bailed out
     * then, adapter stayed null, and the first reveal with an existing view runs the full setup
     * once.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && adapter == null && getView() != null) {
            init();
        }
    }

    /**
     * Nested scrolling is off so the RecyclerView inside MIneScrollView does not scroll on its own
     * and the outer scroll view moves the whole page; item taps come back through
     * onItemClick(NewBean, int).
     */
    private void initListView() {
        LinearLayoutManager layout = new LinearLayoutManager(getActivity());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        rvList.setLayoutManager(layout);
        adapter = new AffairListAdapter(getActivity());
        adapter.setOnItemClickListener(this);
        rvList.addItemDecoration(new MyItemDecoration(getContext()));
        rvList.setAdapter(adapter);
        rvList.setNestedScrollingEnabled(false);
    }

    private void initView() {
        mCoverBanner.setBannerHeight(220);
        mCoverBanner.setIndicatorVisible(true);

        // Pull-to-refresh is switched off, but the listener is kept: when enabled, a pull
        // re-fetches news and hides the spinner after 1500 ms whether or not the request has
        // finished.
        mSwipeView.setEnabled(false);
        mSwipeView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeView.setRefreshing(false);
                    }
                }, 1500);
                getNews();
            }
        });
        mSwipeView.setColorSchemeResources(R.color.custom_main_theme);


        // Both pages are inflated with no parent, so their root layout params are not applied
        // until the pager adapter attaches them.
        LayoutInflater inflater =  getActivity().getLayoutInflater();
        personalV = inflater.inflate(R.layout.affair_personal_view, null);
        enterpriseV = inflater.inflate(R.layout.affair_enterprise_view, null);
        viewList = new ArrayList<>();
        viewList.add(personalV);
        viewList.add(enterpriseV);

        mExamplePagerAdapter = new ExamplePagerAdapter(viewList,getActivity());
        initMagicIndicator3();


        // The header has three bands keyed on scroll offset t and header height h. For example,
        // with h=200: t=0 gives a clear background, hidden divider and light status bar; t=100
        // gives alpha 100/200=0.5 and a dark status bar; t=250 gives a fully opaque header and a
        // visible divider. The third band keeps whatever status bar mode was set before.
        MIneScrollView.OnScrollChangedListener onScrollChangedListener = new MineScrollListener(this) {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                int height = rlTitle.getHeight();
                if (t <= 0) {
                    ll_title_bg.setAlpha(0);
                    mVTitleDivider.setVisibility(View.GONE);
                    StatusBarUtil.setStatusBarDarkMode(getActivity(), false);
                } else if (0 < t && t <= height) {
                    float scale = (float) t / height;
                    ll_title_bg.setAlpha(scale);
                    StatusBarUtil.setStatusBarDarkMode(getActivity(), true);
                } else {
                    ll_title_bg.setAlpha(1f);
                    mVTitleDivider.setVisibility(View.VISIBLE);
                }

                // Text and icon colours switch at 80% of the header height, truncated to int: with
                // h=200 the switch is at 160, so t=159 keeps white text and the white message icon
                // and t=160 switches to black.
                int titleChangeHeight = (int) (height * 0.8f);
                if (t < titleChangeHeight) {
                    tv_title_name.setTextColor(getResources().getColor(R.color.affair_white));
                    tv_weather_show.setTextColor(getResources().getColor(R.color.affair_white));
                    tv_location.setTextColor(getResources().getColor(R.color.affair_white));
                    msg_iv.setImageResource(R.drawable.affair_msg_img);
                }else {
                    tv_title_name.setTextColor(getResources().getColor(R.color.affair_black));
                    tv_weather_show.setTextColor(getResources().getColor(R.color.affair_black));
                    tv_location.setTextColor(getResources().getColor(R.color.affair_black));
                    msg_iv.setImageResource(R.drawable.affair_msg_black_img);
                }
                // Forwards to MineScrollListener so its own scroll handling runs after the header
                // has been updated.
                super.onScrollChanged(l, t, oldl, oldt);
            }
        };
        mScrollView.setOnScrollChangedListener(onScrollChangedListener);
    }

    /**
     * The indicator is looked up through the activity, not the fragment's root view, so
     * magic_indicator must be reachable from the activity's window when initView runs.
     */
    private void initMagicIndicator3() {
        MagicIndicator magicIndicator = (MagicIndicator) getActivity().findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundResource(R.drawable.blue_shader_bg_img);
        magicIndicator.setPadding(0,0,0,0);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                //带角标
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(mDataList.get(index));
                clipPagerTitleView.setTextColor(Color.parseColor("#000000"));
                clipPagerTitleView.setClipColor(Color.WHITE);
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                badgePagerTitleView.setInnerPagerTitleView(clipPagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The indicator fills the navigator height minus a 1 dp border top and bottom. For
                // example, with a 40 px navigator and 1 dp = 3 px, the line is 40 - 6 = 34 px tall
                // and shifted 3 px, so it sits inside the border.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(DpTools.dp2px(getActivity(),6f));
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#4da3ff"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
    }

    /**
     * Banner page taps pass only through the fast-click check and trigger nothing else.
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

        if (getArguments() != null){
            String json = getArguments().getString("appMenuList");
            Gson gson = new Gson();
            // The TypeToken keeps the generic element type so Gson builds AppMenuListBean objects;
            // a missing "appMenuList" key gives a null string, for which fromJson returns null.
            appMenuList = gson.fromJson(json, new TypeToken<List<WEB030027BeanBody.AppMenuListBean>>(){}.getType());
        }

        getFinancialProductOnSale(false);
        getNews();
        fakeBannerPics();
    }

    /**
     * Fills the banner with three empty beans only to get three pages; the images come from
     * BannerViewHolder's position mapping, not from the bean data.
     */
    private void fakeBannerPics(){
        mIvDefaultBannerBg.setVisibility(View.GONE);
        List<INN000003ResponseBody.PhotoListBean> data = new ArrayList<>();
        for(int i = 0; i < 3; i++){
            INN000003ResponseBody.PhotoListBean bean = new INN000003ResponseBody.PhotoListBean();
            data.add(bean);
        }
        initBanner(data);
    }

    @Override
    public void onItemClick(NewResponse.DataBean.NewBean bean, int pos) {
        AmrUtil.openUrl(getActivity(), "http://www.gov-portal.example/" + bean.getUrl());
    }

    @Override
    public void onShow() {
    }

    /**
     * Does nothing before initListView has created the adapter.
     */
    public void loadListViewData(List<NewResponse.DataBean.NewBean> modelList) {
        if (adapter != null) {
            adapter.setData(modelList);
        }
    }

    /**
     * Last successfully parsed news response; written in getNews's callback and read on the UI
     * thread by that callback's runnable and by showMoreNews.
     */
    private NewResponse news = null;
    /**
     * Static nested task, so it holds no fragment reference; the body is fetched on a background
     * thread and handed to the listener on the UI thread through onPostExecute.
     */
    public static class MyNews extends AsyncTask<String, Void, String> {


        /**
         * Reads the whole response body into memory and decodes it as UTF-8; returns null for any
         * status other than 200 or for any IOException, and the listener then receives null.
         */
        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            InputStream is = null;
            ByteArrayOutputStream bos = null;
            try {
                URL url = new URL(params[0]);
                connection = (HttpURLConnection) url.openConnection();
                // 不记录查询参数，避免泄露密钥
                Log.e("errorurl", url.getProtocol() + "://" + url.getHost() + url.getPath());
                connection.setRequestMethod("GET");

                // 获取响应状态码
                int responseCode = connection.getResponseCode();

                // Only HTTP 200 counts as success; other codes, such as 204 or a redirect that is
                // not followed, are logged and end as null.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    is = connection.getInputStream();
                    byte[] buffer = new byte[1024];
                    int len;
                    bos = new ByteArrayOutputStream();
                    // read returns -1 at end of stream; each pass copies only the len bytes just
                    // read, so the tail of the 1024-byte buffer from earlier passes is never
                    // written.
                    while ((len = is.read(buffer)) != -1) {
                        bos.write(buffer, 0, len);
                    }
                    // toString("utf-8") already decodes the bytes; new String only makes a copy of
                    // that result.
                    return new String(bos.toString("utf-8"));
                } else {
                    Log.e("errorurl","网络访问失败==========="+responseCode);
                }
            } catch (IOException e) {
                Log.e("errorurl","网络访问失败===========IOException");
                e.printStackTrace();
            } finally {
                // Streams are closed in the finally block and the connection is then disconnected,
                // so this cleanup runs on success, on a non-200 status and on an IOException.
                try {
                    if (bos != null) {
                        bos.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (connection != null) {
                    connection.disconnect();
                }
            }
            return null;
        }
        private OnResponseListener<String> listener;
        public void setListener(OnResponseListener<String> onResponseListener){
            this.listener=onResponseListener;
        };
        /**
         * Runs on the UI thread after doInBackground returns; with no listener set, the result is
         * dropped.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (listener != null)
                listener.onResponse(s);
        }
        public interface OnResponseListener<T> {
            public void onResponse(T response);
        }
    }
    /**
     * Builds a new MyNews on each call because an AsyncTask instance can run only once. An empty
     * result is ignored, and a parse exception is swallowed, so the list keeps its current rows.
     * With more than three items only the first three are shown and "show more" appears; for
     * example, 15 items show 3, while exactly 3 show all with the button hidden.
     */
    public void getNews() {
        MyNews http = new MyNews();
        http.setListener(new MyNews.OnResponseListener<String>() {
            @Override
            public void onResponse(String result) {
                if (!Tools.isEmpty(result)) {
                    try {
                        news = new Gson().fromJson(result, NewResponse.class);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (news != null && news.getData() != null && news.getData().getList() != null
                                        && news.getData().getList().size() > 3) {
                                    // subList returns a view backed by the response list, which
                                    // showMoreNews later passes to the adapter in full.
                                    loadListViewData(news.getData().getList().subList(0, 3));
                                    tv_show_more.setVisibility(View.VISIBLE);
                                } else {
                                    loadListViewData(news != null && news.getData() != null
                                            ? news.getData().getList() : null);
                                    tv_show_more.setVisibility(View.GONE);
                                }
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            }
        });
        // Requests the first page with a page size of 15.
        http.execute("http://app.gov-portal.example/u/port/list?code=cndg&key=YOUR_API_KEY&channel_id=63ab8be42a094c0ca9bd835cd01a82d3&curPage=1&PageSize=15");
    }

    /**
     * Does nothing when data is null or empty, so the banner keeps its earlier pages. Each page's
     * address is the "banner_file_server_address" manifest meta-data plus the bean's files1; an
     * exception ends the loop early, and whatever addresses were already built still go to
     * setPages.
     */
    private void initBanner(List<INN000003ResponseBody.PhotoListBean> data) {
        bannerData = data;
        if (data == null || data.size() < 1) {
            return;
        }
        List<String> bannerList = new ArrayList<>();
        try {
            for (int i = 0; i < data.size(); i++) {
                bannerList.add(Tools.getMetaData(getActivity().getApplicationContext(),
                        "banner_file_server_address") + data.get(i).files1);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        mCoverBanner.setPages(bannerList, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
    }

    /**
     * MZBannerView asks the creator for one holder per page; onBind ignores the address string and
     * picks a built-in drawable by page position, 0 to 2, so positions 3 and above keep the image
     * as inflated from banner_item.
     */
    public static class BannerViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // 返回页面布局
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(final Context context, int position, String data) {
            // 数据绑定
            if (position == 0){
                mImageView.setImageResource(R.drawable.banner_1);
            }else if (position == 1){
                mImageView.setImageResource(R.drawable.banner_2);
            }else if (position == 2){
                mImageView.setImageResource(R.drawable.banner_3);
            }
        }
    }

    @Override
    public void onItemClick(WEB080101Bean.SalingProListBean bean, int pos) {
        if (!Tools.isNotFastClick()) {
            return;
        }
        MainActivity.productSelect = bean;
        boolean isLogin = UserUtil.getInstance().checkLogin();
        if (!isLogin) {
            LoginUtil.getInstance(getActivity().getApplicationContext()).loginEvent(false, 0);
        }
    }
    /**
     * @desc 组装在售产品请求参数  WEB080101
     */
    public void getFinancialProductOnSale(boolean isHandledRefresh) {
        WEB080101RequestBody mloginRequest = new WEB080101RequestBody();
        mloginRequest.Math = Math.random();
        mloginRequest.pageNo = 1;
        mloginRequest.pageSize = 6;
        mloginRequest.financeSort = 2;
        mloginRequest.financeType = "";
        mloginRequest.prdTemplate = "1801";
    }

    /**
     * 获取banner url
     */
    public void getINN000003Info() {
        WEB080101RequestBody mloginRequest = new WEB080101RequestBody();
        mPresenter.INN000003(mloginRequest, "");
    }

    /**
     * 获取在售产品返回
     *
     * @param bean
     */
    @Override
    public void onWEB080101Success(List<WEB080101Bean.SalingProListBean> bean) {
        MainActivity activity = ((MainActivity) getActivity());
        MainActivity.salingProList = bean;
    }

    @Override
    public void onINN000003Fail(String error) {

    }

    /**
     * 获取在售产品失败
     */
    @Override
    public void onWEB080101Failed() {
        LoggerFactory.getTraceLogger().debug("", "");
    }
    /**
     * Replaces the banner pages with the server's list and hides the default background; the
     * pictures are still chosen by position in BannerViewHolder.
     */
    @Override
    public void onINN000003Success(List<INN000003ResponseBody.PhotoListBean> chartList) {
        LoggerFactory.getTraceLogger().debug("", "");
        mIvDefaultBannerBg.setVisibility(View.GONE);
        initBanner(chartList);
    }


    /**
     * 办事大厅
     */
    @Click(R.id.tv_do_affair_booking)
    void onAffairBooking() {
        // Tools.isNotFastClick returns false for a tap that comes too soon after the last one, so
        // each tile handler ends early on repeated taps.
        if (!Tools.isNotFastClick()) return;
        if (ApplicationBase.checkLoginStatus) {
            AmrUtil.openAmr(getActivity(), AmrEnum.REWORK,"/rework/bod_rework/newoffice.html");
        } else {
            LoginUtil.getInstance(getActivity().getApplicationContext()).loginEvent(false , 36);
        }
    }

    /**
     * 办事大厅
     */
    @Click(R.id.banshidating)
    void banshidating() {
        if (!Tools.isNotFastClick()) return;
            AmrUtil.openAmr(getActivity(), AmrEnum.OFFICEHALL);
    }

    /**
     * 取号
     */
    @Click(R.id.ll_quhao)
    void ll_quhao() {
        if (!Tools.isNotFastClick()) return;
            AmrUtil.openUrl(getActivity(), "");
    }

    /**
     * 预约取号
     */
    @Click(R.id.ll_nearby)
    void ll_nearby() {
        if (!Tools.isNotFastClick()) return;
            AmrUtil.openAmr(getActivity(), AmrEnum.REWORK,"/rework/bod_rework/officehall.html");
    }

    /**
     * 办事指南
     */
    @Click(R.id.banshizhinan)
    void banshizhinan() {
        if (!Tools.isNotFastClick()) return;
        AmrUtil.openUrl(getActivity(), "http://services.gov-portal.example/html/portal/gjzw/bszn/bszn.html");
    }

    /**
     * 公积金
     */
    @Click(R.id.provident_found)
    void provident_found() {
        if (!Tools.isNotFastClick()) return;
            AmrUtil.openAmr(getActivity(), AmrEnum.PERSONALAFFIARS);
    }

    /**
     * 电子社保卡
     */
    @Click(R.id.elec_social_security)
    void elec_social_security() {
        if (!Tools.isNotFastClick()) return;

        // Shows a "not yet available" notice; the OK listener dismisses the dialog through the
        // shared field, which this click has just assigned.
        dialog = new CommonAlertDialog.Builder(getActivity())
                .setMessage("暂未实现，敬请关注！")
                .setTitle("")
                .setOkButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.dismiss();
                    }
                }).build();
        dialog.show();
    }

    /**
     * 生育水电气热费缴费服务
     */
    @Click(R.id.ll_payment)
    void ll_payment() {
        if (!Tools.isNotFastClick()) return;
            AmrUtil.openAmr(getActivity(), AmrEnum.PAYMENT);
    }

    /**
     * 居住证办理
     */
    @Click(R.id.ll_residence_permit)
    void ll_residence_permit() {
        if (!Tools.isNotFastClick()) return;

        dialog = new CommonAlertDialog.Builder(getActivity())
                .setMessage("暂未实现，敬请关注！")
                .setTitle("")
                .setOkButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.dismiss();
                    }
                }).build();
        dialog.show();
    }

    /**
     * 不动产
     */
    @Click(R.id.ll_real_estate)
    void ll_real_estate() {
        if (!Tools.isNotFastClick()) return;
        if (ApplicationBase.checkLoginStatus) {
            AmrUtil.openAmr(getActivity(), AmrEnum.BUDONGCAN);
        } else {
            LoginUtil.getInstance(getActivity().getApplicationContext()).loginEvent(false , 41);
        }
    }

    /**
     * 港澳台通行证
     */
    @Click(R.id.ll_hong_macao_pass)
    void ll_hong_macao_pass() {
        if (!Tools.isNotFastClick()) return;
    }

    /**
     * 无房证明
     */
    @Click(R.id.ll_non_house)
    void ll_non_house() {
        if (!Tools.isNotFastClick()) return;
        if (ApplicationBase.checkLoginStatus) {
            AmrUtil.openAmr(getActivity(), AmrEnum.REALESTATE);
        } else {
            LoginUtil.getInstance(getActivity().getApplicationContext()).loginEvent(false , 42);
        }
    }

    /**
     * 社会保障卡
     */
    @Click(R.id.socialCard)
    void socialCard() {
        if (!Tools.isNotFastClick()) return;
        AmrUtil.openAmr(getActivity(), AmrEnum.SOCIALSECUR);
    }

    /**
     * 公共免疫证
     */
    @Click(R.id.ll_six_exemption)
    void ll_six_exemption() {
        if (!Tools.isNotFastClick()) return;
        if (ApplicationBase.checkLoginStatus) {
            AmrUtil.openAmr(getActivity(), AmrEnum.SIXEXEMPTION);
        } else {
            // This call also passes a trailing true to loginEvent, as bodPayment does, unlike the
            // two-argument calls in the other gated tiles.
            LoginUtil.getInstance(getActivity().getApplicationContext()).loginEvent(false , 50,true);
        }
    }

    /**
     * 生育水电气热费缴费服务
     */
    @Click(R.id.bodPayment)
    void bodPayment() {
        if (!Tools.isNotFastClick()) return;
        if (ApplicationBase.checkLoginStatus) {
            AmrUtil.openAmr(getActivity(), AmrEnum.PAYMENT);
        } else {
            LoginUtil.getInstance(getActivity().getApplicationContext()).loginEvent(false , 49,true);
        }
    }

    /**
     * 住房
     */
    @Click(R.id.cv_zhufang)
    void cv_zhufang() {
        if (!Tools.isNotFastClick()) return;
            AmrUtil.openAmr(getActivity(), AmrEnum.PERSONALAFFIARS);
    }
    /**
     * 社保
     */
    @Click(R.id.cv_social_security)
    void cv_social_security() {
        if (!Tools.isNotFastClick()) return;

        dialog = new CommonAlertDialog.Builder(getActivity())
                .setMessage("暂未实现，敬请关注！")
                .setTitle("")
                .setOkButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.dismiss();
                    }
                }).build();
        dialog.show();
    }
    /**
     * 医疗
     */
    @Click(R.id.cv_medical_treatment)
    void cv_medical_treatment() {
        if (!Tools.isNotFastClick()) return;
            AmrUtil.openAmr(getActivity(), AmrEnum.MEDHEALTH);
    }

    /**
     * 招生
     */
    @Click(R.id.cv_recruit_student)
    void cv_recruit_student() {
        if (!Tools.isNotFastClick()) return;
        AmrUtil.openAmr(getActivity(), AmrEnum.CULTUREDUCATION);
    }

    /**
     * 公安
     */
    @Click(R.id.cvPolice)
    void cvPolice() {
        if (!Tools.isNotFastClick()) return;
        AmrUtil.openAmr(getActivity(), AmrEnum.POLICE);
    }
    /**
     * 交通
     */
    @Click(R.id.cv_traffic)
    void cv_traffic() {
        if (!Tools.isNotFastClick()) return;

        dialog = new CommonAlertDialog.Builder(getActivity())
                .setMessage("暂未实现，敬请关注！")
                .setTitle("")
                .setOkButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialog.dismiss();
                    }
                }).build();
        dialog.show();
    }
    /**
     * 缴费
     */
    @Click(R.id.cv_payment)
    void cv_payment() {
        if (!Tools.isNotFastClick()) return;
        AmrUtil.openAmr(getActivity(), AmrEnum.PAYMENT);
    }
    /**
     * 车通行证
     */
    @Click(R.id.cv_cars)
    void cv_cars() {
        if (!Tools.isNotFastClick()) return;
        AmrUtil.openAmr(getActivity(), AmrEnum.CAR);
    }
    /**
     * 社保综合查询服务
     */
    @Click(R.id.socialSecurity)
    void socialSecurity() {
        AmrUtil.openAmr(getActivity(), AmrEnum.SOCIALSECUR);
    }

    /**
     * 政务要闻
     */
    @Click(R.id.cv_policeyamble)
    void cv_policeyamble() {
        if (!Tools.isNotFastClick()) return;
        AmrUtil.openAmr(getActivity(), AmrEnum.COUNTRYNEWS);
    }
    /**
     * 政法品牌
     */
    @Click(R.id.cv_policeicon)
    void cv_policeicon() {
        if (!Tools.isNotFastClick()) return;
        AmrUtil.openAmr(getActivity(), AmrEnum.COUNTRYNEWS,"/countrynews/bod_countrynews/policeicon.html");
    }
    /**
     * 新闻发布
     */
    @Click(R.id.cv_newsconference)
    void cv_newsconference() {
        if (!Tools.isNotFastClick()) return;
        AmrUtil.openAmr(getActivity(), AmrEnum.COUNTRYNEWS,"/countrynews/bod_countrynews/newsconference.html");
    }

    /**
     * 示范项目
     */
    @Click(R.id.cv_hotspotres)
    void cv_hotspotres() {
        if (!Tools.isNotFastClick()) return;
        AmrUtil.openAmr(getActivity(), AmrEnum.COUNTRYNEWS,"/countrynews/bod_countrynews/hotspotres.html");
    }

    /**
     * 住房申请
     */
    @Click(R.id.personal_real_estate)
    void personal_real_estate() {
        if (!Tools.isNotFastClick()) return;
        AmrUtil.openUrl(getActivity(), "");
    }

    /**
     * 电子证照
     */
    @Click(R.id.electronicdoc)
    void electronicdoc() {
        if (!Tools.isNotFastClick()) return;
        // Passes control to MainActivity through a static call instead of opening a page from this
        // fragment.
        MainActivity.notifyGoNews();
    }

    /**
     * 个人全生命
     */
    @Click(R.id.ll_booking)
    void ll_booking() {
        if (!Tools.isNotFastClick()) return;
        AmrUtil.openUrl(getActivity(), "");
    }

    /**
     * 审批进度
     */
    @Click(R.id.ll_progress)
    void ll_progress() {
        if (!Tools.isNotFastClick()) return;
        AmrUtil.openUrl(getActivity(), "http://hotline.city-portal.example//12345_weixinweb/order/jd.do");
    }

    /**
     * 无房证明
     */
    @Click(R.id.rl_no_house)
    void rl_no_house() {
        if (!Tools.isNotFastClick()) return;
            AmrUtil.openAmr(getActivity(), AmrEnum.REALESTATE);
    }

    /**
     * 配偶信息登记
     */
    @Click(R.id.ll_spouse)
    void ll_spouse() {
        if (!Tools.isNotFastClick()) return;
            AmrUtil.openUrl(getActivity(), "");
    }

    /**
     * 智能开办\在线登记
     */
    @Click(R.id.enterprrise_opening_rl)
    void enterprrise_opening_rl() {
        if (!Tools.isNotFastClick()) return;
            AmrUtil.openUrl(getActivity(), "");
    }

    /**
     * 招生服务
     */
    @Click(R.id.ll_enrollment)
    void ll_enrollment() {
        if (!Tools.isNotFastClick()) return;
            AmrUtil.openUrl(getActivity(), "http://enroll.city-portal.example");
    }

    /**
     * 口罩预约
     */
    @Click(R.id.mask_book)
    void mask_book() {
        if (!Tools.isNotFastClick()) return;
            AmrUtil.openUrl(getActivity(), "http://services.gov-portal.example/kzyy/?openId=app");
    }

    /**
     * 违章缴费
     */
    @Click(R.id.ll_book_registration)
    void ll_book_registration() {
        if (!Tools.isNotFastClick()) return;
            AmrUtil.openUrl(getActivity(), "http://203.0.113.10:8080/PublicTransfer/peccancy/weifa.html");
    }

    /**
     * 贷款
     */
    @Click(R.id.loan_rl)
    void loan_rl() {
        if (!Tools.isNotFastClick()) return;
            AmrUtil.openUrl(getActivity(), "");
    }

    /**
     * The button becomes visible only after getNews has parsed more than three items, so news is
     * already set whenever it can be tapped; it then shows the full list and hides itself.
     */
    @Click(R.id.tv_show_more)
    void showMoreNews() {
        if (!Tools.isNotFastClick()) return;
        loadListViewData(news.getData().getList());
        tv_show_more.setVisibility(View.GONE);
    }
    /**
     * Created on the first scan and reused afterwards; the scan dialogs receive it together with
     * the scan service so they can hand results back to the same listener.
     */
    private  ScanService.ScanResultBackListener scanResultBackListener;

    /**
     * description ：二维码扫描
     */
    @Click(R.id.iv_scan)
    public void scanClick() {
        showScan();
        final ScanService scanService = (ScanService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(ScanService.class.getName());
        if(null!=scanService){
            if(null==scanResultBackListener){
                scanResultBackListener = new ScanService.ScanResultBackListener() {
                    @Override
                    public void onSuccess(String scanResult) {
                        if(!scanResult.contains("http")){
                            ScanBusinessUtil.openInvalidDialog(getActivity(),scanService,scanResultBackListener);
                        }else{
                            ScanBusinessUtil.openSkipDialog(getActivity(),scanResult,scanService,scanResultBackListener);
                            H5NebulaHeplerService h5Service_offline = null;
                            if(null==h5Service_offline){
                                h5Service_offline = (H5NebulaHeplerService)LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5NebulaHeplerService.class.getName());
                            }
                            Map<String, String> urlParam=UrlUtils.URLRequest(scanResult);
                            // Routes on two query parameters: a result with flowno=123 and
                            // ewmtype=true opens the local order page with flowNo=123 (%1$s is the
                            // first format argument); ewmtype=false or an empty flowno sends the
                            // whole result to startOnline.
                            if(!TextUtils.isEmpty(urlParam.get("flowno")) && "true".equals(urlParam.get("ewmtype"))){
                                h5Service_offline.startH5Page(getActivity(), String.format("/ynet_qrcode_scan/qrcode_scanning/qrcodeOrder.html?flowNo=%1$s",urlParam.get("flowno")), false);
                            }else{
                                startOnline(scanResult);
                            }
                        }
                    }

                    @Override
                    public void onFail() {
                    }

                    @Override
                    public void onCancel() {
                    }
                };
            }
            scanService.scanStart(getActivity(),scanResultBackListener);
        }
        LoggerFactory.getTraceLogger().debug(TAG, "eventIdFunction GNSY_0078");
    }
    /**
     * Looks up the H5 business service on every call and passes it a Bundle holding the scanned
     * text under "url"; the service must be registered, because its result is used without a
     * check.
     */
    public static void startOnline(String maScanResult){
        Bundle param = new Bundle();
        param.putString("url",maScanResult);
        H5Bundle bundle = new H5Bundle();
        bundle.setParams(param);
        H5BusinessService h5BusinessService = (H5BusinessService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(H5BusinessService.class.getName());
        h5BusinessService.startH5Online(param);
    }
    public void showScan() {
        ivScan.setVisibility(View.VISIBLE);
    }

    /**
     * Header text has the form temp + "℃ | " + type, for example "26" and "Sunny" give "26℃ |
     * Sunny". Any exception, such as one thrown when the views are not injected yet, is printed
     * and the text is left unchanged.
     */
    public void updateWeather(String temp, String weatherType, String location) {
        try{
        tv_weather_show.setText(temp + "℃ | " + weatherType);
        tv_location.setText(location);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Opens WebViewAct_ with the URL from ShengLoginUrlUtil.getShengUrl; jumpToThirdLogin below
     * does the same with getUrl. Both choose the URL using the production flag.
     */
    private void jump2ThirdLogin() {
        Intent mIntent1 = new Intent(getActivity(), WebViewAct_.class);
        String url = ShengLoginUrlUtil.getShengUrl(PropertiesUtils.isPrd());
        mIntent1.putExtra("url", url);
        startActivity(mIntent1);
    }

    private void jumpToThirdLogin() {
        Intent mIntent1 = new Intent(getActivity(), WebViewAct_.class);
        String url = ShengLoginUrlUtil.getUrl(PropertiesUtils.isPrd());
        mIntent1.putExtra("url", url);
        startActivity(mIntent1);
    }

    /**
     * Clickable part of the privacy reminder; a tap opens the privacy policy page. updateDrawState
     * does not call super, so the text is drawn red without the default link colour and underline.
     */
    class MyClickSpan extends ClickableSpan {
        public MyClickSpan() {
        }
        @Override
        public void onClick(View widget) {
            AmrUtil.openUrl(getContext(),"http://affairs.city-portal.example/privacy/privacy.html");
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.RED);
        }
    }
}
