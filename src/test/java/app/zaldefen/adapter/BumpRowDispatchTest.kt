/*
 * Binds a bump item into a BumpItemViewHolder by running DispatchRunnable kind 15 directly, then
 * reads the one action the holder emits.
 */
package app.zaldefen.adapter

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import app.adapter.BumpActivationAction
import app.adapter.ZaldeFenBumpItemAction
import app.runnable.dispatch.DispatchRunnable
import com.lorvotro.domain.entity.zaldefen.BumpItemObject
import com.lorvotro.presentation.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A tapped bump row (DispatchRunnable kind 15): a bump with remaining uses activates it, otherwise it is bought. */
@RunWith(RobolectricTestRunner::class)
class BumpRowDispatchTest {

    /**
     * Only the remaining-use count varies between cases.
     */
    private fun bump(remaining: Int?) =
        BumpItemObject(1, "Bump", "", 5000L, "bump", null, false, null, null, true, remaining)

    private fun tap(item: BumpItemObject): Pair<BumpItemViewHolder, Any> {
        // Each tap inflates a fresh pf_bump_row with a Material Components theme, so the cases do
        // not share a holder.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light)
        val holder = BumpItemViewHolder(LayoutInflater.from(context).inflate(R.layout.pf_bump_row, null))
        val events = holder.observeClicks().test()
        // run() is called on the test thread, so the emission is recorded before values() is read.
        DispatchRunnable(15, item, holder).run()
        return holder to events.values().single()
    }

    @Test
    fun remainingUsesActivateAndNoneBuys() {
        val (holder, withUses) = tap(bump(2))
        assertEquals(R.layout.pf_bump_row, holder.getLayoutId())
        assertEquals(View.VISIBLE, holder.binding.bumpItemSelectIconTextView.visibility)
        assertTrue(withUses is BumpActivationAction)
        // Null and 0 remaining both give a ZaldeFenBumpItemAction. A count of 2 gave a
        // BumpActivationAction and a visible select icon.
        assertTrue(tap(bump(null)).second is ZaldeFenBumpItemAction)
        assertTrue(tap(bump(0)).second is ZaldeFenBumpItemAction)
    }
}
