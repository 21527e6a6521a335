/*
 * Paints a remote picture through a Coil painter, which shows ds_profile_placeholder until the
 * image loads. contentDescription is null, so accessibility services skip it, and its size comes
 * only from the caller's modifier.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.rememberImagePainter
import com.lorvotro.trumpetds.R

/** A banner picture from imageUrl, scaled by scaleType into the modifier's bounds. */
@Composable
fun BannerImage(modifier: Modifier = Modifier, imageUrl: String, scaleType: ContentScale = ContentScale.Crop) {
    Image(
        painter = rememberImagePainter(data = imageUrl, builder = { placeholder(R.drawable.ds_profile_placeholder) }),
        contentDescription = null,
        modifier = modifier,
        contentScale = scaleType,
    )
}
