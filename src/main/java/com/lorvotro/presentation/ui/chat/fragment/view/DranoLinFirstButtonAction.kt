/*
 * Analytics callback for the first button of the current DranoLin status: it ignores its Unit
 * argument, reads the view model's status, and dispatches a ChatButtonProperty for that button.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.core.common.general.extension.orFalse
import app.analytics.events2.ChatButtonProperty

class DranoLinFirstButtonAction(private val fragment: ChatFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        with(fragment.viewModel) {
            // A null status or null button list skips dispatch, but first() throws on an empty
            // list; a null analytics also skips dispatch. The third argument is 2, while the popup
            // handler passes 1.
            dranoLinStatus.value?.buttons?.first()?.let { button ->
                fragment.analytics?.dispatch(
                    ChatButtonProperty(
                        dranoLinStatus.value?.isDeliverable.orFalse(),
                        button.id,
                        2
                    )
                )
            }
        }
    }
}
