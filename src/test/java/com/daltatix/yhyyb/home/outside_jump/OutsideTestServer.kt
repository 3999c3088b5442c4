package com.daltatix.yhyyb.home.outside_jump

import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talratra.guang.adsource.mediatomsource.AppManager
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

/** The stand-in server for the outside-jump tests, and the catalogue it serves (changed by [edit] when given). */
class OutsideTestServer(edit: ((JsonObject) -> Unit)? = null) {
    private val server = if (edit == null) AppServer() else AppServer(editedCatalogue(edit))

    private fun editedCatalogue(edit: (JsonObject) -> Unit): Path {
        val catalogue = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject.also(edit)
        return Files.createTempFile("catalogue", ".json").also { it.toFile().deleteOnExit(); it.toFile().writeText(catalogue.toString()) }
    }

    fun start() {
        System.setProperty("debug.yhyyb.host", "http://127.0.0.1:${server.start()}/")
        AppManager.getInstance().onPrivacyAgreed()
    }

    fun stop() {
        server.stop()
        System.clearProperty("debug.yhyyb.host")
    }

    val outside: JsonObject
        get() = JsonParser.parseString(File(AppServer.DATA_FILE).readText()).asJsonObject.getAsJsonObject("outside")

    fun games(): List<JsonObject> = outside.getAsJsonArray("games").map { it.asJsonObject }

    /** runs the main looper until the condition holds (answers arrive on other threads) */
    fun waitFor(condition: () -> Boolean) {
        repeat(150) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(20)
        }
    }
}
