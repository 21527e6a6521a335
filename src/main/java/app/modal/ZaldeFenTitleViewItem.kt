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
)
