package com.lorvotro.presentation.common.dialog.nps

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import com.google.android.material.slider.Slider
import com.lorvotro.domain.entity.NpsDialogObject
import com.lorvotro.presentation.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The NPS dialog shows the question and bounds the slider by the object's range, else 0..10. */
@RunWith(RobolectricTestRunner::class)
class NpsDialogTest {

    private fun open(dialogObject: NpsDialogObject?): NpsDialog {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        return NpsDialog().apply {
            this.dialogObject = dialogObject
            onCreateView(LayoutInflater.from(context), null, null)
        }
    }

    @Test
    fun rangeComesFromTheObjectOrFallsBack() {
        val dialog = open(NpsDialogObject(8, 2, "How likely?", 7L))
        val slider = dialog.binding!!.secondaryView as Slider
        assertEquals("How likely?", (dialog.binding!!.tertiaryView as TextView).text.toString())
        assertEquals(2f, slider.valueFrom)
        assertEquals(8f, slider.valueTo)
        assertEquals(5f, slider.value)

        val fallback = open(null).binding!!.secondaryView as Slider
        assertEquals(0f, fallback.valueFrom)
        assertEquals(10f, fallback.valueTo)
    }
}
