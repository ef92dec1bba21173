/*
 * Picks where photos go, names them and writes bitmaps there. saveBitmap chains getSaveDir and
 * createPhotoFile, the same two steps other callers use before saving on their own.
 */
package com.melravan.driverapp.functionmodel.camera;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 拍照图片的存放：目录、新照片文件、把Bitmap存成jpg文件
 */
public class CameraUtils {

    /**
     * 获取拍照图片存放的目录：外部媒体目录下的HJZYDRIVER，不可用时为应用的files目录
     */
    public static File getSaveDir(Context context) {
        File[] mediaDirs = context.getExternalMediaDirs();
        // Only the first external media directory is tried; if it is absent or cannot be created,
        // the app's private files directory is used, so a directory is always returned.
        if (mediaDirs != null && mediaDirs.length > 0 && mediaDirs[0] != null) {
            File dir = new File(mediaDirs[0], "HJZYDRIVER");
            dir.mkdirs();
            if (dir.exists()) {
                return dir;
            }
        }
        return context.getFilesDir();
    }

    /**
     * 在目录中创建一个以时间命名的照片文件
     */
    public static File createPhotoFile(File dir) {
        // Milliseconds in the name keep two photos taken in the same second apart; a fixed locale
        // keeps the name format the same on every device.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(System.currentTimeMillis());
        return new File(dir, timeStamp + ".jpg");
    }

    /**
     * 把Bitmap保存为jpg文件，返回该文件
     */
    public static File saveBitmap(Context context, Bitmap bitmap) {
        File file = createPhotoFile(getSaveDir(context));
        try (FileOutputStream fos = new FileOutputStream(file)) {
            // Quality 100. A failed write is only printed and the file is still returned, so
            // callers get a path even when it may be empty or absent.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
