package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.lorvotro.trumpetds.ui.icon.VerifiedIcon

/**
 * Surround square image with a padding of 8 dp and add a verified icon at the bottom of the image
 */
@Composable
fun VerifiedSquareImage(
    imageUrl: String,
    size: Dp = 48.dp,
) {
    Box {
        // The 8 dp padding on every side makes the Box at least size + 16 dp; the default 48 dp
        // gives 64 dp.
        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
        ) {
            SquareImage(imageUrl = imageUrl, size = size)
        }

        // Declared last, so it draws above the image.
        VerifiedIcon(modifier = Modifier.align(Alignment.BottomCenter))
    }
}
