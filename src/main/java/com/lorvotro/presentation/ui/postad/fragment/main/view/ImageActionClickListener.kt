/*
 * Click listener for one row of ImageActionDialog. It turns the row's action code into an
 * IMAGE_ACTION for the image id it was built with: 0 selects the image as primary, 1 deletes it
 * and any other value retries its upload.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

import android.view.View
import app.analytics.properties.IndexedAnalyticsProperty

class ImageActionClickListener(
    val dialog: ImageActionDialog,
    val imageId: Long,
    val action: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Only codes 0 and 1 send an analytics event, and the retry branch sends none. Every
        // branch dismisses the dialog, whether or not a listener is set.
        when (action) {
            0 -> {
                dialog.analytics?.dispatch(IndexedAnalyticsProperty(9))
                dialog.listener?.onImageAction(
                    IMAGE_ACTION.SELECT_AS_PRIMARY,
                    imageId
                )
                dialog.dismiss()
            }

            1 -> {
                dialog.analytics?.dispatch(IndexedAnalyticsProperty(8))
                dialog.listener?.onImageAction(IMAGE_ACTION.DELETE, imageId)
                dialog.dismiss()
            }

            else -> {
                dialog.listener?.onImageAction(IMAGE_ACTION.RETRY_UPLOAD, imageId)
                dialog.dismiss()
            }
        }
    }
}
