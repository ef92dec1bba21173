/*
 * Stand-in for Tencent's TBS (X5) file reader (com.tencent.tbs), whose reader engine is downloaded
 * by the SDK at run time and cannot be had here. preOpen accepts the document types TBS reads;
 * openFile shows the file's name and size, or says that it is missing, and reports the opening to
 * the callback.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private static final List<String> TYPES = Arrays.asList(
            "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt", "epub");

    private final ReaderCallback callback;
    private final TextView text;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        this.callback = callback;
        setBackgroundColor(Color.WHITE);
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Whether the reader can open files of this type (extension). */
    public boolean preOpen(String type, boolean force) {
        return type != null && TYPES.contains(type.toLowerCase(Locale.ROOT));
    }

    /** Opens the file at the bundle's "filePath". */
    public void openFile(Bundle bundle) {
        String path = bundle == null ? null : bundle.getString("filePath");
        File file = path == null ? null : new File(path);
        if (file != null && file.isFile()) {
            text.setText(file.getName() + "\n" + file.length() + " B");
        } else {
            text.setText("文件不存在");
        }
        if (callback != null) callback.onCallBackAction(0, path, file != null && file.isFile());
    }

    /**
     * This is empty in this stub, while the SDK's reader view releases its reader engine when
     * onStop is called.
     */
    public void onStop() {
    }
}
