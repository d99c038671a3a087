/*
 * Callback for a photo-source choice: open the system album or the system camera.
 */
package com.mobile.mbank.common.api.popupwindow.listener;

public interface PopupWIndowSelectPhotoListen {
    /**
     * 系统相册
     */
    void jumpToAlbum();

    /**
     * 系统相机
     */
    void jumpToSysCamera();
}
