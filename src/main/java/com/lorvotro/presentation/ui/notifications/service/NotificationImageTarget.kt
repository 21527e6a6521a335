package com.lorvotro.presentation.ui.notifications.service

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Shows the loaded image as the notification's big picture, then posts it. A failed load posts
 * the notification without the image.
 */
class NotificationImageTarget(
    private val builder: NotificationCompat.Builder,
    private val onReady: () -> Unit
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        builder.setLargeIcon(resource)
        builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(resource))
        onReady()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) = onReady()

    override fun onLoadCleared(placeholder: Drawable?) {}
}
