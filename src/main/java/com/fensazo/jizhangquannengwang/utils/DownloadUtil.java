/*
 * A malformed URL is caught while the request is built and reported through onDownloadFailed on
 * the caller's own thread. Otherwise OkHttp runs the request in the background. The body is
 * streamed to a file named after the URL's last path segment, inside saveDir under the external
 * storage root. Progress is reported as a whole percent when the length is known.
 */
package com.fensazo.jizhangquannengwang.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file (the update package) into a folder of external storage, reporting progress.
 * The listener is called on OkHttp's thread.
 */
public class DownloadUtil {
    /**
     * Lazily created and shared, so every download goes through one OkHttpClient.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient = new OkHttpClient();

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    /**
     * @param url     the file's address
     * @param saveDir the folder under external storage
     */
    public void download(final String url, final String saveDir, final OnDownloadListener listener) {
        Request request;
        try {
            // Request.Builder.url throws for text that is not an http or https URL.
            request = new Request.Builder().url(url).build();
        } catch (Exception e) {
            LogUtils.i("下载地址无效:" + url);
            listener.onDownloadFailed();
            return;
        }
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    listener.onDownloadFailed();
                    return;
                }
                File dir = new File(Environment.getExternalStorageDirectory(), saveDir);
                // For a URL ending in /app.apk the file is app.apk. A URL ending in a slash gives
                // an empty name, which falls back to download.apk.
                String name = url.substring(url.lastIndexOf('/') + 1);
                File file = new File(dir, name.isEmpty() ? "download.apk" : name);
                byte[] buf = new byte[2048];
                // contentLength is -1 when the server sends no length, and then no progress is
                // reported.
                long total = body.contentLength();
                long sum = 0;
                try {
                    // mkdirs also creates missing parent folders; if the folder cannot be created,
                    // the IOException path is taken.
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("cannot create " + dir);
                    }
                    try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                        int len;
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            if (total > 0) {
                                // sum is a long, so sum * 100 cannot overflow for large files;
                                // 2048 of 4096 bytes gives 50.
                                listener.onDownloading((int) (sum * 100 / total));
                            }
                        }
                    }
                    // Called after both streams are closed, so the file is complete when the
                    // listener sees it.
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    LogUtils.i("下载失败:" + e.getMessage());
                    listener.onDownloadFailed();
                } finally {
                    response.close();
                }
            }
        });
    }

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed();
    }
}
