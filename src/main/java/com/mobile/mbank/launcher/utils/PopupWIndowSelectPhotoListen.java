/*
 * Declares two no-argument callbacks, jumpToSysCamera and jumpToAlbum, for an implementing class
 * to supply.
 */
package com.mobile.mbank.launcher.utils;

public interface PopupWIndowSelectPhotoListen {
    void jumpToSysCamera();
    void jumpToAlbum();
}
