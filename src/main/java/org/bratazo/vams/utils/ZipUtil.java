package org.bratazo.vams.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 把文件压缩成zip包
 */
public class ZipUtil {

    /**
     * Writes a zip at zipPath holding each listed file under its own file name, with no folders.
     */
    public static void zip(String zipPath, List<String> fileNames) throws IOException {
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipPath))) {
            for (String name : fileNames) {
                File file = new File(name);
                out.putNextEntry(new ZipEntry(file.getName()));
                Files.copy(file.toPath(), out);
                out.closeEntry();
            }
        }
    }
}
