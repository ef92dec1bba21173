package com.melravan.driverapp.customview.camera.utils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;

/**
 * 文件工具：按路径取文件、创建文件、关闭流
 */
public class FileUtils {

    /**
     * 根据文件路径获取文件，路径为空时返回null
     */
    public static File getFileByPath(final String filePath) {
        return filePath == null || filePath.trim().length() == 0 ? null : new File(filePath);
    }

    /**
     * 判断文件是否存在，不存在则连同父目录一起创建
     */
    public static boolean createOrExistsFile(final File file) {
        if (file == null) return false;
        if (file.exists()) return file.isFile();
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 关闭IO，跳过为null的流
     */
    public static void closeIO(final Closeable... closeables) {
        if (closeables == null) return;
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
