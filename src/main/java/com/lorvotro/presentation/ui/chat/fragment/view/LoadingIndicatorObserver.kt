/*
 * Shows the loading indicator while the value is true and sets it to gone otherwise.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import androidx.core.widget.ContentLoadingProgressBar
import com.lorvotro.presentation.common.extension.setVisibleOrGone

internal class LoadingIndicatorObserver(private val receiver: ChatFragment) : (Boolean) -> Unit {
    /**
     * binding is force-unwrapped, so this must run only while the fragment's view exists.
     */
    override fun invoke(inProgress: Boolean) {
        (receiver.binding!!.loadingIndicator as ContentLoadingProgressBar).setVisibleOrGone(inProgress)
    }
}
