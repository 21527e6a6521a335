package markers

import android.content.Context
import org.osmdroid.views.overlay.ItemizedIconOverlay
import org.osmdroid.views.overlay.OverlayItem

/**
 * Draws the given pins on a map; taps on them are not handled.
 */
class MarkerOverlay(context: Context, items: List<MarkerItem>) : ItemizedIconOverlay<OverlayItem>(
    context,
    items.map { item -> OverlayItem("", "", item.point).apply { item.marker?.let { setMarker(it) } } },
    object : OnItemGestureListener<OverlayItem> {
        override fun onItemSingleTapUp(index: Int, item: OverlayItem?): Boolean = false
        override fun onItemLongPress(index: Int, item: OverlayItem?): Boolean = false
    }
)
