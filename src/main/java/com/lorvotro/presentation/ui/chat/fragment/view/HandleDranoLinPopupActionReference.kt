/*
 * Handles a DranoLin popup action: it finds the status button whose id equals the fragment's
 * selectedButtonId, logs the press, then opens that button's URL with the given entity map.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.core.common.general.extension.orFalse
import app.analytics.events2.ChatButtonProperty

class HandleDranoLinPopupActionReference(private val receiver: ChatFragment) :
    (HashMap<String, String>) -> Unit {
    override fun invoke(entities: HashMap<String, String>) {
        // If the status is null, no button matches, or the matching button has no url, nothing is
        // logged or opened.
        receiver.viewModel.dranoLinStatus.value?.buttons?.firstOrNull { it.id == receiver.selectedButtonId }
            ?.let {
                it.url?.let { url ->
                    with(receiver.viewModel) {
                        // Dispatch happens before openDranoLinUrl and uses 1 as its third
                        // argument; if the fragment's analytics is null, only the URL is opened.
                        receiver.analytics?.dispatch(
                            ChatButtonProperty(
                                dranoLinStatus.value?.isDeliverable.orFalse(),
                                it.id,
                                1
                            )
                        )
                        openDranoLinUrl(url, entities)
                    }
                }
            }
    }
}
