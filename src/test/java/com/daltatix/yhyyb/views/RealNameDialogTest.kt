package com.daltatix.yhyyb.views

import android.app.Activity
import android.widget.EditText
import android.widget.TextView
import com.daltatix.yhyyb.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RealNameDialogTest {

    @Test
    fun emptyIdNumberIsRefusedAndTheDialogStays() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var verified = false
        val dialog = RealNameDialog(activity) { verified = true }
        dialog.show()
        dialog.findViewById<EditText>(R.id.etName)!!.setText("张三")

        dialog.findViewById<TextView>(R.id.tvConfirm)!!.performClick()

        assertTrue(dialog.isShowing)
        assertEquals(false, verified)
        assertEquals(activity.getString(R.string.account_real_name_empty), dialog.findViewById<TextView>(R.id.tvTips)!!.text.toString())
    }
}
