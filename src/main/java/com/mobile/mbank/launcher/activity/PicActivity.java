/*
 * Shows one network image full-screen under a title taken from the "title" intent extra. The image
 * address is the "banner_file_server_address" meta-data value followed by the "pic" extra. Glide
 * loads it into mIvPic through a target whose callbacks show a progress dialog while loading and
 * show or hide the ll_load_fail layout on the result. When no network is available, loading is
 * skipped and ll_load_fail is shown instead. The refresh button repeats that check and the load.
 */
package com.mobile.mbank.launcher.activity;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.utils.AppUtil;
import com.mobile.mbank.base.utils.StatusBarUtil;
import com.mobile.mbank.base.utils.WindowUtils;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.presenter.login.LoginPresenter;
import com.mobile.mbank.launcher.utils.Tools;
import com.mobile.mbank.launcher.view.login.ILoginView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

/**
 * 图片
 */
@Deprecated
@EActivity(R.layout.activity_pic)
public class PicActivity extends BasePresenterActivity<ILoginView, LoginPresenter> {
    @ViewById(R.id.iv_pic)
    ImageView mIvPic;
    @ViewById(R.id.tv_title_name)
    TextView mTvTitleName;
    @ViewById(R.id.ll_load_fail)
    LinearLayout ll_load_fail;
    @ViewById(R.id.title_main_rl)
    RelativeLayout rlTitle;
    @ViewById(R.id.iv_left_back)
    ImageView ivLeftBack;
    @Click(R.id.iv_left_back)
    public void backClick() {
        finish();
    }

    @AfterViews
    public  void init(){

        // The failure layout starts hidden, so it appears only when there is no network or the
        // load fails.
        ll_load_fail.setVisibility(View.GONE);
        initWidget();
        ivLeftBack.setImageResource(R.mipmap.ic_black_back);
        if (!AppUtil.isNetAvailable(this, false)) {
            ll_load_fail.setVisibility(View.VISIBLE);
        } else {
            loadPic();
        }
        // The title is set whatever the network check decides.
        String title = getIntent().getStringExtra("title");
        mTvTitleName.setText(title);
    }

    private void loadPic() {
        String pic = getIntent().getStringExtra("pic");
        // If the meta-data lookup throws, host stays empty and the "pic" extra alone is used as
        // the address. For example, a pic of "a.png" gives "a.png".
        String host = "";
        try {
            host = Tools.getMetaData(getApplicationContext(),"banner_file_server_address");
        }catch (Exception e){
            e.printStackTrace();
        }
        Glide.with(this)
                .load(host+pic)
                .into(new GlideDrawableImageViewTarget(mIvPic) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        // The progress dialog stays up until one of the two callbacks below closes
                        // it.
                        showProgressDialog("加载中");
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        dismissProgressDialog();
                        // Hiding the layout here clears a failure message left by an earlier
                        // attempt once a refresh succeeds.
                        ll_load_fail.setVisibility(View.GONE);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        dismissProgressDialog();
                        ll_load_fail.setVisibility(View.VISIBLE);
                    }
                });

    }

    @Override
    protected LoginPresenter CreatePresenter() {
        // No presenter is created, even though the generic type names LoginPresenter.
        return null;
    }

    private void initWidget() {
        StatusBarUtil.setStatusColor(this, getResources().getColor(R.color.transparent));
        StatusBarUtil.setStatusBarDarkMode(getWindow(), true);
        int statusHeight = WindowUtils.getStatusBarHeight(this);
        View vStatusBar = rlTitle.findViewById(R.id.v_status_bar);
        ViewGroup.LayoutParams statsusLp = vStatusBar.getLayoutParams();
        statsusLp.height = statusHeight;
        vStatusBar.setLayoutParams(statsusLp);
        vStatusBar.setVisibility(View.VISIBLE);
    }
    @Click(R.id.refresh)
    public void refresh() {
        // The failure layout is not hidden before reloading. A successful load hides it in
        // onResourceReady.
        if (!AppUtil.isNetAvailable(this, false)) {
            ll_load_fail.setVisibility(View.VISIBLE);
        } else {
            loadPic();
        }
    }
}
