package com.lorvotro.presentation.common.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import com.lorvotro.presentation.R
import org.junit.Assert.assertEquals
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The captcha dialog's view shows its texts, sends no code it finds malformed (it says so), and reports a change. */
@RunWith(RobolectricTestRunner::class)
class CaptchaDialogTest {
    @Test
    fun showsTheTextsRefusesAMalformedCodeAndReportsChange() {
        val actions = mutableListOf<CaptchaAction>()
        val dialog = CaptchaDialog("", "Title", "Description", "Send") { actions += it }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, "CaptchaDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()

        fun text(id: Int) = root.findViewById<TextView>(id)!!
        assertEquals("Title", text(R.id.messageText).text.toString())
        assertEquals("Description", text(R.id.titleText).text.toString())
        assertEquals("Send", text(R.id.button).text.toString())
        root.findViewById<EditTextComponent>(R.id.contentLayout)!!.getInputViewEditText().setText("ab 12")
        text(R.id.button).performClick()
        val error = text(R.id.componentEditTextError)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("The code is wrong. Try again.", error.text.toString())
        text(R.id.subtitleText).performClick()
        assertEquals(listOf(CaptchaChangeAction), actions)
    }
}
