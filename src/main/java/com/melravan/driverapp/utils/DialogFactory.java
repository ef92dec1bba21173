/*
 * Keeps one shared progress dialog in a singleton held by a nested holder class, so screens can
 * show and hide a loading indicator. The showLoading overloads fill in defaults and all end in
 * showProgressDialog, which reuses the cached dialog only while the caller's context matches and
 * otherwise builds a new one. dismissDialog and the auto-close dismiss listener both clear the
 * cached dialog, so the next show starts fresh.
 */
package com.melravan.driverapp.utils;

import android.content.Context;
import android.content.DialogInterface;

import java.lang.ref.WeakReference;

import com.melravan.driverapp.customview.customview.ProgressBarDialog;

public class DialogFactory {

    public ProgressBarDialog progressDialog;

    /**
     * This weak reference does not stop the context from being collected; it is used only to
     * compare identity with the next caller's context.
     */
    private WeakReference<Context> dialogContext;

    /**
     * A private constructor, so the only instance is the one in the holder.
     */
    private DialogFactory() {

    }

     public static DialogFactory getInstance() {
        return SingleDialogHolder.getInstance();
    }

    public static class SingleDialogHolder {
        public static final DialogFactory INSTANCE = new DialogFactory();

         public static DialogFactory getInstance() {
            return INSTANCE;
        }
    }

    public void showLoading(Context context) {
        // Uses the default loading message, not cancelable.
        showLoading(context, "请稍后...");
    }

    public void showLoading(Context context, String message) {
        showLoading(context, message, false);
    }

    public void showLoading(Context context, boolean cancelable) {
        // A null message with the given cancel flag.
        showLoading(context, null, cancelable);
    }

    public void showLoading(Context context, String message, boolean cancelable) {
        showLoading(context, null, message, cancelable);
    }

    public void showLoading(Context context, String title, String message, boolean cancelable) {
        // No custom dismiss listener is passed.
        showProgressDialog(context, title, message, cancelable, null);
    }

    public void showProgressDialog(Context context, String title, String message,
                                   boolean cancelable, SimpleDialogDismissListener listener) {
        // A cached dialog is reused only for the same context it was built with; a call with
        // another context builds a new dialog.
        if (progressDialog != null && (dialogContext == null || dialogContext.get() != context)) {
            // If the weak reference was cleared, get() returns null, which never equals a non-null
            // context, so the dialog is rebuilt as well.
            progressDialog = null;
        }
        if (progressDialog == null) {
            ProgressBarDialog.Builder builder = new ProgressBarDialog.Builder(context);
            builder.setMessage(message);
            progressDialog = builder.create();
            dialogContext = new WeakReference<>(context);
        }
        // These are applied on every call, so a reused dialog shows the latest title, message and
        // cancel flag.
        progressDialog.setTitle(title);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(cancelable);
        // A caller's listener wins. A cancelable dialog without one gets the auto-close listener
        // so a user dismissal clears the cache. Otherwise the dismiss listener is left unchanged.
        if (listener != null) {
            progressDialog.setOnDismissListener(listener);
        } else if (cancelable) {
            progressDialog.setOnDismissListener(new SimpleDialogDismissListener(true));
        }

        progressDialog.show();
    }

    public void dismissDialog() {
        if(progressDialog != null) {
            progressDialog.dismiss();
            // Clearing the field makes the next show build a new dialog.
            progressDialog = null;
        }
    }

    /**
     * An inner class, not a static one, so it can clear the factory's progressDialog field; with
     * autoClose false it does nothing.
     */
    public class SimpleDialogDismissListener implements DialogInterface.OnDismissListener {
        public boolean autoClose;

        public SimpleDialogDismissListener(boolean autoClose) {
            this.autoClose = autoClose;
        }

        public SimpleDialogDismissListener() {
            this(false);
        }

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (autoClose && null != progressDialog) {
                progressDialog = null;
            }
        }
    }

}
