/*
 * Carries one listing's display data: name, coloured status label, styled description, elapsed
 * time, image and deeplink.
 */
package app.modal

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString

data class ListingInfoItem(
    val name : String,
    val statusLabel : String,
    val description : AnnotatedString,
    val timePassed : String,
    val imageUrl : String,
    val statusColor : Color,
    val deeplink : String
)
