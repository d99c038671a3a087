/*
 * Hosts a four-tab policy list: four PagerFragment pages inside a view pager, each tied to one
 * category code, with a header of four clickable tabs above them. On first show it restores each
 * tab's list from SharedDataUtils and asks the presenter for the first page of any category whose
 * cache is missing or too small. Pages send their refresh and load-more requests back here, and
 * every result arrives in success, which replaces or extends the matching list, caches refreshed
 * lists and hands the list to that page. The four category lists are the state that init,
 * switchToTab and success share.
 */
package com.mobile.mbank.launcher.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.mbank.base.utils.StatusBarUtil;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.activity.MainActivity;
import com.mobile.mbank.launcher.adapter.PolicyAdapter;
import com.mobile.mbank.launcher.adapter.PolicyViewPagerAdapter;
import com.mobile.mbank.launcher.bean.PolicyBean;
import com.mobile.mbank.launcher.presenter.PolicyPresenterZW;
import com.mobile.mbank.launcher.rpc.model.GC13002BodyResultBean;
import com.mobile.mbank.launcher.utils.SharedDataUtils;
import com.mobile.mbank.launcher.utils.ToastUtil;
import com.mobile.mbank.launcher.view.IPolicyViewZW;
import com.mobile.mbank.launcher.widget.AdTableView;
import com.mobile.mbank.launcher.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.frag_policy_zw)
public class PolicyFragmentZW extends NewBasePresenterFragment<IPolicyViewZW, PolicyPresenterZW> implements IPolicyViewZW {
    private static final String TAG = "PolicyFragmentZW";
    PolicyAdapter adapter;
    protected AdTableView baseAdTableView;
    protected String basePageId;
    @ViewById(R.id.policy_rl_recommend)
    RelativeLayout rlRecommend;
    @ViewById(R.id.policy_rl_iconography)
    RelativeLayout rlIconography;
    @ViewById(R.id.policy_rl_unscramble)
    RelativeLayout rlUnscramble;
    @ViewById(R.id.policy_rl_hotspot)
    RelativeLayout rlHotspot;
    @ViewById(R.id.policy_tv_recommend)
    TextView tvRecommend;
    @ViewById(R.id.policy_tv_iconography)
    TextView tvIconography;
    @ViewById(R.id.policy_tv_unscramble)
    TextView tvUnscramble;
    @ViewById(R.id.policy_tv_hotspot)
    TextView tvHotspot;
    @ViewById(R.id.policy_view_recommend)
    View viewRecommend;
    @ViewById(R.id.policy_view_iconography)
    View viewIconography;
    @ViewById(R.id.policy_view_unscramble)
    View viewUnscramble;
    @ViewById(R.id.policy_view_hotspot)
    View viewHotspot;
    @ViewById(R.id.policy_indicator)
    MagicIndicator magicIndicator;
    @ViewById(R.id.list_view_pager)
    NoScrollViewPager listViewPager;
    @ViewById(R.id.rl_title)
    RelativeLayout rlTitle;
    @ViewById(R.id.v_status_bar)
    View vStatusBar;
    @ViewById(R.id.tv_title_name)
    TextView tvTitleName;
    @ViewById(R.id.text_test)
    TextView textView;
    private int lastVisibleItem;
    FragmentManager fragmentManager;
    PolicyViewPagerAdapter policyViewPagerAdapter;
    LinearLayoutManager linearLayoutManager;
    PagerFragment recommendFragment;
    PagerFragment unscrambleFragment;
    PagerFragment iconographyFragment;
    PagerFragment hotspotFragment;
    /**
     * Page order for the view pager, filled once in initViewpager; its indexes are the ones
     * switchToTab selects.
     */
    List<Fragment> viewList = new ArrayList<>();
    /**
     * Per-category lists shared by init, switchToTab and success; each may be null until restored
     * from the cache or loaded.
     */
    List<GC13002BodyResultBean.GC13002Body> listRecommend;
    List<GC13002BodyResultBean.GC13002Body> listIconography;
    List<GC13002BodyResultBean.GC13002Body> listUnscramble;
    List<GC13002BodyResultBean.GC13002Body> listHotspot;
    private List<PolicyBean> policyBeans = new ArrayList<>();
    private int currentOffset = 0;

    @Override
    public String getFragmentName() {
        return "PolicyFragmentZW";
    }

