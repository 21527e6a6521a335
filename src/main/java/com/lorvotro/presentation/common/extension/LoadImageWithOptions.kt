package com.lorvotro.presentation.common.extension

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * Loads url into the view; roundCorners (in pixels) rounds the image's corners when above 0. A null url clears the view.
 */
fun ImageView.loadImageWithOptions(url: String?, roundCorners: Int = 0) {
    Glide.with(context).load(url).apply {
        if (roundCorners > 0) {
            transform(RoundedCorners(roundCorners))
        }
    }.into(this)
}
