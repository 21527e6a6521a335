/*
 * When invoked, sends ThirdEvent to the view model; does nothing if the view model is null.
 */
package com.lorvotro.postlisting.presentation.post_ad

internal class PostAdPage8(private val postAdViewModel: PostAdViewModel?) : () -> Unit {
     override fun invoke()  {
        postAdViewModel?.handleAction(PostAdSimpleEvent.ThirdEvent)
    }
}
