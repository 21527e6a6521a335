/*
 * The first test shows CaptchaDialog in a Robolectric AppCompatActivity and reads its texts by
 * view id. It types an input the dialog refuses, clicks send and checks the inline error, then
 * clicks the subtitle. The second test saves the activity's state and builds a new activity from
 * it. It then finds the dialog again by its tag and checks that it is showing.
 */
package com.lorvotro.presentation.common.dialog

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import android.widget.TextView
import com.lorvotro.presentation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The captcha dialog's view shows its texts, sends no code it finds malformed (it says so), and reports a change; it survives a restore. */
@RunWith(RobolectricTestRunner::class)
class CaptchaDialogTest {
    @Test
    fun showsTheTextsRefusesAMalformedCodeAndReportsChange() {
        val actions = mutableListOf<CaptchaAction>()
        // The callback collects every CaptchaAction the dialog reports, in order.
        val dialog = CaptchaDialog("", "Title", "Description", "Send") { actions += it }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        dialog.show(activity.supportFragmentManager, "CaptchaDialog")
        shadowOf(Looper.getMainLooper()).idle()
        val root = dialog.requireView()

        fun text(id: Int) = root.findViewById<TextView>(id)!!
        // The title argument lands in the view with id messageText, and the description lands in
        // titleText.
        assertEquals("Title", text(R.id.messageText).text.toString())
        assertEquals("Description", text(R.id.titleText).text.toString())
        assertEquals("Send", text(R.id.button).text.toString())
        // "ab 12" is input the dialog treats as malformed, so the send click must show an error
        // rather than report an action.
        root.findViewById<EditTextComponent>(R.id.contentLayout)!!.getInputViewEditText().setText("ab 12")
        text(R.id.button).performClick()
        val error = text(R.id.componentEditTextError)
        assertEquals(View.VISIBLE, error.visibility)
        assertEquals("The code is wrong. Try again.", error.text.toString())
        text(R.id.subtitleText).performClick()
        // Only the change action is present, which proves the send click with the malformed code
        // reported nothing.
        assertEquals(listOf(CaptchaChangeAction), actions)
    }

    @Test
    fun comesBackWhenItsScreenIsRestored() {
        val first = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        CaptchaDialog("", "Title", "Description", "Send") {}.show(first.get().supportFragmentManager, "CaptchaDialog")
        shadowOf(Looper.getMainLooper()).idle()
        // The activity's saved state includes its fragments, and with them the shown dialog.
        val state = Bundle().also { first.saveInstanceState(it) }
        // As after process death: a new screen from the saved state builds the dialog again.
        val restored = Robolectric.buildActivity(AppCompatActivity::class.java).setup(state).get()
            .supportFragmentManager.findFragmentByTag("CaptchaDialog") as CaptchaDialog
        shadowOf(Looper.getMainLooper()).idle()
        // isShowing proves the rebuilt instance created and showed its Dialog.
        assertTrue(restored.dialog!!.isShowing)
    }
}
