/*
 * Contract for copying a named asset to a destination path, with a listener told of success, with
 * the new path, or of failure.
 */
package com.mobile.mbank.launcher.widget.es.voghdev.pdfviewpager.library.asset;

public interface CopyAsset {

    public void copy(String filename, String destinationPath);

    public interface Listener {
        void success(String filename, String newFileAbsolutePath);
        void failure(Exception e);
    }
}