    @Override
    protected PolicyPresenterZW CreatePresenter() {
        return new PolicyPresenterZW();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // basePageId and baseAdTableView are assigned before super.onCreate, so both are already
        // set while the base class's onCreate runs.
        this.basePageId = "20005";
        // The host activity must be a MainActivity; the cast throws for any other activity.
        baseAdTableView = ((MainActivity) getActivity()).getAdTableView();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        Log.e("PolicyFragment","resume");
        super.onResume();
    }

    @AfterViews
    public void init() {
        // When the fragment starts hidden nothing is built here; onHiddenChanged calls init again
        // once the fragment is shown.
        if(!this.isHidden()){
            initTitle();
            // Cached lists come back under the same keys that success saves them with after a
            // refresh.
            listRecommend=SharedDataUtils.getInstance().getDataList("listRecommend", GC13002BodyResultBean.GC13002Body.class);
            listIconography=SharedDataUtils.getInstance().getDataList("listIconography", GC13002BodyResultBean.GC13002Body.class);
            listUnscramble=SharedDataUtils.getInstance().getDataList("listUnscramble", GC13002BodyResultBean.GC13002Body.class);
            listHotspot=SharedDataUtils.getInstance().getDataList("listHotspot", GC13002BodyResultBean.GC13002Body.class);
            // Recommend is requested again even with a single cached item (size <= 1), while the
            // other three are requested only when missing or empty. Each request asks for offset
            // "0" with page size "10".
            if(listRecommend==null||listRecommend.size()<=1){
                mPresenter.getPolicyList("0","10","5360");
            }
            if(listHotspot==null||listHotspot.size()<=0){
                mPresenter.getPolicyList("0","10","5366");
            }
            if(listIconography==null||listIconography.size()<=0){
                mPresenter.getPolicyList("0","10","5365");
            }
            if(listUnscramble==null||listUnscramble.size()<=0){
                mPresenter.getPolicyList("0","10","5361");
            }


            initView();
            // The pager is built after the cached lists are read so that each page can be seeded
            // with them.
            initViewpager();
        }

    }

    /**
     * Sizes the spacer view to the status bar height reported by WindowUtils, then sets dark
     * status bar mode, a white title background and shows the title text.
     */
    private void initTitle() {
        int statusHeight = WindowUtils.getStatusBarHeight(getContext());
        ViewGroup.LayoutParams statsusLp = vStatusBar.getLayoutParams();
        statsusLp.height = statusHeight;
        vStatusBar.setLayoutParams(statsusLp);
        vStatusBar.setVisibility(View.VISIBLE);
        StatusBarUtil.setStatusBarDarkMode(getActivity(), true);
        rlTitle.setBackgroundColor(Color.WHITE);
        tvTitleName.setVisibility(View.VISIBLE);

    }

    private void initView() {

        linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

    }

    /**
     * Each header tab pairs its label with one category code; switchToTab branches on the label
     * and uses the code only when it must request data.
     */
    @Click(R.id.policy_rl_recommend)
    void recommend() {
        switchToTab("推荐", "5360");
    }

    @Click(R.id.policy_rl_iconography)
    void iconography() {
        switchToTab("图解", "5365");

    }

    @Click(R.id.policy_rl_unscramble)
    void unscramble() {
        switchToTab("解读", "5361");
    }

    @Click(R.id.policy_rl_hotspot)
    void hotspot() {
        switchToTab("热点", "5366");
    }

