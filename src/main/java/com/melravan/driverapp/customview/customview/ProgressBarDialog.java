/*
 * A dialog that shows a single message, built from the progress_dialog layout with the
 * ProgressDialog style. It cannot be cancelled, and its window is stretched to full screen width
 * when created. Builder collects a message and passes it to setMessage in create.
 */
package com.melravan.driverapp.customview.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.melravan.driverapp.R;

public class ProgressBarDialog extends AppCompatDialog {
    /**
     * Looked up once in initView; setMessage writes to it, before or after the dialog is shown.
     */
    public TextView messageView;

    public ProgressBarDialog(Context context) {
        this(context, 0);
    }

    public ProgressBarDialog(Context context, int themeResId) {
        super(context, R.style.ProgressDialog);
        initView();
    }

    private void initView() {
        @SuppressLint("InflateParams") View mView = LayoutInflater.from(getContext()).inflate(R.layout.progress_dialog, null);
        messageView = mView.findViewById(R.id.tv_message);
        addContentView(mView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Because the dialog is not cancelable, the caller has to dismiss it.
        setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The width can only be changed once a window exists; without one the default size stays.
        if (getWindow() == null) {
            return;
        }
        WindowManager.LayoutParams mParams = getWindow().getAttributes();
        mParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(mParams);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    public static class Builder {
        public Context context;
        public CharSequence message;

        public Builder(Context context) {
            this.context = context;
        }

        public ProgressBarDialog.Builder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public ProgressBarDialog create() {
            ProgressBarDialog mDialog = new ProgressBarDialog(context);
            // setMessage runs on the new dialog, so a Builder without a message leaves the text
            // view empty.
            mDialog.setMessage(message);
            return mDialog;
        }
    }
}
