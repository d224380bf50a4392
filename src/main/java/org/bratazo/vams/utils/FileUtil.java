package org.bratazo.vams.utils;

import java.io.File;

/**
 * 文件操作：移动、建目录、删除
 */
public class FileUtil {

    /**
     * Moves file to path.
     */
    public static boolean ronameTo(String path, File file) {
        return file.renameTo(new File(path));
    }

    /**
     * Makes the folder, parents included, when it is missing.
     */
    public static void mkdirFile(String path) {
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
    }

    /**
     * Deletes the file when it exists.
     */
    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
