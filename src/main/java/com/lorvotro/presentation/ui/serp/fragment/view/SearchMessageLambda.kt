/*
 * Sends a non-null message to the fragment as a direction to the search screen; a null message
 * sends nothing.
 */
package com.lorvotro.presentation.ui.serp.fragment.view

import com.lorvotro.presentation.common.view.MessageData

class SearchMessageLambda(private val fragment: SerpFragment) : (MessageData) -> Unit {
    override fun invoke(data: MessageData) {
        data.message?.let {
            fragment.sendEvent(CategoryLevel2FragmentDirectionsToSearch(it))
        }
    }
}
