/*
 * Shows a contract document whose URL arrives as an intent extra. Once initData reads the extra
 * and the storage permission is granted, initReader creates a TbsReaderView. downloadAndOpenFile
 * then saves the file into a "contractfiles" folder on external storage, or reuses a copy already
 * there. After that, openFile puts the reader into the root layout and opens the local file by its
 * extension. A denied permission or a failed download shows a toast and finishes the activity,
 * while the bound X5WebView follows the activity's pause, resume and destroy.
 */
package com.melravan.driverapp.functionmodel.pdf;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.R;
import com.melravan.driverapp.base.BaseVerticalActivity;
import com.melravan.driverapp.thirdpartymodule.tencent.X5WebView;
import com.melravan.driverapp.utils.DialogFactory;
import com.melravan.driverapp.utils.DownloadApk;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

import org.jetbrains.annotations.NotNull;

public class ActivityPdf extends BaseVerticalActivity {
    @BindView(R.id.activity_pdf_x5webview)
    public X5WebView x5webview;
    @BindView(R.id.activity_pdf_cl_root)
    public ConstraintLayout clRoot;

    /**
     * Null until permission is granted and initReader runs, which is why onDestroy checks it
     * before calling onStop.
     */
    public TbsReaderView readerView;
    /**
     * Passed to the reader view when it is created; every action it reports is ignored.
     */
    public TbsReaderView.ReaderCallback readerCallback = (actionType, args, result) -> {

    };

    public DownloadApk downloadApk;

    /**
     * Stays empty when the intent lacks the extra, and initReader then skips the download
     * entirely.
     */
    public String pdfUrl = "";

    /**
     * Built during construction, so it uses that thread's looper; returning false lets the
     * Handler's own handleMessage also receive the message.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NotNull Message message) {
            if (message.what == 1001) {
                x5webview.loadUrl(pdfUrl);
            }
            return false;
        }
    });

    private void downloadAndOpenFile() {
        // openFile rebuilds this same folder and name from pdfUrl instead of receiving the file,
        // so both places must agree.
        String fileSavePath = Environment.getExternalStorageDirectory() + "/" + "contractfiles";
        File fileSaveFile = new File(fileSavePath);

        if (!fileSaveFile.exists()) {
            fileSaveFile.mkdirs();
        }

        File file = new File(fileSaveFile, getFileName(pdfUrl));

        LogUtils.dTag("FileDownloader", fileSaveFile.exists(), file.exists());

        // A file with the same name from an earlier visit is opened straight away, e.g. a second
        // request for ".../contract.pdf" skips the network.
        if (file.exists()) {
            openFile();
            return;
        }

        FileDownloader.getImpl().create(pdfUrl).setForceReDownload(true).setPath(file.getAbsolutePath()).setListener(new FileDownloadListener() {
            @Override
            public void paused(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                LogUtils.eTag("FileDownloader", "startpaused");
            }

            @Override
            public void pending(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
                // The loading dialog shown here is dismissed in completed or error, whichever ends
                // the task.
                DialogFactory.getInstance().showLoading(ActivityPdf.this, "合同加载中...");
                LogUtils.eTag("FileDownloader", "startpending");
            }

            @Override
            public void completed(BaseDownloadTask baseDownloadTask) {
                DialogFactory.getInstance().dismissDialog();
                openFile();
                LogUtils.eTag("FileDownloader", "startcompleted");
            }

            @Override
            public void progress(BaseDownloadTask baseDownloadTask, int soFarBytes, int totalBytes) {
            }

            @Override
            public void warn(BaseDownloadTask baseDownloadTask) {
                LogUtils.eTag("FileDownloader", "startwarn");
            }

            @Override
            public void error(BaseDownloadTask baseDownloadTask, Throwable throwable) {
                DialogFactory.getInstance().dismissDialog();
                LogUtils.eTag("FileDownloader", "starterror", throwable.getMessage());
                showToast("加载失败，请重试");
                // A failed download leaves nothing to display, so the screen closes after the
                // toast.
                finish();
            }
        }).start();
    }

    /**
     * Runs only from the permission callback, so the reader view exists before any path can reach
     * openFile.
     */
    private void initReader() {
        readerView = new TbsReaderView(this, readerCallback);
        if (!StringUtils.isEmpty(pdfUrl)) {
            downloadAndOpenFile();
        }
    }

    private void openFile() {
        // The reader is added to the layout on every call, filling the root with match-parent
        // size.
        clRoot.addView(readerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        String filePath = Environment.getExternalStorageDirectory() + "/" + "contractfiles" + "/" + getFileName(pdfUrl);
        if (!new File(filePath).exists()) {
            showToast("文件不存在");
        }

        Bundle bundle = new Bundle();
        bundle.putString("filePath", filePath);
        bundle.putString("tempPath", filePath);
        // The file opens only when preOpen accepts the extension, e.g. "pdf" taken from
        // ".../contract.pdf"; otherwise the added reader view stays empty.
        boolean result = readerView.preOpen(getFileExtension(getFileName(pdfUrl)), false);
        if (result) {
            readerView.openFile(bundle);
        }
    }

    /**
     * With "a.v2.pdf", lastIndexOf gives 4, so "pdf" is returned; a name with no dot gives -1 + 1
     * = 0 and the whole name comes back.
     */
    private String getFileExtension(String fileName) {
        return fileName.substring(fileName.lastIndexOf(".") + 1);
    }

    private String getFileName(String pathandname) {
        String fileName = null;
        try {
            int start = pathandname.lastIndexOf("/");
            fileName = pathandname.substring(start + 1);
        } finally {
            // Fall back to a timestamp when the URL ends without a file name
            if (StringUtils.isEmpty(fileName)) {
                fileName = String.valueOf(System.currentTimeMillis());
            }
        }
        return fileName;
    }

    @Override
    public void onBackClick() {
        ActivityUtils.finishActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf;
    }

    @Override
    public void initView() {

    }

    /**
     * Pending 1001 messages are removed before the handler is dropped, so no queued loadUrl
     * reaches the web view after it is destroyed below.
     */
    @Override
    public void onDestroy() {
        handler.removeMessages(1001);
        handler = null;
        x5webview.reload();
        x5webview.clearCache(true);
        x5webview.clearFormData();
        x5webview.destroy();
        if (readerView != null) {
            readerView.onStop();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        x5webview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        x5webview.onResume();
    }

    /**
     * Views are bound here before anything touches them; the permission result then either starts
     * the reader or closes the screen.
     */
    @Override
    public void initData() {
        ButterKnife.bind(this);
        if (getIntent().hasExtra("HJZYDRIVER_PDFURL")) {
            pdfUrl = getIntent().getStringExtra("HJZYDRIVER_PDFURL");
        }

        // requestEachCombined emits a single result that counts as granted only when every
        // requested permission was granted.
        new RxPermissions(this).requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {

                    if (permission.granted) {
                        initReader();
                    } else {
                        showToast("您拒绝了权限，无法查看合同！");
                        finish();
                    }
                });

        setCenterTitle("运输服务合同");
        setBackTitle(true, "");
    }

    @Override
    public void loadData() {
    }
}
