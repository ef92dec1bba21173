/*
 * Static pass-throughs to AndroidUtilCode's FileUtils and CloseUtils, so callers in this package
 * use these names without importing the library classes.
 */
package com.melravan.driverapp.customview.camera.utils;

import com.blankj.utilcode.util.CloseUtils;

import java.io.Closeable;
import java.io.File;

/**
 * The file helpers ImageUtils uses, over AndroidUtilCode's FileUtils and CloseUtils.
 */
public class FileUtils {

    /**
     * null for a blank path.
     */
    public static File getFileByPath(String filePath) {
        // Fully qualified because this class is also named FileUtils.
        return com.blankj.utilcode.util.FileUtils.getFileByPath(filePath);
    }

    /**
     * Makes the file (and its folders) unless it is there; false if it cannot.
     */
    public static boolean createOrExistsFile(File file) {
        return com.blankj.utilcode.util.FileUtils.createOrExistsFile(file);
    }

    /**
     * Closes each one that is not null; an IOException on close is printed.
     */
    public static void closeIO(Closeable... closeables) {
        CloseUtils.closeIO(closeables);
    }
}
