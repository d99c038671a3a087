// Stand-in for the mPaaS framework's DownloadService (the host program): downloads a URL to a file over HTTP in the background.
package com.alipay.mobile.framework.service.common;

import com.alipay.mobile.common.transport.Request;
import com.alipay.mobile.common.transport.Response;
import com.alipay.mobile.common.transport.TransportCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.Executor;

public class DownloadService {
    /** Error code passed to onFailed when the transfer breaks off. */
    public static final int ERROR_IO = 1;

    private final Executor executor;

    public DownloadService(Executor executor) {
        this.executor = executor;
    }

    /**
     * Downloads url to destPath on a background thread, sending the request headers given. The
     * callback runs on that thread: onPreExecute, onProgressUpdate (0 to 1, when the length is
     * known), then onPostExecute with a response for a 2xx answer (null otherwise, the file then
     * being left out), or onFailed when the connection or the file fails.
     */
    public void addDownload(final String url, final String destPath, final Map<String, String> headers,
                            final TransportCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Request request = new Request(url, destPath);
                callback.onPreExecute(request);
                try {
                    int code = download(request, headers, callback);
                    callback.onPostExecute(request, code / 100 == 2 ? new Response() : null);
                } catch (IOException e) {
                    new File(destPath).delete();
                    callback.onFailed(request, ERROR_IO, e.toString());
                }
            }
        });
    }

    private static int download(Request request, Map<String, String> headers, TransportCallback callback)
            throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        try {
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                return code;
            }
            long length = connection.getContentLengthLong();
            File file = new File(request.getPath());
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (length > 0) {
                        callback.onProgressUpdate(request, (double) done / length);
                    }
                }
            }
            return code;
        } finally {
            connection.disconnect();
        }
    }
}
