/*
 * Writes bitmaps to image files and turns NV21 camera frames into bitmaps. Every saveBitmap
 * overload ends in the File-based one that takes recycleFlag. That method checks the bitmap and
 * target file, then compresses the bitmap at quality 100 through a buffered stream and closes the
 * stream. The path overloads first resolve the path with FileUtils.getFileByPath, and the
 * overloads without the flag keep the bitmap alive. yuvToBitmap encodes the frame to an in-memory
 * JPEG with YuvImage and decodes that JPEG back into a bitmap.
 */
package com.melravan.driverapp.customview.camera.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {

    /**
     * 将bitmap数据保存为图片文件
     *
     * @param bitmap bitmap数据
     * @param path   文件路径
     * @param format 图片格式
     * @return 是否成功
     */
    public static boolean saveBitmap(final Bitmap bitmap,
                                     final String path,
                                     final Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, FileUtils.getFileByPath(path), format, false);
    }

    /**
     * 将bitmap数据保存为图片文件
     *
     * @param bitmap bitmap数据
     * @param file   文件
     * @param format 图片格式
     * @return 是否成功
     */
    public static boolean saveBitmap(final Bitmap bitmap,
                                     final File file,
                                     final Bitmap.CompressFormat format) {
        return saveBitmap(bitmap, file, format, false);
    }

    /**
     * 将bitmap数据保存为图片文件
     *
     * @param bitmap      bitmap数据
     * @param path        文件路径
     * @param format      图片格式
     * @param recycleFlag 是否回收
     * @return 是否成功
     */
    public static boolean saveBitmap(final Bitmap bitmap,
                                     final String path,
                                     final Bitmap.CompressFormat format,
                                     final boolean recycleFlag) {
        return saveBitmap(bitmap, FileUtils.getFileByPath(path), format, recycleFlag);
    }

    /**
     * 将bitmap数据保存为图片文件
     */
    public static boolean saveBitmap(final Bitmap bitmap,
                                     final File file,
                                     final Bitmap.CompressFormat format,
                                     final boolean recycleFlag) {
        // Returns false before opening any stream when the bitmap is null or has zero width or
        // height, or when the file can't be created or found.
        if (isEmptyBitmap(bitmap) || !FileUtils.createOrExistsFile(file)) {
            return false;
        }
        BufferedOutputStream os = null;
        boolean ret = false;
        System.out.println(bitmap.getWidth() + ", " + bitmap.getHeight());
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            // The method returns the result of compress, so a failed encode reports false even
            // though no exception was thrown.
            ret = bitmap.compress(format, 100, os);
            // Recycling runs after compress whether or not it succeeded. It is skipped if opening
            // the file stream throws.
            if (recycleFlag && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeIO(os);
        }
        return ret;
    }

    public static boolean isEmptyBitmap(final Bitmap src) {
        return src == null || src.getWidth() == 0 || src.getHeight() == 0;
    }

    public static Bitmap yuvToBitmap(byte[] data, int mImageWidth, int mImageHeight){
        // Expects data to hold an NV21 frame of exactly the given width and height. Null strides
        // let YuvImage derive the row strides from the width.
        YuvImage img = new YuvImage(data, ImageFormat.NV21, mImageWidth, mImageHeight, null);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream(data.length);
        // The whole frame is encoded at quality 100. Returns null when JPEG encoding fails, and
        // decodeByteArray can also return null for undecodable bytes.
        if (img.compressToJpeg(new Rect(0, 0, mImageWidth, mImageHeight), 100, outputStream)) {
            byte[] newData = outputStream.toByteArray();
            return BitmapFactory.decodeByteArray(newData, 0, newData.length);
        }
        return null;
    }
}
