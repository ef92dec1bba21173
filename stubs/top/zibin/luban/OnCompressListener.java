/*
 * Stand-in for Luban (top.zibin:Luban), which no registry serves: told, on the main thread, when a
 * compression starts, what file it made, or why it failed.
 */
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
