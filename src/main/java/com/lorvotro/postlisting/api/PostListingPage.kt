package com.lorvotro.postlisting.api

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.analytics.base.EventDispatcher
import kotlinx.coroutines.flow.Flow

interface PostListingPage {
    /**
     * ComposableLambda comes from the androidx.compose.runtime.internal package.
     */
    fun content(): ComposableLambda

    /** The posting screen for adId (-1 for a new listing), fed with the picked images. */
    @Composable
    fun Content(
        viewModelFactory: ViewModelProvider.Factory,
        parentNavigator: ParentNavigator,
        imagesFlow: Flow<Any>,
        adId: Long,
        zaldeFenSource: String,
        analytics: EventDispatcher
    )
}
