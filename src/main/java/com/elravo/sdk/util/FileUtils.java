package com.elravo.sdk.util;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * 文件读写工具，失败时返回 false / null，不抛异常。
 */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean mkdirs(File dir) {
        return dir != null && (dir.exists() || dir.mkdirs());
    }

    public static boolean deleteFile(File file) {
        return file != null && (!file.exists() || file.delete());
    }

    public static String readFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean writeFile(File file, String content, boolean append) {
        return writeFile(file, content, append, "utf-8");
    }

    public static boolean writeFile(File file, String content, boolean append, String charset) {
        if (file == null) {
            return false;
        }
        File parent = file.getParentFile();
        if (parent != null) {
            mkdirs(parent);
        }
        try (OutputStream out = new FileOutputStream(file, append)) {
            if (content != null) {
                out.write(content.getBytes(Charset.forName(charset)));
            }
            out.flush();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** 把 fromPath 移到 toPath（先尝试重命名，失败则复制后删除）。 */
    public static boolean moveFile(String fromPath, String toPath) {
        File from = new File(fromPath);
        File to = new File(toPath);
        if (!from.exists()) {
            return false;
        }
        if (to.exists() && !to.delete()) {
            return false;
        }
        if (from.renameTo(to)) {
            return true;
        }
        String content = readFile(from);
        return content != null && writeFile(to, content, false) && from.delete();
    }
}
