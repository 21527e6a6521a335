package com.lorvotro.presentation.common.dialog

import android.view.LayoutInflater
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.lorvotro.presentation.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The captcha dialog's view shows its texts and reports which action was clicked, with the typed code. */
@RunWith(RobolectricTestRunner::class)
class CaptchaDialogTest {
    @Test
    fun showsTheTextsAndReportsSendAndChange() {
        val actions = mutableListOf<CaptchaAction>()
        val dialog = CaptchaDialog("", "Title", "Description", "Send") { actions += it }
        val root = dialog.onCreateView(LayoutInflater.from(RuntimeEnvironment.getApplication()), null, null)!!
        dialog.onViewCreated(root, null)

        fun text(id: Int) = root.findViewById<TextView>(id)!!
        assertEquals("Title", text(R.id.messageText).text.toString())
        assertEquals("Description", text(R.id.titleText).text.toString())
        assertEquals("Send", text(R.id.button).text.toString())
        text(R.id.edittext).text = "ab12"
        text(R.id.button).performClick()
        text(R.id.subtitleText).performClick()
        assertEquals(listOf(CaptchaSendAction("ab12"), CaptchaChangeAction), actions)
    }
}
