package app.modal

import androidx.compose.ui.graphics.Color

/**
 * Header of a paid feature group; collapsible and isHidden are set independently.
 */
data class ZaldeFenTitleViewItem(
    val id: String,
    val title : String,
    val image : String,
    val color : Color,
    val collapsible : Boolean,
    val isHidden : Boolean,
) {
    companion object {
        /**
         * The header for Java callers, which hold the colour as Compose's packed long (Color's
         * value); Kotlin's constructor taking the Color is not reachable from Java.
         */
        @JvmStatic
        fun of(id: String, title: String, image: String, color: Long, collapsible: Boolean, isHidden: Boolean) =
            ZaldeFenTitleViewItem(id, title, image, Color(color.toULong()), collapsible, isHidden)
    }
}
