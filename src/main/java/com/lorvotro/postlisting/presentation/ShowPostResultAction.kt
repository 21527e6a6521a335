package com.lorvotro.postlisting.presentation

import com.lorvotro.postlisting.api.ParentNavigator
import com.lorvotro.postlisting.api.PostAdResponse

/**
 * zaldeFenSource is fixed at construction and sent with every response shown.
 */
internal class ShowPostResultAction(
    private val parentNavigator: ParentNavigator,
    private val zaldeFenSource: String,
) : (PostAdResponse) -> Unit {

    override fun invoke(postAdResponse: PostAdResponse) {
        parentNavigator.showPostResult(postAdResponse, zaldeFenSource)
    }
}
