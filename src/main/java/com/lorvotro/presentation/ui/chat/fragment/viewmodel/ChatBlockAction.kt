/*
 * Action whose kind picks the effect: 0 stops loading on a ChatBlockViewModel, 1 marks a
 * successful block, and any other kind runs target as a no-argument function.
 */
package com.lorvotro.presentation.ui.chat.fragment.viewmodel

import io.reactivex.functions.Action

class ChatBlockAction(private val target: Any, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> (target as ChatBlockViewModel).stopLoading()
            1 -> (target as ChatBlockViewModel).blockSuccessLiveData.value = true
            else -> (target as () -> Unit).invoke()
        }
    }
}
