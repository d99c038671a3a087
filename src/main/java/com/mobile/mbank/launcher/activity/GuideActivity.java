/*
 * Shows a five-page swipeable guide and then opens the main screen. init records "onLoad" = "1" in
 * AppPreference, builds one image page for each drawable, and keeps ViewPageIndicator in step with
 * scrolling. Both the jump button and an item click reported by the pager adapter lead to
 * starttMainActivity, which forwards any push or deep-link extras and closes the guide.
 */
package com.mobile.mbank.launcher.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.data.AppPreference;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.StatusBarUtil;
import com.mobile.mbank.common.api.push.PushInfo;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.adapter.GuildeViewPageAdapter;
import com.mobile.mbank.launcher.widget.ViewPageIndicator;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@SuppressLint("Registered")
@EActivity(R.layout.activity_guide)
public class GuideActivity extends BasePresenterActivity implements GuildeViewPageAdapter.IGuildRecycleViewItemClick {
    @ViewById(R.id.guide_viewpage)
    ViewPager viewPager;
    @ViewById(R.id.view_page_indicator)
    ViewPageIndicator viewPageIndicator;
    @ViewById(R.id.jump_ad)
    TextView jumpTv;

    @Click(R.id.jump_ad)
    public void adJump() {
        starttMainActivity();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @AfterViews
    public void init() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        StatusBarUtil.setStatusColor(this, getResources().getColor(R.color.transparent));
        // Written on every display of the guide, before the pages are built.
        AppPreference.getInstance().setSharedPreferences("onLoad", "1");
        List<View> mViewList = new ArrayList<>();
        LayoutInflater mInflater = LayoutInflater.from(getActivity());
        // The loop count of 5 must match this array's length; adding a drawable without raising
        // the count leaves it unused, and raising the count alone overruns the array.
        int[] imgRes = new int[]{R.mipmap.img_indicator1, R.mipmap.img_indicator2, R.mipmap.img_indicator3
                , R.mipmap.img_indicator4, R.mipmap.img_indicator5};
        for (int i = 0; i < 5; i++) {
            View guideIndicatorView = mInflater.inflate(R.layout.layout_guide_indicator, viewPager, false);
            ImageView indicatorimg = (ImageView) guideIndicatorView.findViewById(R.id.indicator_img);
            indicatorimg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // An opaque white background shows behind CENTER_CROP images while they load or where
            // they are transparent.
            indicatorimg.setBackgroundColor(0xffffffff);
            indicatorimg.setImageDrawable(ContextCompat.getDrawable(getActivity(), imgRes[i]));
            mViewList.add(guideIndicatorView);
        }
        viewPager.setAdapter(new GuildeViewPageAdapter(mViewList, getActivity(), this));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Passing the fractional offset lets the indicator move continuously between dots
                // instead of jumping on selection.
                viewPageIndicator.scroll(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                // On the page equal to the adapter's count minus one the dots are hidden; the jump
                // button stays visible on every page.
                if (position == viewPager.getAdapter().getCount() - 1) {
                    viewPageIndicator.setVisibility(View.GONE);
                    jumpTv.setVisibility(View.VISIBLE);
                } else {
                    viewPageIndicator.setVisibility(View.VISIBLE);
                    jumpTv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The guide has no presenter, so the base class receives null.
     */
    @Override
    protected BasePresenter CreatePresenter() {
        return null;
    }

    @Override
    public void onItemClick() {
        starttMainActivity();
    }

    /**
     * Only extras present on the launching intent are copied, so MainActivity_ receives "pushInfo"
     * or "linkData" only when the guide got them; finish removes the guide from the back stack.
     */
    private void starttMainActivity() {
        Intent intent = new Intent(getActivity(), MainActivity_.class);
        if (getIntent() != null) {
            PushInfo pushInfo = getIntent().getParcelableExtra("pushInfo");
            String linkData = getIntent().getStringExtra("linkData");
            if (pushInfo != null) {
                intent.putExtra("pushInfo", pushInfo);
            }
            if (linkData != null) {
                intent.putExtra("linkData", linkData);
            }
        }
        startActivity(intent);
        finish();
    }
}
