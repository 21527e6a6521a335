/*
 * The helper open() builds an NpsDialog, sets its dialogObject and calls onCreateView directly
 * with a Material-themed inflater. Because no fragment manager is involved, the binding can be
 * read without attaching the dialog. The second test shows NpsDialogFragment with the
 * application's preferencesHelper. It saves the activity's state, rebuilds the activity from it,
 * and checks that the dialog is showing again.
 */
package com.lorvotro.presentation.common.dialog.nps

import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.slider.Slider
import com.lorvotro.domain.entity.NpsDialogObject
import com.lorvotro.mobile.Lorvotro
import com.lorvotro.presentation.R
import com.lorvotro.presentation.nav.idle
import feedback.NpsDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The NPS dialog shows the question and bounds the slider by the object's range, else 0..10; its follow-up dialog survives a restore. */
@RunWith(RobolectricTestRunner::class)
class NpsDialogTest {

    private fun open(dialogObject: NpsDialogObject?): NpsDialog {
        // The themed wrapper lets the Material Slider inflate outside an activity.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        return NpsDialog().apply {
            this.dialogObject = dialogObject
            onCreateView(LayoutInflater.from(context), null, null)
        }
    }

    @Test
    fun rangeComesFromTheObjectOrFallsBack() {
        // Going by the assertions, the first number, 8, becomes the slider's upper bound, the
        // second, 2, its lower bound, and the slider starts at 5.
        val dialog = open(NpsDialogObject(8, 2, "How likely?", 7L))
        val slider = dialog.binding!!.secondaryView as Slider
        assertEquals("How likely?", (dialog.binding!!.tertiaryView as TextView).text.toString())
        assertEquals(2f, slider.valueFrom)
        assertEquals(8f, slider.valueTo)
        assertEquals(5f, slider.value)

        // A null object falls back to the range 0 to 10.
        val fallback = open(null).binding!!.secondaryView as Slider
        assertEquals(0f, fallback.valueFrom)
        assertEquals(10f, fallback.valueTo)
    }

    @Test
    fun theFollowUpDialogComesBackWhenItsScreenIsRestored() {
        fun screen() = Robolectric.buildActivity(AppCompatActivity::class.java).apply { get().setTheme(R.style.Theme_MaterialComponents_Light) }
        val first = screen().setup()
        // The application is cast to Lorvotro only to reach the preferencesHelper that the
        // fragment's constructor needs.
        NpsDialogFragment((RuntimeEnvironment.getApplication() as Lorvotro).preferencesHelper).show(first.get().supportFragmentManager, "NpsDialog")
        idle()
        val state = Bundle().also { first.saveInstanceState(it) }
        // As after process death: a new screen from the saved state builds the dialog again.
        val restored = screen().setup(state).get().supportFragmentManager.findFragmentByTag("NpsDialog") as NpsDialogFragment
        idle()
        assertTrue(restored.dialog!!.isShowing)
    }
}
