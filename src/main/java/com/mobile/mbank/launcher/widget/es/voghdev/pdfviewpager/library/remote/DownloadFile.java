/*
 * Contract for downloading a URL to a local path, with a listener told of progress as a done/total
 * pair, of success, or of failure.
 */
package com.mobile.mbank.launcher.widget.es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    void download(String url, String destinationPath);

    interface Listener {
        void onSuccess(String url, String destinationPath);
        void onFailure(Exception e);
        void onProgressUpdate(int progress, int total);
    }
}
