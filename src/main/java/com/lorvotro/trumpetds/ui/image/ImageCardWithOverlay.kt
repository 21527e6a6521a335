/*
 * Draws one square image tile whose overlay reflects an ImageUploadState. The image fills the tile
 * first, then at most one state layer is drawn over it, then the optional primary caption goes on
 * top, so later children cover earlier ones. data is passed straight to Coil, so it can be
 * anything Coil loads, such as a File or a URL string.
 */
package com.lorvotro.trumpetds.ui.image

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import coil.compose.rememberImagePainter
import com.lorvotro.trumpetds.R
import com.lorvotro.trumpetds.ui.icon.AppIcon
import com.lorvotro.trumpetds.ui.icon.FontIcons
import com.lorvotro.trumpetds.ui.loading.LoadingDots
import com.lorvotro.trumpetds.ui.theme.AppTypography
import com.lorvotro.trumpetds.ui.theme.LocalDSColorScheme
import com.lorvotro.trumpetds.ui.util.ImageUploadState
import dimens.Dimens

/**
 * An image (a File or a URL) with an overlay for its upload state: loading dots while queued, an
 * error tint with an info icon on failure, nothing once uploaded. The primary image is labelled.
 */
@Composable
internal fun ImageCardWithOverlay(
    data: Any?,
    uploadState: ImageUploadState,
    isPrimary: Boolean = false,
    width: Dp,
    modifier: Modifier = Modifier,
) {
    val colors = LocalDSColorScheme.current
    // aspectRatio(1f) after the width modifiers makes the height equal the resolved width, so a
    // 100dp-wide tile is 100dp tall; the rounded clip applies to the image and every overlay
    // alike.
    Box(
        modifier = modifier
            .widthIn(min = width)
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(Dimens.small)),
        contentAlignment = Alignment.Center,
    ) {
        // matchParentSize keeps the image from driving the tile's size; it fills the square the
        // Box has already measured.
        Image(
            painter = rememberImagePainter(data = data, builder = { placeholder(R.drawable.ds_profile_placeholder) }),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.matchParentSize(),
        )
        when (uploadState) {
            ImageUploadState.QUEUED -> {
                // Queued shows a 40% dark scrim with the loading dots centred by the Box's
                // alignment.
                Box(Modifier.matchParentSize().background(colors.greyDarkScheme.base.copy(alpha = 0.4f)))
                LoadingDots()
            }
            ImageUploadState.ERROR -> {
                // Error shows a stronger 60% tint of the error background with the info icon in
                // the main error shade.
                Box(Modifier.matchParentSize().background(colors.errorScheme.background.copy(alpha = 0.6f)))
                AppIcon(icon = FontIcons.infoIcon, tint = colors.errorScheme.main)
            }
            // An uploaded image is shown with no overlay.
            ImageUploadState.UPLOADED -> Unit
        }
        // The caption sits in a full-width strip along the bottom edge, with a 60% dark backing
        // and light text. It is drawn over a queued or error overlay as well.
        if (isPrimary) {
            Text(
                text = "عکس اصلی",
                style = AppTypography.caption,
                color = colors.greyLightScheme.background,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(colors.greyDarkScheme.base.copy(alpha = 0.6f))
                    .padding(vertical = Dimens.smallSpacing),
            )
        }
    }
}
