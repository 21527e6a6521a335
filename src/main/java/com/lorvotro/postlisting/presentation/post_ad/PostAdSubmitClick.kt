/*
 * Handles a submit tap by hiding the keyboard if a controller exists and forcing focus off. It
 * then dispatches a tracking event and finally submits SubmitAd(false).
 */
package com.lorvotro.postlisting.presentation.post_ad

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import com.lorvotro.analytics.base.EventDispatcher

class PostAdSubmitClick(
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val analytics: EventDispatcher?,
    private val submitAction: (PostAdAction) -> Unit,
) : () -> Unit {

    override fun invoke() {
        keyboardController?.hide()
        focusManager.clearFocus(true)
        // Analytics is optional; when it is null the tracking event is skipped, but the ad is
        // still submitted.
        analytics?.dispatch(PostAdTrackingEvent(10))
        submitAction(SubmitAd(false))
    }
}
