/*
 * Shows an image in a fixed square with loading dots centred over it on request. The outer Box and
 * the image share the same size, so the dots sit at the picture's centre; unlike SquareImage, the
 * corners are not rounded.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberImagePainter
import com.lorvotro.trumpetds.R
import com.lorvotro.trumpetds.ui.loading.LoadingDots

/** An image (File or URL) at size × size with loading dots of loadingSize over it while isLoading. */
@Composable
fun LoadingOverlayImage(imageUrl: Any?, size: Dp = 48.dp, loadingSize: Dp = 6.dp, isLoading: Boolean = false) {
    Box(modifier = Modifier.size(size), contentAlignment = Alignment.Center) {
        Image(
            painter = rememberImagePainter(data = imageUrl, builder = { placeholder(R.drawable.ds_profile_placeholder) }),
            contentDescription = null,
            modifier = Modifier.size(size),
            contentScale = ContentScale.Crop,
        )
        // loadingSize (6dp by default) is forwarded as the dot size; when isLoading is false, only
        // the image is drawn.
        if (isLoading) LoadingDots(dotSize = loadingSize)
    }
}
