/*
 * Exposes the new post-listing flag as a read-only StateFlow. It starts at null and takes each
 * value emitted by the repository's flow. That flow is collected in viewModelScope from
 * construction until the view model is cleared.
 */
package com.lorvotro.presentation.ui.postad.switcher

import androidx.lifecycle.viewModelScope
import com.lorvotro.core.common.domain.usecase.GetNewPostListingEnabledUseCase
import com.lorvotro.presentation.common.view.BaseViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PostAdSwitcherViewModel @Inject constructor(
    getNewPostListingEnabledUseCase: GetNewPostListingEnabledUseCase
) : BaseViewModel() {
    /**
     * Null means no value has arrived yet, and the fragment waits for a non-null one.
     */
    val mutableEnabled = MutableStateFlow<Boolean?>(null)
    val enabled = mutableEnabled.asStateFlow()

    init {
        getNewPostListingEnabledUseCase.repository.getNewPostListingEnabled()
            .onEach {
                mutableEnabled.value = it
            }.launchIn(viewModelScope)
    }
}
