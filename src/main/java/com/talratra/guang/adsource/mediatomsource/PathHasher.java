/*
 * Download id generator hashing the write tag and file name, with a directory suffix so a
 * directory and a file sharing names get distinct ids.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

public class PathHasher implements FileDownloadHelper.IdGenerator {
    @Override
    public int generateId(String writeTag, String fileName, boolean isDirectory) {
        // 目录与文件使用不同的格式，避免同名冲突
        if (isDirectory)
            return HashUtils.hash(FileDownloadUtils.formatString("%sp%s@dir", writeTag, fileName)).hashCode();
        else
            return HashUtils.hash(FileDownloadUtils.formatString("%sp%s", writeTag, fileName)).hashCode();
    }

    /**
     * Ignores the slot count and recomputes the id, passing the flag through as the directory
     * flag.
     */
    @Override
    public int transOldId(int slotCount, String writeTag, String fileName, boolean isFlush) {
        return generateId(writeTag, fileName, isFlush);
    }
}
