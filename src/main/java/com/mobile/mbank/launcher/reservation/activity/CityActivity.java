/*
 * Shows a searchable, grouped list of cities passed in by the caller and returns the chosen city
 * as an activity result. The list arrives as a Parcelable extra in onCreate. In init it gets
 * pinyin spellings and a "热门" entry, is sorted by section, and is handed to CityListAdapter along
 * with SectionItemDecoration and the side index bar. Search filters that same list by pinyin or by
 * Chinese substring, and hides the index bar and section decoration while a query is active. Each
 * selection finishes with result code 1001 and a "cityName" extra; list rows and hot-city buttons
 * can also carry "cityId".
 */
package com.mobile.mbank.launcher.reservation.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.activity.BaseActivity;
import com.mobile.mbank.base.adapter.RecyclerItemClickListener;
import com.mobile.mbank.base.utils.DensityUtil;
import com.mobile.mbank.base.utils.SearchUtil;
import com.mobile.mbank.base.utils.StatusBarUtil;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.common.api.view.SearchView;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.reservation.adapter.CityListAdapter;
import com.mobile.mbank.launcher.reservation.model.City;
import com.mobile.mbank.launcher.reservation.widget.DividerItemDecoration;
import com.mobile.mbank.launcher.reservation.widget.SectionItemDecoration;
import com.mobile.mbank.launcher.reservation.widget.SideIndexBar;
import com.pinyin4android.PinyinUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 类描述：城市选择页面
 */
@EActivity(R.layout.activity_city_list)
public class CityActivity extends BaseActivity implements SideIndexBar.OnIndexTouchedChangedListener, View.OnClickListener {
    private CityListAdapter mAdapter;
    private SectionItemDecoration sectionItemDecoration;
    @ViewById(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @ViewById(R.id.sideBar)
    SideIndexBar mIndexBar;
    @ViewById(R.id.tv_overlay)
    TextView mOverlay;
    @ViewById(R.id.iv_title_left)
    ImageView ivLeft;
    @ViewById(R.id.searchView)
    SearchView mSearchView;
    private List<City> mAllCities =  new ArrayList<City>();

    public static void newInstance(Activity activity, ArrayList<City> cityData) {
        Intent intent = new Intent(activity, CityActivity_.class);
        intent.putParcelableArrayListExtra("cityList", cityData);
        activity.startActivityForResult(intent, 1001);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the default list with the caller's list; init later adds to and sorts this same
        // list object.
        mAllCities = getIntent().getParcelableArrayListExtra("cityList");
    }

    @AfterViews
    void init() {
        StatusBarUtil.setStatusColor(this, getResources().getColor(R.color.transparent));
        StatusBarUtil.setStatusBarDarkMode(getWindow(), true);
        int statusHeight = WindowUtils.getStatusBarHeight(this);

        View vStatusBar = findViewById(R.id.v_status_bar);
        ViewGroup.LayoutParams statsusLp = vStatusBar.getLayoutParams();
        // Sizes the placeholder view to the status bar height, so the transparent status bar shows
        // a white strip.
        statsusLp.height = statusHeight;
        vStatusBar.setLayoutParams(statsusLp);
        vStatusBar.setBackgroundColor(Color.parseColor("#ffffff"));
        vStatusBar.setVisibility(View.VISIBLE);
        FrameLayout fr_container = (FrameLayout) findViewById(R.id.fr_container);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this, 45));
        params.setMargins(0, statusHeight, 0, 0);
        fr_container.setLayoutParams(params);

