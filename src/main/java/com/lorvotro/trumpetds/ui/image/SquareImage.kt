/*
 * Loads imageUrl through Coil with a placeholder drawable and shows it as a fixed-size tile with
 * rounded corners.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.lorvotro.trumpetds.R

/** Draws imageUrl crop-scaled at size × size with rounded corners of corner. */
@Composable
fun SquareImage(imageUrl: String, size: Dp = 48.dp, corner: CornerSize = CornerSize(8.dp)) {
    // size is applied before clip, so the corners are cut from the final tile; the defaults give a
    // 48dp square with 8dp corners. No content description is set.
    Image(
        painter = rememberImagePainter(data = imageUrl, builder = { placeholder(R.drawable.ds_profile_placeholder) }),
        contentDescription = null,
        modifier = Modifier.size(size).clip(RoundedCornerShape(corner)),
        contentScale = ContentScale.Crop,
    )
}
