@file:JvmName("ImageLoaderKt")

package com.lorvotro.presentation.common.extension

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import i.c_2
import i.g_2
import okio.ByteString
import p.i_2
import p.j_2
import s.f_2
import s.n_2
import wd.CallbackListener
import wd.WatermarkTransformation

/**
 * A top-level val is computed once, when this file's class is first loaded, and then shared.
 */
val authHeaders: j_2 = run {
    // HTTP Basic format: "Basic " followed by the Base64 of "user:password".
    val authorization = "Basic " +
        ByteString.encodeString("YOUR_USERNAME:YOUR_PASSWORD", to.c_2.j).base64()
    // Adds a single Authorization header to a fresh builder and freezes it
    val builder = j_2.a_2()
    val factory = j_2.b_2(authorization)
    builder.a()
    var factories: MutableList<i_2>? = builder.b["Authorization"]
    // The header list is created only on first use, so adding to an existing "Authorization" list
    // keeps earlier entries.
    if (factories == null) {
        factories = ArrayList()
        builder.b["Authorization"] = factories
    }
    factories.add(factory)
    builder.a = true
    j_2(builder.b)
}

/**
 * A supplied transformation wins and cornerRadius is ignored; isOverlay matters only in that
 * branch.
 */
fun buildTransformation(
    transformation: g_2<Bitmap>?,
    isOverlay: Boolean,
    cornerRadius: Int,
    context: Context
): g_2<Bitmap> = if (transformation != null) {
    when (isOverlay) {
        true -> c_2(transformation, WatermarkTransformation(context))
        false -> c_2(transformation)
    }
} else {
    // A radius of zero or less means no rounding step.
    when (cornerRadius > 0) {
        true -> c_2(f_2(), n_2(cornerRadius))
        false -> c_2(f_2())
    }
}

/**
 * flag is accepted but not read here.
 */
fun AppCompatImageView.loadImage(
    url: String?,
    cornerRadius: Int = 8,
    listener: b0.c_2<Drawable>? = CallbackListener({ _: Drawable -> }, {}),
    flag: Boolean,
    placeholderRes: Int? = null,
    transformation: g_2<Bitmap>? = null,
    isOverlay: Boolean = false
) {
    Glide.with(context).load(url)
        .x(listener)
        .transform(buildTransformation(transformation, isOverlay, cornerRadius, context))
        .apply {
            // Without placeholderRes, no placeholder is set.
            if (placeholderRes != null) {
                j(placeholderRes)
            }
        }
        .into(this)
}

fun AppCompatImageView.loadImage(
    uri: Uri?,
    cornerRadius: Int = 8,
    listener: b0.c_2<Drawable>? = CallbackListener({ _: Drawable -> }, {}),
    placeholderRes: Int? = null,
    transformation: g_2<Bitmap>? = null,
    isOverlay: Boolean = false
) {
    Glide.with(context).load(uri)
        .x(listener)
        .transform(buildTransformation(transformation, isOverlay, cornerRadius, context))
        .apply {
            if (placeholderRes != null) {
                j(placeholderRes)
            }
        }
        .into(this)
}
