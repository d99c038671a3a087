/*
 * Shows a full-screen popup, anchored to the bottom of the screen, that offers the photo album or
 * the camera and reports the choice through a PopupWIndowSelectPhotoListen. Each call inflates a
 * fresh layout and wires its three buttons and its backdrop frame to the one PopupWindow field.
 * Choosing album or camera dismisses the popup and then calls the listener, while cancel and the
 * backdrop only dismiss.
 */
package com.mobile.mbank.launcher.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mobile.mbank.base.utils.NoDoubleClickListener;
import com.mobile.mbank.launcher.R;
import com.mobile.mbank.launcher.utils.PopupWIndowSelectPhotoListen;

/**
 * 相机和相册弹框
 */
public class CustomPopupWindow {

    /**
     * Kept between calls; the click handlers read this field when clicked, so they always dismiss
     * the current window.
     */
    private PopupWindow selectPhotoPopupWindow;

    public void createSelectPhotoPopupWindow(Activity activity, final PopupWIndowSelectPhotoListen popupWIndowSelectPhotoListen){
        // A null activity shows nothing and creates no window.
        if (activity != null){
            LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View selectPhotoView = mLayoutInflater.inflate(R.layout.popupwindow_select_photo_layout, null);
            TextView albumTV = (TextView) selectPhotoView.findViewById(R.id.tv_popupwindow_selectphoto_album);
            TextView takeTv = (TextView) selectPhotoView.findViewById(R.id.tv_popupwindow_selectphoto_take);
            TextView cancelTv = (TextView) selectPhotoView.findViewById(R.id.tv_popupwindow_selectphoto_cancel);
            FrameLayout frameLayout = (FrameLayout) selectPhotoView.findViewById(R.id.fm_select_photo);

            // The window is created only on the first call, and later calls reuse it with the new view.
            if (selectPhotoPopupWindow == null){
                // The final true makes the window focusable, which setFocusable below sets again
                // on every call, including reuse.
                selectPhotoPopupWindow = new PopupWindow(selectPhotoView,WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT, true);
            } else {
                selectPhotoPopupWindow.setContentView(selectPhotoView);
            }
            selectPhotoPopupWindow.setAnimationStyle(R.style.PopupAnimation);
            // A BitmapDrawable with no bitmap draws nothing, so the layout supplies all the
            // visible background.
            selectPhotoPopupWindow.setBackgroundDrawable(new BitmapDrawable());
            selectPhotoPopupWindow.setFocusable(true);
            // Outside touches are off, and a MATCH_PARENT window covers the screen anyway; the
            // fm_select_photo frame takes the part of an outside tap.
            selectPhotoPopupWindow.setOutsideTouchable(false);
            selectPhotoPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Listeners are attached after showing; on the UI thread, clicks are handled only
            // after this method returns, so none are missed.
            selectPhotoPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM,0,0);
            selectPhotoPopupWindow.update();

            cancelTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPhotoPopupWindow.dismiss();
                }
            });

            albumTV.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    // Dismisses first, then calls the listener only if one was passed; with a null
                    // listener the tap just closes the popup.
                    selectPhotoPopupWindow.dismiss();
                    if (popupWIndowSelectPhotoListen!= null){
                        popupWIndowSelectPhotoListen.jumpToAlbum();
                    }
                }
            });

            takeTv.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    selectPhotoPopupWindow.dismiss();
                    if (popupWIndowSelectPhotoListen!= null){
                        popupWIndowSelectPhotoListen.jumpToSysCamera();
                    }
                }
            });

            // The frame behind the buttons acts as a backdrop, and tapping it is the other way,
            // besides cancel, to close the popup without choosing.
            frameLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectPhotoPopupWindow != null){
                        selectPhotoPopupWindow.dismiss();
                    }
                }
            });

        }
    }

}
