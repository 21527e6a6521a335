/*
 * Builds the adapter with a callback that subscribes to every holder's click stream, so all
 * emitted events land in one list. It then creates and binds the group and notice holders by hand
 * on a themed parent, and does the same for one row of the group's nested list. Clicks are
 * performed on the real views. The assertions check the order of the checkout events, the toggled
 * feature and the final posting event.
 */
package presentation.zaldefen.adapter

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import app.zaldefen.PostAdEvent
import app.zaldefen.ZaldeFenViewHolder
import camera.CameraOverlayImage
import checkout.CheckoutItemWithBump
import com.lorvotro.domain.entity.zaldefen.AdLimitObject
import com.lorvotro.domain.entity.zaldefen.MandatoryItemObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenGroupObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenItemObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenNoticeObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.ui.bradavel.fragment.main.adapter.group.ZaldeFenGroupViewHolder
import com.lorvotro.presentation.ui.bradavel.fragment.main.adapter.group.markSoldLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The promotion page's list: an expiration group re-emits its restored with-bump choice on bind; picking the base
 * option clears the with-bump one and puts the base item into checkout; a paid feature's row toggles its state; the
 * notice row's button posts an ad.
 */
@RunWith(RobolectricTestRunner::class)
class ZaldeFenAdapterTest {

    @Test
    fun rowsDriveCheckoutAndPosting() {
        // Only a few of these positions are read back below. Id 1, "Extend" and "1000" reappear as
        // MandatoryItemObject(1, "Extend", 1000), and 11, "With bump" and 2000 reappear as the
        // with-bump item.
        val limit = AdLimitObject(1, "Extend", "", "1000", "listingExpiration", null, 11, "With bump", null, null, 0, 2000, null)
        val feature = ZaldeFenItemObject(5, "Ladder", "", null, null, 3000, 1, null, null, "ladder", null, null, null, interactive = true, remaining = null)
        val events = ArrayList<Any>()
        // Called for each holder the adapter creates, so events mixes the clicks of every row in
        // the order they were emitted.
        val adapter = ZaldeFenAdapter { holder: ViewHolderBase -> holder.observeClicks().subscribe { events.add(it) } }
        adapter.setItems(listOf(ZaldeFenGroupObject(null, listOf(feature), limit, "Listing"), ZaldeFenNoticeObject()))
        val parent = FrameLayout(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_MaterialComponents_Light))
        // Positions 0 and 1 give the group and the notice holder, and each is bound straight after
        // it is created.
        val holders = (0..1).map { adapter.onCreateViewHolder(parent, adapter.getItemViewType(it)).also { h -> adapter.onBindViewHolder(h, it) } }
        val group = holders[0] as ZaldeFenGroupViewHolder
        val card = group.binding.markSoldLayout
        val items = group.zaldeFenItemsAdapter
        // The group's nested list row is created and bound the same way before its side view is
        // clicked.
        val row = items.onCreateViewHolder(parent, items.getItemViewType(0)) as ZaldeFenViewHolder
        items.onBindViewHolder(row, 0)
        row.binding.sideView.performClick()
        assertEquals(View.VISIBLE, card.adLimitWithBumpLayout.visibility)
        card.adLimitLayout.performClick()
        (holders[1] as ZaldeFenCheckViewHolder).binding.button.performClick()

        assertFalse(limit.withBumpSelected)
        // The checkout events, filtered from the rest, must come in this order: the with-bump item
        // (id 11, price 2000), then a CameraOverlayImage, then the base item (id 1, price 1000)
        // from the adLimitLayout click.
        assertEquals(listOf(CheckoutItemWithBump(MandatoryItemObject(11, "With bump", 2000), true, true), CameraOverlayImage(null, true),
            CheckoutItemWithBump(MandatoryItemObject(1, "Extend", 1000), true, false)), events.filter { it is CheckoutItemWithBump || it is CameraOverlayImage })
        // single() requires exactly one check-item event, and that event must carry this very
        // feature object. The click must leave the feature's state true.
        assertTrue(feature.state && events.filterIsInstance<ZaldeFenCheckItem>().single().data === feature)
        assertTrue(events.last() is PostAdEvent)
    }
}
