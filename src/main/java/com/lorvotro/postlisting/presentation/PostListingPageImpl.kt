package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.postlisting.api.ParentNavigator
import com.lorvotro.postlisting.api.PostListingPage
import com.lorvotro.postlisting.presentation.ImageFile
import com.lorvotro.postlisting.presentation.ImageStatus
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * The empty injected constructor lets the graph build this with no dependencies.
 */
class PostListingPageImpl @Inject constructor() : PostListingPage {

    /**
     * Arguments pass to PostListingScreen in the same order, so the type must match what content()
     * returns.
     */
    val pageContent: @Composable (ViewModelProvider.Factory, ParentNavigator, Flow<List<Pair<ImageFile, ImageStatus>>>, Long, String, EventDispatcher) -> Unit =
        { viewModelFactory, parentNavigator, imagesFlow, draftId, zaldeFenSource, analytics ->
            PostListingScreen(viewModelFactory, parentNavigator, imagesFlow, draftId, zaldeFenSource, analytics)
        }

    /**
     * Returns the one stored lambda on every call rather than building a new one.
     */
    override fun content(): @Composable (ViewModelProvider.Factory, ParentNavigator, Flow<List<Pair<ImageFile, ImageStatus>>>, Long, String, EventDispatcher) -> Unit = pageContent
}
