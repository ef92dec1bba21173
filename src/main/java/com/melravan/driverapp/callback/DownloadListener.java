/*
 * Callback contract for a download: total size, progress, downloaded file path, or error message.
 */
package com.melravan.driverapp.callback;

public interface DownloadListener {
    void onTotalSize(Long length);
    void onDownloaded(String filePath);
    void onError(String errorMessage);
    void onProgress(int progress);
}