        LinearLayout ll_container = (LinearLayout) findViewById(R.id.ll_container);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Content starts below both the status bar and the 45dp title bar; for example, a 24px
        // status bar plus a dp2px(45) of 135px gives a 159px top margin.
        params2.setMargins(0, statusHeight + DensityUtil.dp2px(this, 45), 0, 0);
        ll_container.setLayoutParams(params2);
        mSearchView.setHintText("请输入城市名称");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mRecyclerView.getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));

        // The decoration receives mAllCities itself, so it sees the added entry and the sort done
        // below.
        sectionItemDecoration = new SectionItemDecoration(this, mAllCities);
        // 添加分组标题条目
        mRecyclerView.addItemDecoration(sectionItemDecoration, 1);

        if (mAdapter == null) {
            mAdapter = new CityListAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }
        // Pinyin is computed once here and reused by search for Latin-letter queries.
        for (City city : mAllCities) {
            city.pinyin = PinyinUtil.toPinyin(this, city.cityName);
        }
        mAllCities.add(new City("热门", "#", "0"));

        //按照首字母排序
        Collections.sort(mAllCities, new Comparator<City>() {
            @Override
            public int compare(City city, City t1) {
                // Orders by getSection() using String.compareTo, which compares char values.
                // Collections.sort is stable, so cities within one section keep their incoming
                // order.
                return city.getSection().compareTo(t1.getSection());
            }
        });

        mAdapter.setDateList(mAllCities);
        mAdapter.setLayoutManager(linearLayoutManager);
        mIndexBar.setOverlayTextView(mOverlay).setOnIndexChangedListener(this);

        //设置条目点击事件
        mAdapter.setOnItemClickListener(new RecyclerItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Position 0 is handled through the view's tag: when a tag is set, its text is
                // returned as the name without a cityId.
                if (position == 0 && view.getTag() != null) {
                    String cityName = view.getTag().toString();
                    Intent intent = new Intent();
                    intent.putExtra("cityName", cityName
                    );

                    setResult(1001, intent);
                    finish();
                } else if (!TextUtils.equals(mAdapter.getItem(position).cityName, "热门")) {
                    Intent intent = new Intent();
                    intent.putExtra("cityName", mAdapter.getItem(position).cityName
                    );
                    intent.putExtra("cityId", mAdapter.getItem(position).cityId
                    );
                    setResult(1001, intent);
                    finish();
                }
            }
        });

        mSearchView.setSearchTextListener(new SearchView.SearchTextListener() {
            @Override
            public void onTextChange(String text) {
                search(text);
            }
        });
    }

    private void search(String searchText) {
        if (mAllCities == null && mAllCities.isEmpty()) {
            return;
        }
        // An empty query restores the full list, re-adds the section decoration at index 1 and
        // shows the index bar again.
        if (TextUtils.isEmpty(searchText)) {
            mRecyclerView.addItemDecoration(sectionItemDecoration, 1);
            mAdapter.setDateList(mAllCities, true);
            mIndexBar.setVisibility(View.VISIBLE);
        } else {
            List<City> tempList = new ArrayList<>();
            // Latin input is matched against the stored pinyin and Chinese input by substring of
            // the name; input that is neither yields an empty list and the empty view.
            if (SearchUtil.isEnglish(searchText)) {
                for (City city : mAllCities) {
                    if (SearchUtil.matchPinyins(city.pinyin, searchText))
                        tempList.add(city);
                }
            } else if (SearchUtil.isChinese(searchText)) {
                for (City city : mAllCities) {
                    if (city.cityName.contains(searchText))
                        tempList.add(city);
                }
            }

            mIndexBar.setVisibility(View.GONE);
            mRecyclerView.removeItemDecoration(sectionItemDecoration);
            if (tempList.size() > 0) {
                mAdapter.setDateList(tempList, true);
            } else {
                setEmptyView();
            }

        }
    }

    /**
     * The no-results state is a single "热門" placeholder row; the item handler ignores rows with
     * that name, so a tap does something only if the row's view has a tag.
     */
    private void setEmptyView() {
        if (mAdapter != null) {
            List<City> list = new ArrayList<>();
            list.add(new City("热门", "#", "-1"));
            mAdapter.setDateList(list, true);
        }
    }

    @Click(R.id.iv_title_left)
    void click(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    /**
     * 右侧索引变化时滚动到对应分组
     */
    @Override
    public void onIndexChanged(String section, int position) {
        // Scrolls to the first city whose section equals the touched one. The indices come from
        // mAllCities, which matches the adapter's list only while no search is active.
        for (int i = 0; i < mAllCities.size(); i++) {
            if (TextUtils.equals(mAllCities.get(i).getSection(), section)) {
                mAdapter.scrollToSection(i);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_hot_city_1:
            case R.id.tv_hot_city_2:
            case R.id.tv_hot_city_3:
            case R.id.tv_hot_city_4:
                // Hot-city buttons use their label as the name. The loop looks it up in mAllCities
                // and keeps the id of the last match, and cityId is left out when nothing matches.
                String cityName = ((TextView) view).getText().toString();

                String cityCode = "";
                for (City city : mAllCities) {
                    if (TextUtils.equals(cityName, city.cityName)) {
                        cityCode = city.cityId;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("cityName", cityName);

                if (!TextUtils.isEmpty(cityCode)) {
                    intent.putExtra("cityId", cityCode);
                }

                setResult(1001, intent);
                finish();
                break;
        }
    }
}
