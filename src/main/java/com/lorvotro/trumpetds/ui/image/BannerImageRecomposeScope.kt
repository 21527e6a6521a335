package com.lorvotro.trumpetds.ui.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

/**
 * Recomposition scope that re-invokes [BannerImage] with its captured arguments.
 */
internal class BannerImageRecomposeScope(
    /** Modifier passed to the image */
    private val modifier: Modifier,
    /** Image URL */
    private val imageUrl: String,
    /** Scale type of the image */
    private val scaleType: ContentScale,
) {
    /** Re-invokes the banner image */
    @Composable
    operator fun invoke() {
        // All three captured arguments are forwarded, scaleType included, so a re-invocation keeps
        // the caller's scaling rather than BannerImage's default.
        BannerImage(
            modifier = modifier,
            imageUrl = imageUrl,
            scaleType = scaleType,
        )
    }
}
