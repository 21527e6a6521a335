package markers

import android.graphics.drawable.Drawable
import org.osmdroid.util.GeoPoint

/**
 * One pin of a MarkerOverlay: a point and the drawable it is shown with (null keeps the
 * overlay's default marker).
 */
class MarkerItem(val point: GeoPoint) {
    var marker: Drawable? = null
}
