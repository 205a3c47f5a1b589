package com.quanenia.studentloanfamilyinfo.utils.common;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件工具
 */
public class FileUtils {

    /**
     * Writes data to the file at path, making its folders and replacing what was there. A failed
     * write is only logged; the caller checks whether the file exists.
     */
    public static void write2SDCard(String path, byte[] data) {
        File file = new File(path);
        File dir = file.getParentFile();
        // A path with no folder part has no parent, so nothing is created.
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            // Opening truncates an existing file, so a failed write can leave it empty or partial.
            out = new FileOutputStream(file);
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closed in finally so the file handle is released even when write throws.
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
