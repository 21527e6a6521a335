package com.lorvotro.postlisting.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.postlisting.api.ParentNavigator
import kotlinx.coroutines.flow.Flow

/**
 * Host of the posting flow for adId (-1 for a new listing). Its view model comes from
 * viewModelFactory, scoped to the current owner; a progress indicator shows while it is busy.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun PostListingScreen(
    viewModelFactory: ViewModelProvider.Factory,
    parentNavigator: ParentNavigator,
    imagesFlow: Flow<Any>,
    adId: Long,
    zaldeFenSource: String,
    analytics: EventDispatcher,
) {
    val viewModel = viewModel<PostListingViewModel>(factory = viewModelFactory)
    val busy by viewModel.busyStateFlow.collectAsState()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (busy) {
            CircularProgressIndicator()
        }
    }
}
