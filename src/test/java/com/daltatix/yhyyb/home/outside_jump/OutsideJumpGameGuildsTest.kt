package com.daltatix.yhyyb.home.outside_jump

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.daltatix.yhyyb.R
import com.daltatix.yhyyb.web.WzWebViewActivity
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The outside-jump tab's guild menu. The catalogue serves no classifications here: the tab colours its page titles
 * from hidden strings (Color.parseColor), so with classifications it can't be shown.
 */
@RunWith(RobolectricTestRunner::class)
class OutsideJumpGameGuildsTest {
    private val server = OutsideTestServer { catalogue ->
        val outside = catalogue.getAsJsonObject("outside")
        outside.add("classify", JsonArray())
        outside.getAsJsonObject("guildConfig").apply {
            addProperty("allowCreate", true)
            addProperty("createUrl", "https://guild.test/create")
        }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun joinWhenCreatingIsAllowedOpensTheCreatePageOfTheGuildConfig() {
        server.start()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, OutsideJumpGameFragment()).commitNow()
        val viewModel = ViewModelProvider(activity)[OutsideJumpGameViewModel::class.java]
        server.waitFor { viewModel.guildsConfigInfo != null }

        activity.findViewById<View>(R.id.subActionButton1)!!.performClick()
        server.waitFor { shadowOf(activity).peekNextStartedActivity() != null }

        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WzWebViewActivity::class.java.name, page.component?.className)
        assertTrue(page.getStringExtra("")!!.startsWith("https://guild.test/create"))
    }
}
