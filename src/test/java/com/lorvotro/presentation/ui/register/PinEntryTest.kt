/*
 * Counts how often the code field's listener fires as text is set: three characters do not fire
 * it, four characters fire it once, and a listener cleared with null hears nothing more.
 */
package com.lorvotro.presentation.ui.register

import app.ui.widget.PinEnteredListener
import app.ui.widget.setOnPinEnteredListener
import com.lorvotro.presentation.common.widget.PinEntryEditText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The code field tells its listener once a whole code is typed, and a removed listener hears nothing. */
@RunWith(RobolectricTestRunner::class)
class PinEntryTest {

    @Test
    fun aWholeCodeIsReportedOnceAndARemovedListenerHearsNothing() {
        var entered = 0
        val field = PinEntryEditText(RuntimeEnvironment.getApplication())
        field.setOnPinEnteredListener(object : PinEnteredListener {
            override fun onPinEntered() {
                entered++
            }
        })
        // Three characters are short of a whole code, so nothing is reported.
        field.setText("123")
        assertEquals(0, entered)
        field.setText("1234")
        assertEquals(1, entered)

        // Passing null removes the listener, so the next whole code leaves the count at 1.
        field.setOnPinEnteredListener(null)
        field.setText("4321")
        assertEquals(1, entered)
    }
}
