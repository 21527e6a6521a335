/*
 * Routes click actions to the view model: only FAVORITE actions are published to actionEvent, and
 * all other types are dropped.
 */
package com.lorvotro.presentation.ui.favorite.fragment.viewmodel

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.BaseAction
import favorite.FavoriteAdsViewModel

class ObserveClicksListener(private val viewModel: FavoriteAdsViewModel) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Throws ClassCastException for any non-BaseAction argument.
        when ((p1 as BaseAction).type) {
            ActionType.FAVORITE -> viewModel.actionEvent.value = p1
            else -> {}
        }
    }

}
