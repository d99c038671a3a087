/*
 * Lets the user crop a photo and returns the cropped file's path. initData reads the "imgpath"
 * extra, decodes it scaled to the screen size, straightens it by the rotation degree BitmapCahche
 * reports, and hands it to ClipImageLayout. Confirming clips and saves through PhotoUtil and
 * returns result code 1 with "clippath"; cancel and the back key just finish, and onDestroy
 * recycles the loaded bitmap.
 */
package com.mobile.mbank.launcher.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.utils.BitmapCahche;
import com.mobile.mbank.launcher.utils.PhotoUtil;
import com.mobile.mbank.launcher.utils.ScreenUtils;
import com.mobile.mbank.launcher.widget.ClipImageLayout;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_image_filter_crop)
public class ImageFilterCropActivity extends BasePresenterActivity {
    @ViewById(R.id.img_clip_cancel)
    TextView imgClipCancel;
    @ViewById(R.id.img_clip_go)
    TextView imgClipNext;
    @ViewById(R.id.iv_left_back)
    ImageView ivLeftBack;
    @ViewById(R.id.tv_title_name)
    TextView titleNameTv;
    @ViewById(R.id.v_divider)
    View tutleDiv;
    @ViewById(R.id.rl_top)
    View mainRl;
    /**
     * Holds the decoded, possibly rotated source image so onDestroy can recycle it.
     */
    private Bitmap mBitmap;


    @AfterViews
    public void init() {
        // Runs before initData, so the clip shape is set before an image is loaded; with isCirle
        // false, false is passed.
        mClipImageLayout.setClipModel(isCirle);
        mainRl.setBackgroundColor(ContextCompat.getColor(this, R.color.native_title_bg));
        ivLeftBack.setVisibility(View.GONE);
        titleNameTv.setTextColor(Color.WHITE);
        titleNameTv.setText("编辑图片");
        tutleDiv.setVisibility(View.GONE);
        initData();
    }

    @Click(R.id.img_clip_cancel)
    public void clipCancel() {
        finish();
    }

    @Click(R.id.img_clip_go)
    public void clipNext() {
        // This local shadows the field, so the cropped bitmap is not the one onDestroy recycles.
        Bitmap mBitmap = mClipImageLayout.clip();
        String clipPath = null;
        try {
            clipPath = PhotoUtil.saveToLocal(mBitmap, getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null path, from a thrown exception or a null return, keeps the screen open with a
        // toast and sets no result.
        if (clipPath != null) {
            Intent intent = new Intent();
            intent.putExtra("clippath", clipPath);
            setResult(1, intent);
            finish();
        } else {
            Toast.makeText(this, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    @ViewById(R.id.id_clipImageLayout)
    ClipImageLayout mClipImageLayout;

    private boolean isCirle = false;

    private void initData() {
        Intent intent = getIntent();
        String imgpath = intent.getStringExtra("imgpath");
        // Without a path, or if decoding fails, the activity closes with no result set.
        if (imgpath == null) {
            finish();
        } else {
            mBitmap = PhotoUtil.createBitmap(imgpath, ScreenUtils.getScreenWidth(this), ScreenUtils.getScreenHeight(this));
            if (mBitmap == null) {
                finish();
            } else {
                int degree = BitmapCahche.readPictureDegree(imgpath);
                // A reported degree of 0 skips rotation; other values replace mBitmap with the
                // rotated copy.
                if (degree != 0) {
                    mBitmap = BitmapCahche.rotateBitmap(mBitmap, degree);
                }
                // If rotation yields null, no image is set and the screen stays open with an empty
                // clip area.
                if (mBitmap != null) {
                    mClipImageLayout.setmZoomImageView(mBitmap);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRecycled check keeps a bitmap already recycled elsewhere from being recycled
        // again.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes directly and returns true, so no result is set and the event goes no
        // further.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected BasePresenter CreatePresenter() {
        return null;
    }
}
