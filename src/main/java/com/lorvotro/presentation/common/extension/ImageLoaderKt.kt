/*
 * Glide helpers that load a URL string or a Uri into an AppCompatImageView, with a placeholder and
 * a bitmap transformation chain built by buildTransformation. Both loaders build the same request
 * and differ only in the source type. The file also builds a fixed HTTP Basic Authorization header
 * set.
 */
@file:JvmName("ImageLoaderKt")

package com.lorvotro.presentation.common.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import okio.ByteString.Companion.encodeUtf8
import wd.CallbackListener
import wd.WatermarkTransformation

val authHeaders: LazyHeaders = run {
    // Follows the HTTP Basic scheme: the "user:password" text is UTF-8 encoded, base64-encoded and
    // prefixed with "Basic ".
    val authorization = "Basic " +
        "YOUR_USERNAME:YOUR_PASSWORD".encodeUtf8().base64()
    // Adds a single Authorization header to a fresh builder and freezes it
    LazyHeaders.Builder().addHeader("Authorization", authorization).build()
}

/**
 * A given transformation takes precedence and cornerRadius is ignored. Otherwise the image is
 * center-cropped, and rounded only for a positive radius. For example, null with radius 8 gives
 * CenterCrop then RoundedCorners(8), while a radius of 0 or less gives CenterCrop alone.
 */
fun buildTransformation(
    transformation: Transformation<Bitmap>?,
    isOverlay: Boolean,
    cornerRadius: Int,
    context: Context
): Transformation<Bitmap> = if (transformation != null) {
    when (isOverlay) {
        // The watermark is applied after the caller's transformation, so it is drawn on the
        // already transformed bitmap.
        true -> MultiTransformation(transformation, WatermarkTransformation(context))
        false -> MultiTransformation(transformation)
    }
} else {
    when (cornerRadius > 0) {
        true -> MultiTransformation(CenterCrop(), RoundedCorners(cornerRadius))
        false -> MultiTransformation(CenterCrop())
    }
}

/**
 * By default the image gets an 8-pixel corner radius and a listener built from two empty lambdas.
 */
fun AppCompatImageView.loadImage(
    url: String?,
    cornerRadius: Int = 8,
    listener: RequestListener<Drawable>? = CallbackListener({ _: Drawable -> }, {}),
    placeholderRes: Int? = null,
    transformation: Transformation<Bitmap>? = null,
    isOverlay: Boolean = false,
    flag: Boolean = false
) {
    Glide.with(context).load(url)
        .listener(listener)
        .transform(buildTransformation(transformation, isOverlay, cornerRadius, context))
        .apply {
            // The placeholder is only set when a resource is given, so null leaves Glide's
            // default.
            if (placeholderRes != null) {
                placeholder(placeholderRes)
            }
        }
        .into(this)
}

fun AppCompatImageView.loadImage(
    uri: Uri?,
    cornerRadius: Int = 8,
    listener: RequestListener<Drawable>? = CallbackListener({ _: Drawable -> }, {}),
    placeholderRes: Int? = null,
    transformation: Transformation<Bitmap>? = null,
    isOverlay: Boolean = false
) {
    // Same request as the URL overload, built from a Uri instead.
    Glide.with(context).load(uri)
        .listener(listener)
        .transform(buildTransformation(transformation, isOverlay, cornerRadius, context))
        .apply {
            if (placeholderRes != null) {
                placeholder(placeholderRes)
            }
        }
        .into(this)
}
