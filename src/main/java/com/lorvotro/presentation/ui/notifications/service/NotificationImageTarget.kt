package com.lorvotro.presentation.ui.notifications.service

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/** Puts the loaded image on the notification as its large icon and big picture, then posts it through onReady. */
class NotificationImageTarget(
    private val builder: NotificationCompat.Builder,
    private val onReady: () -> Unit
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        builder.setLargeIcon(resource)
            .setStyle(NotificationCompat.BigPictureStyle().bigPicture(resource))
        onReady()
    }

    // A failed load still posts the notification, without the image.
    override fun onLoadFailed(errorDrawable: Drawable?) {
        onReady()
    }

    override fun onLoadCleared(placeholder: Drawable?) {}
}
