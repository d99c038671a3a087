/*
 * Shows a full-screen sheet at the bottom of an activity's window with album, camera and cancel
 * choices. The album and camera choices close the sheet first and then call the optional listener.
 * Tapping the surrounding frame or cancel only closes the sheet.
 */
package com.mobile.mbank.common.api.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mobile.mbank.common.api.R;
import com.mobile.mbank.common.api.popupwindow.listener.NoDoubleClickListener;
import com.mobile.mbank.common.api.popupwindow.listener.PopupWIndowSelectPhotoListen;

public class CustomPopupWindow {


    /**
     * Created on the first call and reused by every later call on this object.
     */
    private PopupWindow selectPhotoPopupWindow;

    public void createSelectPhotoPopupWindow(Activity activity, final PopupWIndowSelectPhotoListen popupWIndowSelectPhotoListen) {
        // With no activity there is no window to anchor to, so nothing is shown.
        if (activity == null) return;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popupwindow_select_photo_layout, null);
        TextView tvPopupwindowSelectphotoAlbum = (TextView) view.findViewById(R.id.tv_popupwindow_selectphoto_album);
        TextView tvPopupwindowSelectphotoTake = (TextView) view.findViewById(R.id.tv_popupwindow_selectphoto_take);
        TextView tvPopupwindowSelectphotoCancel = (TextView) view.findViewById(R.id.tv_popupwindow_selectphoto_cancel);
        FrameLayout layout = (FrameLayout) view.findViewById(R.id.fm_select_photo);
        if (selectPhotoPopupWindow == null) {
            // MATCH_PARENT in both directions with focus makes the popup cover the whole screen
            // and take key input.
            selectPhotoPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        }
        selectPhotoPopupWindow.setAnimationStyle(R.style.PopupAnimation);
        // An empty drawable gives the window a background, which some PopupWindow versions need
        // before the back key dismisses it.
        selectPhotoPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        selectPhotoPopupWindow.setFocusable(true);
        // Touches outside are not used for dismissal. Because the window fills the screen, the
        // frame handler below is what closes it on a tap in the shaded area.
        selectPhotoPopupWindow.setOutsideTouchable(false);
        selectPhotoPopupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        selectPhotoPopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        selectPhotoPopupWindow.update();
        tvPopupwindowSelectphotoCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPhotoPopupWindow.dismiss();
            }
        });
        tvPopupwindowSelectphotoAlbum.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // The sheet is dismissed before the listener runs, so the album or camera screen
                // opens with the sheet already gone.
                selectPhotoPopupWindow.dismiss();
                if (popupWIndowSelectPhotoListen != null) {
                    popupWIndowSelectPhotoListen.jumpToAlbum();
                }
            }
        });
        tvPopupwindowSelectphotoTake.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                selectPhotoPopupWindow.dismiss();
                if (popupWIndowSelectPhotoListen != null) {
                    popupWIndowSelectPhotoListen.jumpToSysCamera();
                }
            }
        });
        // The frame behind the buttons acts as the tap-to-close backdrop.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectPhotoPopupWindow != null)
                    selectPhotoPopupWindow.dismiss();
            }
        });
    }

}
