/*
 * Serves as a DisposableEffect body. On entry it registers a callback with the parent navigator
 * that forwards picked images to the post-ad view model. It returns a NavigatorClearEffect built
 * on the same navigator.
 */
package com.lorvotro.postlisting.presentation

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import com.lorvotro.postlisting.api.ParentNavigator
import com.lorvotro.postlisting.presentation.post_ad.PostAdViewModel

internal class PostListingEffect(
    private val parentNavigator: ParentNavigator,
    private val postAdViewModel: PostAdViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        // The listener is set on every run of the effect, with a callback bound to this instance's
        // view model.
        parentNavigator.setResultListener(
            PostListingImagesCallback(postAdViewModel)
        )
        return NavigatorClearEffect(parentNavigator)
    }
}
