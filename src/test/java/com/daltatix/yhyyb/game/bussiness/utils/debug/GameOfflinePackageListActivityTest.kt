package com.daltatix.yhyyb.game.bussiness.utils.debug

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.daltatix.yhyyb.game.bussiness.R
import com.talratra.guang.adsource.mediatomsource.OfflinePackageFiles
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GameOfflinePackageListActivityTest {

    @Test
    fun listsTheFilesOfTheGameCacheFolderFoldersFirst() {
        val root = OfflinePackageFiles.gameRootDir()
        File(root, "b_game.zip").apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(10))
        File(root, "a_game/20001").mkdirs()
        File(root, "a_game/20001/index.html").writeText("<html></html>")
        File(root, "a_game/main.js").writeText("run()")

        val activity = Robolectric.buildActivity(GameOfflinePackageListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvList)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        val names = rows.map { it.findViewById<TextView>(R.id.tvFlieName)!!.text.toString() }
        assertEquals(listOf("a_game", "b_game.zip"), names.filter { it == "a_game" || it == "b_game.zip" })
        val folder = rows[names.indexOf("a_game")]
        val file = rows[names.indexOf("b_game.zip")]
        assertEquals(View.VISIBLE, folder.findViewById<View>(R.id.tvFileChildCount)!!.visibility)
        assertEquals("2", folder.findViewById<TextView>(R.id.tvFileChildCount)!!.text.toString())
        assertEquals(View.GONE, file.findViewById<View>(R.id.tvFileChildCount)!!.visibility)
    }
}
