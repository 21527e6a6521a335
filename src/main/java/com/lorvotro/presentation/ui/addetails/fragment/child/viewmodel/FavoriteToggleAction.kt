/*
 * Toggles an ad's favorite flag when run as an RxJava Action. With ad details loaded, it hands
 * them and the old flag to SetFavoriteAttributesHandler through attributesState. It then flips
 * favoriteState and, when hasUser is true, starts a favorites sync whose result is discarded.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel

import com.lorvotro.presentation.common.extension.CommonExtensions
import io.reactivex.functions.Action

class FavoriteToggleAction(
    private val viewModel: AdDetailsChildViewModel,
    private val favoriteState: Boolean
) : Action {

    override fun run() {
        // Skipped when no ad details are loaded, but the flag still flips below.
        viewModel.adDetailsState.value?.let {
            CommonExtensions.observeWithHandler(
                viewModel.attributesState,
                SetFavoriteAttributesHandler(
                    favoriteState,
                    viewModel,
                    it
                )
            )
        }
        // favoriteState holds the value from before the toggle, so true becomes false.
        viewModel.favoriteState.value = !favoriteState
        if (viewModel.hasUser) {
            viewModel.addDisposable(
                viewModel.syncFavoriteAdUseCase.syncFavorites(false)
                    .subscribe(
                        SetFavoriteListIgnoreHandler
                    ),
                null
            )
        }
    }
}
