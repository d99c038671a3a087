/*
 * Shows a picked or captured photo for cropping and returns the crop to the caller as a Base64
 * JPEG. The caller passes the file path, a rotation in degrees and whether the photo came from the
 * camera. init loads and rotates the image into ClipImageLayout, or finishes with RESULT_CANCELED
 * when the file or the decoded bitmap is missing. The clip button crops the image, downsizes it
 * when its JPEG exceeds 100 KB, and returns it with RESULT_OK under the imageData extra. The
 * repeat button and a back press return 1004 for camera photos and 1003 otherwise.
 */
package com.mobile.mbank.launcher.widget.clip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.ImageView;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.mobile.mbank.base.activity.BasePresenterActivity;
import com.mobile.mbank.base.presenter.BasePresenter;
import com.mobile.mbank.base.utils.AppManager;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.utils.ToastUtil;
import com.mobile.mbank.launcher.widget.DialogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_clipimage)
public class ClipActivity extends BasePresenterActivity{
    ClipImageLayout clipImageLayout;

    @ViewById(R.id.iv_left_back)
    ImageView ivLeftBack;
    ToastUtil toastUtil;
    private Dialog dialog;
    private DialogUtil dialogUtil;

    private static final String TAG = "ClipActivity";

    int degree = 0;
    String path;
    boolean isPaiZhao;
    Button action_repeat, action_clip;

    @AfterViews
    public void init(){
        initWidget();
        initData();
        // Registers this screen with the app-wide activity manager once views and data are set up.
        AppManager.getAppManager().addActivity(this);
    }

    private void initWidget(){
        clipImageLayout = (ClipImageLayout) this.findViewById(R.id.clipImageLayout);
        toastUtil = ToastUtil.getInstance(this);
        dialogUtil = new DialogUtil();
        isPaiZhao = this.getIntent().getBooleanExtra("isPaiZhao", false);
        path = this.getIntent().getStringExtra("path");
        degree = this.getIntent().getIntExtra("degree", 0);
        action_clip = (Button) this.findViewById(R.id.action_clip);
        action_repeat = (Button) this.findViewById(R.id.action_repeat);
        dialogUtil.hideDialog(dialog);
        ivLeftBack.setImageResource(R.mipmap.ic_black_back);
    }

    private void initData(){

        // The path is checked before decoding, so an empty path or a missing file finishes the
        // screen without reaching the bitmap code.
        if(TextUtils.isEmpty(path)||!new File(path).exists()){
            toastUtil.showToast("图片加载失败");
            this.setResult(Activity.RESULT_CANCELED);
            this.finish();
        }else{
            // The label depends on the source: camera photos get a retake label and gallery images
            // a re-pick label.
            action_repeat.setText(isPaiZhao?"重拍":"重选");
            getHeader();
        }

    }

    @Click(R.id.iv_left_back)
    public void backClick(){
        this.setResult(Activity.RESULT_CANCELED);
        this.finish();
    }

    @Click(R.id.action_clip)
    public void onClickClip() {
        clickClip();
    }

    @Click(R.id.action_repeat)
    public void onClickRepeat() {
        clickRepeat();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected BasePresenter CreatePresenter() {
        return null;
    }

    void getHeader(){
        // Decoding is requested at 600 by 600, and the bitmap is rotated only when decoding
        // succeeded. A null result goes on to refreshView, which cancels the screen.
        Bitmap bitmap = ImageTools.convertToBitmap(path, 600, 600);
        if (bitmap != null)
            bitmap = rotaingImageView(degree, bitmap);
        refreshView(bitmap);
    }


    void refreshView(Bitmap bitmap){
        if(bitmap ==null){
            toastUtil.showToast("图片加载失败");
            this.setResult(Activity.RESULT_CANCELED);
            this.finish();
        }else {
            clipImageLayout.setBitmap(bitmap);
        }
    }


    void clickRepeat() {
        LoggerFactory.getTraceLogger().debug(TAG, "onClick: retake");
        // Result code 1004 marks a camera photo and 1003 a gallery image. No data intent is set in
        // either case.
        if(isPaiZhao){
            ClipActivity.this.setResult(1004);
            ClipActivity.this.finish();
        }else{
            ClipActivity.this.setResult(1003);
            ClipActivity.this.finish();
        }

    }

    @Override
    public void onBackPressed() {
        // Sets the same codes as clickRepeat before the default back handling runs.
        if(isPaiZhao){
            ClipActivity.this.setResult(1004);
        }else{
            ClipActivity.this.setResult(1003);
        }
        super.onBackPressed();
        ClipActivity.this.finish();
    }

    void clickClip() {
        LoggerFactory.getTraceLogger().debug(TAG, "onClick: use photo");
        doUpload();
    }

    void doUpload(){
        // Crops whatever region ClipImageLayout currently frames.
        final Bitmap bitmap = clipImageLayout.clip();
        String imageData = bitmapToBase64(bitmap);
        LoggerFactory.getTraceLogger().debug(TAG, "doUpload: imageData=" + imageData);
        uploadHeadPic(imageData);
    }

    void uploadHeadPic(String imageData) {
        // The data is added to the launching intent and that intent is returned, so the caller
        // receives its own extras plus imageData.
        Intent intent = getIntent().putExtra("imageData",imageData) ;
        this.setResult(Activity.RESULT_OK, intent);
        this.finish();
    }

    private Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        //旋转图片 动作
        Matrix matrix = new Matrix();
        // createBitmap applies this rotation to the whole source and returns a new bitmap sized to
        // hold the rotated pixels, with filtering on.
        matrix.postRotate(angle);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizedBitmap;
    }

    private String bitmapToBase64(Bitmap bitmap)
    {
        double m = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);

        byte[] b=baos.toByteArray();
        // Integer division truncates to whole kilobytes, so anything under 101 KB skips resizing.
        // For example, 400 KB gives i = 4 and a target width of width / 2; dividing each side by
        // sqrt(i) shrinks the requested area by i.
        double size = b.length/1024;//判断大小，如果大于对照值则压缩
        if(size>m){
            double i = size/m;
            //这里压缩倍数，用宽高的根号值
            bitmap = zoomImage(bitmap, bitmap.getWidth()/Math.sqrt(i), bitmap.getHeight()/Math.sqrt(i));
        }
        ByteArrayOutputStream baosa = new ByteArrayOutputStream();
        // The possibly resized bitmap is compressed again at quality 100 and Base64 encoded with
        // DEFAULT flags, which wrap the output into lines.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baosa);
        String resultbt = Base64.encodeToString(baosa.toByteArray(), Base64.DEFAULT);
        try
        {
            baos.close();
            baosa.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        return resultbt;
    }

    private Bitmap zoomImage(Bitmap bgimage, double newWidth,double newHeight) {
        //用于图片缩放
        float width = bgimage.getWidth();
        float hight = bgimage.getHeight();
        Matrix matrix = new Matrix();
        // The width factor is the target width over the source width, and createBitmap applies the
        // factors to the full source rectangle with filtering.
        float scaleWidht = (float) (newWidth / width);
        float scaleHeight = (float) (newHeight / width);
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) hight, matrix, true);
        return bitmap;
       //bitmap 就是压缩之后的图片
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnFlag = true;
        // The back key finishes the activity here and returns true, which consumes the event;
        // every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        } else {
            returnFlag = super.onKeyDown(keyCode, event);
        }
        return returnFlag;
    }
}
