package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.postlisting.api.ParentNavigator
import kotlinx.coroutines.flow.Flow

/**
 * Host of the posting flow for adId (-1 for a new listing): the page (PostListingPage) with its scaffold, shared
 * top bar, snackbar and inner navigation; its view models come from viewModelFactory.
 */
@Composable
fun PostListingScreen(
    viewModelFactory: ViewModelProvider.Factory,
    parentNavigator: ParentNavigator,
    imagesFlow: Flow<Any>,
    adId: Long,
    zaldeFenSource: String,
    analytics: EventDispatcher,
) {
    PostListingPage(viewModelFactory, parentNavigator, imagesFlow, adId, zaldeFenSource, analytics)
}
