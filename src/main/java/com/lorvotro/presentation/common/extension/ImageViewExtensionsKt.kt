/*
 * Loads images into AppCompatImageView with Glide. Each load builds one MultiTransformation,
 * either from a caller's transformation, optionally followed by ExtraTransformation, or from a
 * center crop with rounded corners. loadUri and the eight-argument loadImageWithOptions read an
 * int mask whose set bits replace arguments with their defaults. The short overload passes mask 0,
 * so every argument it receives is used as given.
 */
package com.lorvotro.presentation.common.extension

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import imageloader.ExtraTransformation
import imageloader.ImageLoadCallbacks
import java.nio.charset.StandardCharsets
import okio.ByteString.Companion.encode

/**
 * Basic Authorization header built once when the file loads: the credential string is encoded as
 * ISO-8859-1 bytes and then Base64.
 */
private val authorizationHeaders = LazyHeaders.Builder()
    .addHeader(
        "Authorization",
        "Basic " + "USERNAME:PASSWORD".encode(StandardCharsets.ISO_8859_1).base64()
    )
    .build()

/**
 * A given transformation wins and cornerRadius is then ignored; ExtraTransformation is only added
 * after a given one. Without one, a radius above zero applies CenterCrop first and then
 * RoundedCorners, and zero or a negative radius gives a plain center crop. Example: null and
 * radius 16 give CenterCrop followed by RoundedCorners(16).
 */
fun createTransformation(
    transformation: Transformation<Bitmap>?,
    applyExtraTransformation: Boolean,
    cornerRadius: Int,
    context: Context
): MultiTransformation<Bitmap> {
    if (transformation != null) {
        if (applyExtraTransformation) {
            return MultiTransformation(transformation, ExtraTransformation(context))
        }
        return MultiTransformation(transformation)
    }
    if (cornerRadius > 0) {
        return MultiTransformation(CenterCrop(), RoundedCorners(cornerRadius))
    }
    return MultiTransformation(CenterCrop())
}

fun AppCompatImageView.loadUri(uri: Uri, defaultsMask: Int) {
    // bit 2 of the mask selects the default corner radius
    val cornerRadius = if ((defaultsMask and 2) != 0) 8 else 16
    Glide.with(context)
        .load(uri)
        .listener(null)
        .transform(createTransformation(null, false, cornerRadius, context))
        .into(this)
}

/**
 * Loads [url] with rounded corners ([radius], 8 by default) and the optional listener,
 * placeholder, transformation, extra (blur) transformation and cross-fade.
 */
fun AppCompatImageView.loadImageWithOptions(
    url: String?,
    radius: Int = 8,
    callbacks: ImageLoadCallbacks? = null,
    placeholder: Int? = null,
    transformation: BitmapTransformation? = null,
    applyExtraTransformation: Boolean = false,
    crossFade: Boolean = false
) = loadImageWithOptions(url, radius, callbacks, placeholder, transformation, applyExtraTransformation, crossFade, 0)

/**
 * Mask bits read here are 2 for radius, 4 for listener, 0x10 for placeholder, 0x20 for
 * transformation, 0x40 for the extra transformation and 0x80 for cross-fade. Bits 1 and 8 are not
 * read, so url is always used as given.
 */
fun AppCompatImageView.loadImageWithOptions(
    url: String?,
    cornerRadius: Int,
    listener: ImageLoadCallbacks?,
    placeholder: Int?,
    transformation: BitmapTransformation?,
    applyExtraTransformation: Boolean,
    crossFade: Boolean?,
    defaultsMask: Int
) {
    // each set bit of the mask replaces the matching argument with its default
    val radius = if ((defaultsMask and 2) != 0) 8 else cornerRadius
    // Example: mask 0x24 keeps the given radius but drops the listener and the caller's
    // transformation, so the image gets a center crop with rounded corners and no callbacks.
    val requestListener = if ((defaultsMask and 4) != 0) null else listener
    val placeholderRes = if ((defaultsMask and 0x10) != 0) null else placeholder
    val bitmapTransformation = if ((defaultsMask and 0x20) != 0) null else transformation
    val extra = if ((defaultsMask and 0x40) != 0) false else applyExtraTransformation
    val fade = if ((defaultsMask and 0x80) != 0) false else crossFade

    val builder = Glide.with(context)
        .load(url)
        .listener(requestListener)
        .transform(createTransformation(bitmapTransformation, extra, radius, context))
    // A placeholder is set only when a resource id is still present after masking.
    if (placeholderRes != null) {
        builder.placeholder(placeholderRes)
    }
    if (fade!!) {
        // The cross-fade duration is 15 milliseconds.
        builder.transition(DrawableTransitionOptions.withCrossFade(15))
    }
    builder.into(this)
}
