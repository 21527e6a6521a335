/*
 * Shows PriceSuggestionDialog, preset with price "100", inside an activity that has a
 * MaterialComponents theme. The test then types into the offer field and checks when the send
 * button is enabled and what action it sends.
 */
package com.lorvotro.presentation.common.dialog

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.button.MaterialButton
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PriceSuggestionDialogTest {

    @Test
    fun sendIsEnabledOnlyForNonBlankOfferAndHandsOfferWithPrice() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup(), because setup creates the activity and the dialog's
        // Material views inflate under this theme.
        controller.get().setTheme(R.style.Theme_MaterialComponents_Light)
        val activity = controller.setup().get()
        var sent: PriceSuggestionAction? = null
        val dialog = PriceSuggestionDialog().apply { price = "100"; callback = { sent = it } }
        dialog.show(activity.supportFragmentManager, "price")
        shadowOf(Looper.getMainLooper()).idle()
        val send = dialog.requireView().findViewById<MaterialButton>(R.id.tertiaryView)!!
        val input = dialog.requireView().findViewById<EditTextComponent>(R.id.suggestionInputEditText)!!.getInputViewEditText()

        // The button starts disabled with an empty offer. Two spaces count as blank and keep it
        // disabled, while "90" enables it.
        assertFalse(send.isEnabled)
        input.setText("  ")
        assertFalse(send.isEnabled)
        input.setText("90")
        assertTrue(send.isEnabled)
        send.performClick()
        // The action carries the typed offer first and the preset price second.
        assertEquals(PriceSuggestionSendAction("90", "100"), sent)
    }
}
