/*
 * Exposes the page-scoped H5 bridge actions downloadPdf and savePDF. Both take a base64 PDF string
 * from the page, write it to a cache file on a background RPC executor, and report the file's path
 * back through the bridge. The constructor fills eventList, onPrepare hands that list to the event
 * filter, and getConfig registers the same two actions with the container, so all three must be
 * changed together when an action is added. downloadPdfFile and downloadPdfForService use the same
 * executor-or-callback pattern but return the PDF bytes themselves as base64. Failures from every
 * path go through downloadFail, which replies with errorCode "-1".
 */
package com.mobile.mbank.launcher.h5nebula.plugins;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.MD5Util;
import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.DownloadService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.config.H5PluginConfig;
import com.alipay.mobile.nebula.util.H5Utils;
import com.mobile.mbank.base.utils.FileUtil;
import com.mobile.mbank.base.utils.Utils;
import com.mobile.mbank.launcher.utils.DateUtil;
import com.mobile.mbank.launcher.utils.PdfDownloadUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class H5PdfDownloadApiPlugin extends H5SimplePlugin {
    private static final String TAG = "H5PdfDownloadApiPlugin";
    /**
     * Action names the filter routes to this plugin; filled once in the constructor and passed to
     * the filter in onPrepare.
     */
    private List<String> eventList = new ArrayList<String>();

    public H5PdfDownloadApiPlugin() {
        eventList.add("downloadPdf");
        eventList.add("savePDF");
    }

    /**
     * Registration read by the container: the plugin is created per page and bound to the same two
     * actions that the constructor puts in eventList.
     */
    public static H5PluginConfig getConfig()
    {
        H5PluginConfig config = new H5PluginConfig();
        config.bundleName = "com-mobile-mbank-launcher-mobilebank";
        config.className = H5PdfDownloadApiPlugin.class.getName();
        config.scope = "page";
        config.setEvents("downloadPdf");
        config.setEvents("savePDF");
        return config;
    }

    /**
     * Both actions share the base64-to-file implementation, and the method returns true even for
     * actions it does not recognise.
     */
    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
        switch (event.getAction()) {
            case "downloadPdf":
            case "savePDF":
                downloadPdfFile2(event, bridgeContext);
                break;
            default:
                break;
        }
        return true;
    }


    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.setEventsList(eventList);
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    /**
     * 从assets目录中读取图片
     */
    public static Bitmap getImageFromAssetsFile(Context context, String fileName)
    {
        // Opens fileName relative to the app's assets and decodes it as a bitmap. On an
        // IOException it prints the trace and returns null, and BitmapFactory also yields null for
        // a stream it cannot decode, so callers must expect null.
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try
        {
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return image;

    }

    public void downloadPdfFile(final H5Event event, final H5BridgeContext h5BridgeContext) {
        // The bitmap is inserted into the media store only when decoding succeeded; otherwise
        // imageUrl stays null and the empty string is parsed, so uri is never null.
        Bitmap mBitmap = getImageFromAssetsFile(event.getActivity(), "file:///android_asset/budongchandengjibiao.pdf");
        String imageUrl = mBitmap != null ? MediaStore.Images.Media.insertImage(event.getActivity().getContentResolver(), mBitmap, null,null) : null;
        Uri uri = Uri.parse(imageUrl != null ? imageUrl : "");

        // Gateway host and port come from manifest meta-data; if the package lookup throws, both
        // stay empty strings and the failure is only printed.
        String mmtcGW = "";
        String mmtcPort = "";
        try {
            mmtcGW = Utils.getMetaData(event.getActivity(), "rome.mmtc.gw");
            mmtcPort = Utils.getMetaData(event.getActivity(), "rome.mmtc.port");
            LoggerFactory.getTraceLogger().debug(TAG, "mmtc gw " +mmtcGW+" mmtc port "+mmtcPort);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        uri.getHost();
        uri.getPort();

        // The download and base64 encoding run on the RPC executor rather than the caller's
        // thread, and the reply is sent from that worker thread.
        TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception while downloading or encoding, including a null result
                    // reaching encodeToString, is logged and turned into the errorCode "-1" reply.
                    byte[] data = PdfDownloadUtil.download("file:///android_asset/budongchandengjibiao.pdf", false);
                    LoggerFactory.getTraceLogger().info(TAG, "download encodeToString start "+System.currentTimeMillis());
                    String data64 = Base64.encodeToString(data, Base64.DEFAULT);
                    LoggerFactory.getTraceLogger().info(TAG, "download encodeToString end "+System.currentTimeMillis());

                    // With a null bridge context nobody is waiting, so the result is dropped. The
                    // success reply carries data, errorCode "0" and an empty errorMsg.
                    if(h5BridgeContext != null) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("data", data64);
                        jsonObject.put("errorCode", "0");
                        jsonObject.put("errorMsg", "");
                        h5BridgeContext.sendBridgeResult(jsonObject);
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().print(TAG, e);
                    downloadFail(h5BridgeContext);
                }
            }
        });


    }

    /**
     * H5传递base64字符串至客户端，客户端通过base64字符串保存pdf
     */
    public void downloadPdfFile2(final H5Event event, final H5BridgeContext h5BridgeContext) {
        // The parameter is read on the calling thread and captured by the runnable, so the worker
        // never touches the event itself.
        final String pdfBase64 = H5Utils.getString(event.getParam(), "pdfBase64");

        TaskScheduleService taskScheduleService = (TaskScheduleService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName());
        taskScheduleService.acquireExecutor(TaskScheduleService.ScheduleType.RPC).execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The cache name is the MD5 of DateUtil.getTransTime() plus ".pdf", so it
                    // depends on the time of the call and not on the PDF content. getCacheFile
                    // places it under the gjzw_pdf cache folder.
                    String fileName = MD5Util.encrypt(DateUtil.getTransTime())+".pdf";
                    File pdfFile = FileUtil.getCacheFile(LauncherApplicationAgent.getInstance().getApplicationContext(), "gjzw_pdf", fileName);

                    // The base64 text is decoded straight into that path. The page receives
                    // downloadPath only if this call returns without throwing; otherwise the catch
                    // below sends errorCode "-1".
                    PdfDownloadUtil.decoderBase64File(pdfBase64, pdfFile.getAbsolutePath());

                    LoggerFactory.getTraceLogger().info(TAG, "download encodeToString start "+System.currentTimeMillis());
                    LoggerFactory.getTraceLogger().info(TAG, "download encodeToString end "+System.currentTimeMillis());

                    if(h5BridgeContext != null) {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("errorCode", "0");
                        jsonObject.put("errorMsg", "");
                        jsonObject.put("downloadPath", pdfFile.getAbsolutePath());
                        h5BridgeContext.sendBridgeResult(jsonObject);
                    }
                } catch (Exception e) {
                    LoggerFactory.getTraceLogger().print(TAG, e);
                    downloadFail(h5BridgeContext);
                }
            }
        });


    }

    /**
     * Fetches the PDF at the page's url through DownloadService after swapping the url's host for
     * the meta-data gateway host and port. It then returns the whole file as base64 and deletes
     * the local copy.
     */
    public void downloadPdfForService(final H5Event event, final H5BridgeContext h5BridgeContext) {
        String path = event.getParam().getString("url");
        DownloadService downloadService = (DownloadService) LauncherApplicationAgent.getInstance().getMicroApplicationContext().findServiceByInterface(DownloadService.class.getName());

        String mmtcGW = "";
        String mmtcPort = "";
        try {
            mmtcGW = Utils.getMetaData(event.getActivity(), "rome.mmtc.gw");
            mmtcPort = Utils.getMetaData(event.getActivity(), "rome.mmtc.port");
            LoggerFactory.getTraceLogger().debug(TAG, "mmtc gw " +mmtcGW+" mmtc port "+mmtcPort);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Both the service and a non-empty url are required; otherwise the page gets errorCode
        // "-1" at once and no download starts.
        if (downloadService != null && !TextUtils.isEmpty(path)) {
            Uri uri = Uri.parse(path);
            String host = uri.getHost();
            uri.getPort();

            String url = path.replace(host, mmtcGW +":"+mmtcPort);
            LoggerFactory.getTraceLogger().debug(TAG, "mmtc url "+url);

            // The cache file is named by the MD5 of the rewritten url, so repeated requests for
            // the same url target the same file.
            String fileName = MD5Util.encrypt(url);
            final File pdfFile = FileUtil.getCacheFile(LauncherApplicationAgent.getInstance().getApplicationContext(), "gjzw_pdf", fileName);

            // A null file from getCacheFile fails the request before any download is queued.
            if (pdfFile != null) {
                // Of the callbacks, only onPreExecute and onProgressUpdate leave the page without
                // a reply. The others each send at most one result, and none is sent when the
                // bridge context is null.
                downloadService.addDownload(url, pdfFile.getPath(), null, new TransportCallback() {
                    @Override
                    public void onCancelled(Request request) {
                        LoggerFactory.getTraceLogger().info(TAG, "pdf download cancel");
                        downloadFail(h5BridgeContext);
                    }

                    @Override
                    public void onPreExecute(Request request) {
                        LoggerFactory.getTraceLogger().info(TAG, "pdf download onPreExecute "+request);
                    }

                    @Override
                    public void onPostExecute(Request request, Response response) {
                        // A null response is treated as failure. When a response arrives but there
                        // is no bridge context, the downloaded file is left on disk untouched.
                        if (response != null) {

                            if (h5BridgeContext != null) {
                                if (pdfFile != null && pdfFile.exists()) {
                                    // The file is read in 1 KB chunks into an array sized from
                                    // pdfFile.length(). For example, a 2500-byte file arrives as
                                    // chunks of 1024, 1024 and 452 bytes, and index ends at 2500.
                                    byte[] buffer = new byte[1024];
                                    byte[] data = new byte[(int)pdfFile.length()];
                                    int length;
                                    int index = 0;
                                    FileInputStream fileInputStream = null;
                                    try {
                                        fileInputStream = new FileInputStream(pdfFile);
                                        while ((length=fileInputStream.read(buffer)) > 0) {
                                            System.arraycopy(buffer, 0, data, index, length);
                                            index += length;
                                        }
                                    } catch (Exception e) {
                                        // A read error nulls data, so the finally block reports
                                        // failure instead of sending a partly filled array.
                                        e.printStackTrace();
                                        data = null;
                                    } finally {
                                        if (fileInputStream != null) {
                                            try {
                                                fileInputStream.close();
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        // The finally block closes the stream, deletes the cached
                                        // file and sends one reply, so on this path the file does
                                        // not outlive the callback. A zero-length file leaves data
                                        // empty and counts as failure.
                                        pdfFile.delete();
                                        if(data != null  && data.length > 0) {
                                            // Base64.DEFAULT wraps the output with line breaks,
                                            // and unlike the other success replies this one
                                            // carries only data, without errorCode or errorMsg.
                                            String data64 = Base64.encodeToString(data, Base64.DEFAULT);
                                            JSONObject jsonObject = new JSONObject();
                                            jsonObject.put("data", data64);
                                            h5BridgeContext.sendBridgeResult(jsonObject);
                                        } else {
                                            downloadFail(h5BridgeContext);
                                        }
                                    }
                                } else {
                                    downloadFail(h5BridgeContext);
                                }
                            }
                        } else {
                            LoggerFactory.getTraceLogger().info(TAG, "pdf download onPostExecute response error");
                            downloadFail(h5BridgeContext);
                        }
                    }

                    @Override
                    public void onProgressUpdate(Request request, double progress) {
                        LoggerFactory.getTraceLogger().debug(TAG, "pdf download onProgressUpdate "+request+" "+progress);
                    }

                    @Override
                    public void onFailed(Request request, int errorCode, String errorMessage) {
                        LoggerFactory.getTraceLogger().info(TAG, "pdf download fail "+errorCode+" "+errorMessage);
                        downloadFail(h5BridgeContext);
                    }
                });
            } else {
                downloadFail(h5BridgeContext);
            }

        } else {
            downloadFail(h5BridgeContext);
        }
    }

    /**
     * Shared failure reply with errorCode "-1" and an empty errorMsg. A null context makes it a
     * no-op, which lets every caller pass its context without checking.
     */
    private void downloadFail(H5BridgeContext h5BridgeContext) {
        if (h5BridgeContext != null) {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("errorCode", "-1");
            jsonObject.put("errorMsg", "");
            h5BridgeContext.sendBridgeResult(jsonObject);
        }
    }

}
