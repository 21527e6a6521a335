/*
 * Carries the post listing page's inputs as a composable function object. Invoking it inside
 * composition calls PostListingPage with them, so callers can hold the object and render it as
 * content later.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.postlisting.api.ParentNavigator
import com.lorvotro.domain.entity.FileName as ImageItem
import com.lorvotro.domain.entity.FilePath as ImageItemState
import kotlinx.coroutines.flow.Flow

class PostListingRecompose(
    private val viewModelFactory: ViewModelProvider.Factory,
    private val parentNavigator: ParentNavigator,
    private val imagesFlow: Flow<List<Pair<ImageItem, ImageItemState>>>,
    private val adId: Long,
    private val zaldeFenSource: String,
    private val analytics: EventDispatcher,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each recomposition of invoke repeats this call with the same stored values.
        PostListingPage(
            factory = viewModelFactory,
            parentNavigator = parentNavigator,
            imagesFlow = imagesFlow,
            adId = adId,
            zaldeFenSource = zaldeFenSource,
            analytics = analytics
        )
    }
}
