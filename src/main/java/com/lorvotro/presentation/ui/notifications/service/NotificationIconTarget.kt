package com.lorvotro.presentation.ui.notifications.service

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Puts the loaded icon on the notification as its large icon, then posts it through onReady. */
class NotificationIconTarget(
    private val builder: NotificationCompat.Builder,
    private val onReady: () -> Unit
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        builder.setLargeIcon(resource)
        onReady()
    }

    // A failed load still posts the notification, without the icon.
    override fun onLoadFailed(errorDrawable: Drawable?) {
        onReady()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
