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
 * Surround circular profile image with a padding of 8 dp and add a verified icon at the bottom of the image
 */
@Composable
fun VerifiedCircleProfileImage(
    imageUrl: String,
    size: Dp = 48.dp,
) {
    Box {
        // Padding on all sides makes the Box at least size + 16 dp, e.g. 64 dp for the default 48
        // dp.
        Row(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
        ) {
            CircularProfileImage(imageUrl = imageUrl, size = size)
        }

        // Drawn after the Row, so it overlaps the image's bottom padding.
        VerifiedIcon(modifier = Modifier.align(Alignment.BottomCenter))
    }
}
