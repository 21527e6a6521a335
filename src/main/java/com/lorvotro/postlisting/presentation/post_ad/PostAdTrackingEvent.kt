/*
 * Turns a numeric kind into one of the session's post-listing click event names and always reports
 * an empty parameter map. Kinds 0 to 11 each name one event, and every other number, negative ones
 * included, names the upload image click.
 */
package com.lorvotro.postlisting.presentation.post_ad

import com.lorvotro.analytics.base.AnalyticsTracker
import com.lorvotro.analytics.base.EventDescriptor

/**
 * A post-listing click without parameters; kind picks the event.
 */
class PostAdTrackingEvent(private val kind: Int) : EventDescriptor {

    /**
     * For example, kind 12 or -1 reaches the else branch and reports the upload image click.
     */
    override fun name(tracker: AnalyticsTracker): String? = when (kind) {
        0 -> tracker.session.postGalleryClick()
        1 -> tracker.session.postClearFormClick()
        2 -> tracker.session.postDraftContinueClick()
        3 -> tracker.session.postDraftNewClick()
        4 -> tracker.session.postCameraClick()
        5 -> tracker.session.postGalleryDeleteClick()
        6 -> tracker.session.postGalleryFirstImageClick()
        7 -> tracker.session.postHiddenNumberClick()
        8 -> tracker.session.postLocationClick()
        9 -> tracker.session.postPaidTagClick()
        10 -> tracker.session.postRegisterAdClick()
        11 -> tracker.session.categorySearchClick()
        else -> tracker.session.postUploadImageClick()
    }

    override fun parameters(tracker: AnalyticsTracker): Map<String, Any?> = emptyMap()
}
