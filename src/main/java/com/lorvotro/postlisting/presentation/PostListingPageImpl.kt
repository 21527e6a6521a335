/*
 * Implements PostListingPage by handing work to PostListingScreen. Both pageContent and Content
 * forward their six arguments unchanged and in the same order. content() returns a lambda held by
 * PostListingPageImplLambdas rather than pageContent.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.postlisting.api.ParentNavigator
import com.lorvotro.postlisting.api.PostListingPage
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject
import com.lorvotro.domain.entity.FileName as ImageFile
import com.lorvotro.domain.entity.FilePath as ImageStatus

class PostListingPageImpl @Inject constructor() : PostListingPage {

    /**
     * This lambda's image flow is typed as pairs of ImageFile and ImageStatus, whereas Content
     * accepts Flow<Any>. Both reach the same PostListingScreen argument slot.
     */
    val pageContent: @Composable (ViewModelProvider.Factory, ParentNavigator, Flow<List<Pair<ImageFile, ImageStatus>>>, Long, String, EventDispatcher) -> Unit =
        { viewModelFactory, parentNavigator, imagesFlow, draftId, zaldeFenSource, analytics ->
            PostListingScreen(viewModelFactory, parentNavigator, imagesFlow, draftId, zaldeFenSource, analytics)
        }

    /**
     * Returns the one shared lambda on every call rather than building a new one.
     */
    override fun content(): ComposableLambda = PostListingPageImplLambdas.composableLambda

    @Composable
    override fun Content(
        viewModelFactory: ViewModelProvider.Factory,
        parentNavigator: ParentNavigator,
        imagesFlow: Flow<Any>,
        adId: Long,
        zaldeFenSource: String,
        analytics: EventDispatcher
    ) {
        // adId goes into the same position where pageContent passes draftId, so both routes fill
        // one screen parameter.
        PostListingScreen(viewModelFactory, parentNavigator, imagesFlow, adId, zaldeFenSource, analytics)
    }
}
