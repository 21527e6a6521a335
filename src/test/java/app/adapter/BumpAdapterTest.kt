/*
 * Runs BumpAdapter's own create and bind path on one BumpObject, then reads the bound views and
 * the click stream.
 */
package app.adapter

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import com.lorvotro.domain.entity.zaldefen.BumpItemObject
import com.lorvotro.domain.entity.zaldefen.BumpObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A bump row: one item with remaining uses shows the count instead of the price and its toggle activates that item. */
@RunWith(RobolectricTestRunner::class)
class BumpAdapterTest {

    /**
     * The row inflates against a Material Components theme. The view type passed to
     * onCreateViewHolder is the layout id itself.
     */
    private fun bind(bump: BumpObject): BumpViewHolder {
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light))
        val adapter = BumpAdapter { _: ViewHolderBase -> }
        adapter.setItems(listOf(bump))
        val holder = adapter.onCreateViewHolder(parent, R.layout.bump_item) as BumpViewHolder
        adapter.onBindViewHolder(holder, 0)
        return holder
    }

    /**
     * Builds a bump with a single item whose last argument, 2, is its remaining-use count. enabled
     * is the only value that varies.
     */
    private fun bump(enabled: Boolean?) = BumpObject(1, "Bump", "", null, null,
        listOf(BumpItemObject(2, "Daily", "", 5000L, "bump", null, false, null, null, true, 2)),
        null, null, null, enabled, 2)

    @Test
    fun remainingShownAndToggleActivatesTheItem() {
        val holder = bind(bump(true))
        assertEquals(View.GONE, holder.binding.bumpPrice.visibility)
        assertEquals("(Daily)", holder.binding.bumpSubtitle.text.toString())
        // Subscribing before the click records the one action it emits; single() fails if there
        // are none or several.
        val events = holder.observeClicks().test()
        holder.binding.button.performClick()
        assertTrue(events.values().single() is BumpActivationAction)
        // A bump with enabled set to false shows the cover container.
        assertEquals(View.VISIBLE, bind(bump(false)).binding.bumpCoverContainer.visibility)
    }
}
