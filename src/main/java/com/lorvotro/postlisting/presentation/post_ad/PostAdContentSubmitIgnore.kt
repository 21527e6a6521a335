/*
 * Action sink that discards every PostAdAction passed to it.
 */
package com.lorvotro.postlisting.presentation.post_ad

object PostAdContentSubmitIgnore : (PostAdAction) -> Unit {

    override fun invoke(action: PostAdAction) {

    }
}
