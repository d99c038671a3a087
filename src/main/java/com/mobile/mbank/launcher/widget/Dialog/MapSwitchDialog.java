/*
 * Bottom-sheet dialog that offers three map choices and a cancel row, and hands the chosen option
 * to a BtnListener. Callers get it through getInstance, which keeps one static instance for the
 * most recent context. They then register a listener with setBtnListener and call showDialog.
 * onCreate inflates the layout and wires every row and label to onClick, and onStart pins the
 * window to the bottom at full width each time the dialog starts.
 */
package com.mobile.mbank.launcher.widget.Dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mobile.mbank.base.dialog.BaseDialog;
import com.mobile.mbank.launcher.R;

public class MapSwitchDialog extends BaseDialog implements View.OnClickListener {
    /**
     * Must be an Activity, because onStart casts it to read the display metrics; any other Context
     * type throws ClassCastException there.
     */
    public Context mContext;

    private LinearLayout ll_gmap;

    private TextView tv_gmap;
    private LinearLayout ll_baidu_map;
    private TextView tv_baidu_map;
    private LinearLayout ll_tencent_map;
    private TextView tv_tencent_map;

    /**
     * Single shared instance, created on the first getInstance call. Later calls return it while
     * they pass the same context, and replace it when they pass a different one.
     */
    private static MapSwitchDialog mInstance = null;

    public MapSwitchDialog(Context context) {
        super(context, R.style.loading_dialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_map_bottom_dialog);
        initViews();
        initClickListener();
        setOnCancelListener(null);
        // The back key still cancels the dialog, but touches outside it are ignored, so closing by
        // touch needs a map choice or the cancel row.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window win = getWindow();
        // A transparent background lets the layout's own shape show in place of the default window
        // background.
        win.setBackgroundDrawable(new ColorDrawable(0));
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);
    }

    private void initViews() {
        ll_gmap = (LinearLayout) findViewById(R.id.ll_gmap);
        tv_gmap = (TextView) findViewById(R.id.tv_gmap);
        ll_baidu_map = (LinearLayout) findViewById(R.id.ll_baidu_map);
        tv_baidu_map = (TextView) findViewById(R.id.tv_baidu_map);
        ll_tencent_map = (LinearLayout) findViewById(R.id.ll_tencent_map);
        tv_tencent_map = (TextView) findViewById(R.id.tv_tencent_map);
    }

    private void initClickListener() {
        findViewById(R.id.ll_gmap).setOnClickListener(this);
        findViewById(R.id.tv_gmap).setOnClickListener(this);
        findViewById(R.id.ll_baidu_map).setOnClickListener(this);
        findViewById(R.id.tv_baidu_map).setOnClickListener(this);
        findViewById(R.id.ll_tencent_map).setOnClickListener(this);
        findViewById(R.id.tv_tencent_map).setOnClickListener(this);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public static MapSwitchDialog getInstance(Context mContext) {
        // Contexts are compared by reference, so passing a different context object builds a new
        // dialog bound to that context, and the old instance is dropped.
        if(mInstance == null || mInstance.mContext != mContext){
            mInstance = new MapSwitchDialog(mContext);
        }
        return mInstance;
    }

    /**
     * Shows the static shared instance rather than this object, and skips the call when that
     * instance is already showing.
     */
    public void showDialog(){
        if (mInstance != null && !mInstance.isShowing()){
            mInstance.show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onClick(View v) {
        // The row and its label are both registered, so either one triggers the same branch. The
        // listener is optional, and every map branch dismisses the dialog afterwards.
        if (v.getId() == R.id.ll_gmap
                || v.getId() == R.id.tv_gmap) {
            if(mResultListence != null) {
                mResultListence.onGMap();
            }
            dismiss();
        }else if (v.getId() == R.id.ll_baidu_map
                || v.getId() == R.id.tv_baidu_map) {
            if(mResultListence != null) {
                mResultListence.onBaiduMap();
            }
            dismiss();
        }else if (v.getId() == R.id.ll_tencent_map
                || v.getId() == R.id.tv_tencent_map) {
            if(mResultListence != null) {
                mResultListence.onTencentMap();
            }
            dismiss();
        }
        else if (v.getId() == R.id.tv_cancel) {
            dismiss();
        }
    }

    /**
     * Receives the user's choice. Until setBtnListener is called it stays null, and the choices
     * only dismiss the dialog.
     */
    BtnListener mResultListence;

    public void setBtnListener(BtnListener listence){
        mResultListence = listence;
    }

    public interface BtnListener {
       void onGMap();
       void onBaiduMap();
        void onTencentMap();
    }
}