    /**
     * 向接口获取数据
     * @param tab
     * @param categories
     */
    private void switchToTab(String tab, String categories) {

        // In every branch, a cached list of more than 9 items (a full first page of 10) is shown
        // as it is; a shorter or null list triggers a first-page request, whose result reaches the
        // page later through success.
        switch (tab) {
            case "推荐":
                if (listRecommend != null&&listRecommend.size()>9) {
                    // setList runs on the UI thread because it updates the page's adapter.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (recommendFragment != null)
                                recommendFragment.setList(listRecommend);
                        }
                    });
                }else{
                    upRefreshList("0", categories);
                }
                setViewVisible(tab);
                // Page indexes follow the order viewList is filled in initViewpager: hotspot 0,
                // iconography 1, unscramble 2, recommend 3. All four pages are created together,
                // so a non-null check on any one of them shows whether the pager has been built.
                if (iconographyFragment != null)
                    listViewPager.setCurrentItem(3);
                break;
            case "图解":
                if (listIconography != null&&listIconography.size()>9) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (iconographyFragment != null)
                            iconographyFragment.setList(listIconography);
                        }
                    });

                }else {
                    upRefreshList("0", categories);
                }
                setViewVisible(tab);
                if (iconographyFragment != null)
                    listViewPager.setCurrentItem(1);
                break;
            case "解读":
                if (listUnscramble != null&&listUnscramble.size()>9) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (unscrambleFragment != null)
                            unscrambleFragment.setList(listUnscramble);
                        }
                    });

                }else {
                    upRefreshList("0", categories);
                }
                setViewVisible(tab);
                if (unscrambleFragment != null)
                    listViewPager.setCurrentItem(2);
                break;
            case "热点":
                if (listHotspot != null&&listHotspot.size()>9) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (hotspotFragment != null)

                            hotspotFragment.setList(listHotspot);
                        }
                    });
                } else {

                    upRefreshList("0", categories);
                }

                setViewVisible(tab);
                if (hotspotFragment != null)
                    listViewPager.setCurrentItem(0);
                break;
            default:
                break;
        }
    }

    /**
     * Resets all four underlines and labels first, then shows the underline and bolds the label of
     * the chosen tab, so exactly one tab appears selected; an unknown label leaves none selected.
     */
    private void setViewVisible(String tab) {
        viewRecommend.setVisibility(View.INVISIBLE);
        viewIconography.setVisibility(View.INVISIBLE);
        viewUnscramble.setVisibility(View.INVISIBLE);
        viewHotspot.setVisibility(View.INVISIBLE);
        tvRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvIconography.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvUnscramble.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        tvHotspot.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        switch (tab) {
            case "推荐":
                viewRecommend.setVisibility(View.VISIBLE);
                tvRecommend.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case "图解":
                viewIconography.setVisibility(View.VISIBLE);
                tvIconography.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case "解读":
                viewUnscramble.setVisibility(View.VISIBLE);
                tvUnscramble.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            case "热点":
                viewHotspot.setVisibility(View.VISIBLE);
                tvHotspot.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                break;
            default:
                break;
        }
    }

    @Override
    public void success(GC13002BodyResultBean data) {
        // A null result is ignored. The category code carried on the result, not the tab currently
        // shown, decides which list it updates.
        if (data != null) {
            switch (data.categories) {
                case "5360":

                    // A refresh replaces the list and writes it to SharedDataUtils; a load-more
                    // appends to the in-memory list only, so the cache keeps just the latest
                    // refreshed page. If the list is still null on a load-more, the new documents
                    // are dropped.
                    if (data.isRefresh) {
                        listRecommend = data.docs;
                        SharedDataUtils.getInstance().saveDataList("listRecommend",listRecommend);
                    } else {
                        if (listRecommend != null)
                        listRecommend.addAll(data.docs);
                    }
                    // The page receives the very list object held here, so later appends in the
                    // else branch above also change the list the page holds before setList redraws
                    // it. For example, hotspot holding 10 items plus a load-more of 10 docs leaves
                    // 20, and the page's next load-more asks for offset "20".
                    if (recommendFragment != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                recommendFragment.setList(listRecommend);
                            }
                        });
                    }

                    break;
                case "5365":
                    if (data.isRefresh) {
                        listIconography = data.docs;
                        SharedDataUtils.getInstance().saveDataList("listIconography",listIconography);
                    } else {
                        if (listIconography != null)
                        listIconography.addAll(data.docs);
                    }
                    if (iconographyFragment != null) {

                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                iconographyFragment.setList(listIconography);
                            }
                        });
                    }

                    break;
                case "5361":
                    if (data.isRefresh) {
                        listUnscramble = data.docs;
                        SharedDataUtils.getInstance().saveDataList("listUnscramble",listUnscramble);
                    } else {
                        if (listUnscramble != null)
                        listUnscramble.addAll(data.docs);
                    }
                    if (unscrambleFragment != null) {

                            getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                unscrambleFragment.setList(listUnscramble);
                            }
                        });


                    }

                    break;
                case "5366":
                    if (data.isRefresh) {
                        listHotspot = data.docs;
                        SharedDataUtils.getInstance().saveDataList("listHotspot",listHotspot);
                    } else {
                        if (listHotspot != null)
                        listHotspot.addAll(data.docs);
                    }
                    if (hotspotFragment != null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hotspotFragment.setList(listHotspot);

                            }
                        });
                    }

                    break;
                default:
                    break;

            }
        }


    }

    @Override
    public void failed(String errorMsg) {
        ToastUtil.getInstance(getActivity()).showToast(errorMsg);
    }

    /**
     * Page size is fixed at "10". success tells a refresh from a load-more by the result's
     * isRefresh field, not by which of the two helpers sent the request.
     */
    private void upRefreshList(String offset, String categories) {
        mPresenter.getPolicyList(offset, "10", categories);
    }

    private void loadMoreList(String offset, String categories) {
        mPresenter.getPolicyList(offset, "10", categories);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // policyViewPagerAdapter stays null until initViewpager has run, so this builds the tabs
        // on the first show only and never a second time; getView() != null requires that the
        // layout already exists.
        if (!hidden && policyViewPagerAdapter == null && getView() != null) {
            init();
        }
    }

    private void initViewpager() {
        fragmentManager = getChildFragmentManager();
        // Each page's refresh and load-more callbacks forward the offset and category the page
        // reports to upRefreshList and loadMoreList, so all requests go through this fragment's
        // presenter.
        recommendFragment = PagerFragment.newInstance("推荐","5360")
                .setOnListenerRefreshData(new PagerFragment.OnListenerRefreshData() {
                    @Override
                    public void onRefreshData(String offset, String categories) {
                        upRefreshList(offset, categories);
                    }
                }).setOnListenerLoadMore(new PagerFragment.OnListenerLoadMoreData() {
                    @Override
                    public void onLoadMoreData(String offset, String categories) {
                        loadMoreList(offset, categories);
                    }
                });
        // Seeds the page with the cached list, which may be null or short until success delivers
        // data.
        recommendFragment.setList(listRecommend);
        iconographyFragment = PagerFragment.newInstance("图解","5365")
                .setOnListenerRefreshData(new PagerFragment.OnListenerRefreshData() {
                    @Override
                    public void onRefreshData(String offset, String categories) {
                        upRefreshList(offset, categories);
                    }
                }).setOnListenerLoadMore(new PagerFragment.OnListenerLoadMoreData() {
                    @Override
                    public void onLoadMoreData(String offset, String categories) {
                        loadMoreList(offset, categories);
                    }
                });
        iconographyFragment.setList(listIconography);
        unscrambleFragment = PagerFragment.newInstance("解读","5361")
                .setOnListenerRefreshData(new PagerFragment.OnListenerRefreshData() {
                    @Override
                    public void onRefreshData(String offset, String categories) {
                        upRefreshList(offset, categories);
                    }
                }).setOnListenerLoadMore(new PagerFragment.OnListenerLoadMoreData() {
                    @Override
                    public void onLoadMoreData(String offset, String categories) {
                        loadMoreList(offset, categories);
                    }
                });
        unscrambleFragment.setList(listUnscramble);
        hotspotFragment = PagerFragment.newInstance("热点","5366")
                .setOnListenerRefreshData(new PagerFragment.OnListenerRefreshData() {
                    @Override
                    public void onRefreshData(String offset, String categories) {
                        upRefreshList(offset, categories);
                    }
                }).setOnListenerLoadMore(new PagerFragment.OnListenerLoadMoreData() {
                    @Override
                    public void onLoadMoreData(String offset, String categories) {
                        loadMoreList(offset, categories);
                    }
                });
        hotspotFragment.setList(listHotspot);
        // The add order fixes the page indexes that switchToTab passes to setCurrentItem.
        viewList.add(hotspotFragment);
        viewList.add(iconographyFragment);
        viewList.add(unscrambleFragment);
        viewList.add(recommendFragment);
        policyViewPagerAdapter = new PolicyViewPagerAdapter(fragmentManager, viewList);
        listViewPager.setAdapter(policyViewPagerAdapter);
        // A limit of 4 keeps every page alive once created, so setList calls reach pages that are
        // not on screen.
        listViewPager.setOffscreenPageLimit(4);
        listViewPager.setScroll(false);

        // Hotspot is the tab selected at start-up; this also requests its first page when its
        // cache holds fewer than 10 items.
        switchToTab("热点", "5366");

    }


}
