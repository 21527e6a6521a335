/*
 * When invoked, sends SetAdId with the stored ad id to the view model; does nothing without one.
 */
package com.lorvotro.postlisting.presentation.post_ad

import kotlinx.coroutines.CoroutineScope

internal class PostAdPage12(
    private val postAdViewModel: PostAdViewModel?,
    private val adId: Long
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope)  {
        postAdViewModel?.handleAction(SetAdId(adId))
    }
}
