/*
 * Inflates each brand/model chip layout without a parent, wraps the view in its holder, and checks
 * the holder's layout id and binding.
 */
package app.adapter.actions

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import com.google.android.material.chip.Chip
import com.lorvotro.presentation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Brand/model search chips: each holder names the layout it was inflated from (the adapter switches on it). */
@RunWith(RobolectricTestRunner::class)
class BrandModelChipRowsTest {

    /**
     * One inflater with a Material Components theme serves both layouts.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
    )

    @Test
    fun chipRowsBindTheirChipAndReportTheirLayout() {
        val feedbackRow = inflater.inflate(R.layout.brand_and_model_chip, null)
        val feedback = ChipViewHolder(feedbackRow)
        assertEquals(R.layout.brand_and_model_chip, feedback.getLayoutId())
        // The binding's firstChip is the inflated root itself, so the layout's root must be the
        // Chip that the cast below relies on.
        assertSame(feedbackRow, feedback.binding.firstChip)
        assertNotNull((feedbackRow as Chip).typeface)

        val recentRow = inflater.inflate(R.layout.brand_and_model_chip_alt, null)
        val recent = AltChipViewHolder(recentRow)
        assertEquals(R.layout.brand_and_model_chip_alt, recent.getLayoutId())
        // The alternate holder's binding reports variant 1.
        assertEquals(1, recent.binding.variant)
    }
}
