/*
 * Forwards each observable of action items it receives directly to the chat fragment's view model
 * for handling.
 */
package com.lorvotro.presentation.ui.chat.fragment.view

import com.lorvotro.presentation.adapter.AdapterItem

import io.reactivex.Observable

internal class ActionsPopupHandler(private val fragment: ChatFragment) : Function1<Observable<AdapterItem>, Unit> {

    override fun invoke(it: Observable<AdapterItem>) {
        fragment.viewModel.handleActionItems(it)
    }
}
