/*
 * Holds a busy flag for the post listing screen, starting at false.
 */
package com.lorvotro.postlisting.presentation

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class PostListingViewModel @Inject constructor() : ViewModel() {

    private val busyState = MutableStateFlow(false)

    /**
     * asStateFlow hands out a read-only view, so only this class can change the value.
     */
    val busyStateFlow: StateFlow<Boolean> = busyState.asStateFlow()
}
