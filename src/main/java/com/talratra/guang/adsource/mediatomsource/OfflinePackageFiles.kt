package com.talratra.guang.adsource.mediatomsource

import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import java.io.File

/**
 * 游戏离线包缓存目录（应用内部 files 目录下的游戏根目录，每个游戏一个子目录）的文件列表，供调试页展示
 */
object OfflinePackageFiles {

    class FileItem(private val file: File) {
        fun fileName(): String = file.name

        /** 目录为其下全部文件的大小之和 */
        fun fileSize(): Long = if (file.isDirectory) FileUtils.getLength(file) else file.length()

        fun isDirectory(): Boolean = file.isDirectory

        fun childCount(): Int = file.listFiles()?.size ?: 0
    }

    @JvmStatic
    fun gameRootDir(): File = File(PathUtils.getInternalAppFilesPath())

    /** dir 下的文件与目录，目录在前，同类按名称排序；目录不存在时为空 */
    @JvmStatic
    fun list(dir: File = gameRootDir()): List<FileItem> {
        val files = dir.listFiles() ?: return emptyList()
        return files.sortedWith(compareBy<File>({ !it.isDirectory }, { it.name })).map { FileItem(it) }
    }
}
