/*
 * Shows a profile picture cropped into a circle, with a placeholder drawable while Coil loads it;
 * the file-level JvmName fixes the class name Java callers use to reach CircularProfileImage.
 */
@file:JvmName("CircularProfileImageKt")

package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.lorvotro.trumpetds.R

/** Draws imageUrl clipped to a circle, crop-scaled, at size × size, with a placeholder while it loads. */
@Composable
fun CircularProfileImage(imageUrl: String, size: Dp = 48.dp) {
    val painter = rememberImagePainter(data = imageUrl, builder = { placeholder(R.drawable.ds_profile_placeholder) })
    // size is applied before clip, so the circle's diameter equals size (48dp by default); the
    // fixed description is what accessibility services read.
    Image(
        painter = painter,
        contentDescription = "Profile Picture",
        modifier = Modifier.size(size).clip(CircleShape),
        contentScale = ContentScale.Crop,
    )
}
