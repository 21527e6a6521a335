/*
 * Callback taking a PostAdResponse; invoking it does nothing with it.
 */
package com.lorvotro.postlisting.presentation.post_ad

import com.lorvotro.postlisting.api.PostAdResponse

internal object PostAdPage7 : (PostAdResponse) -> Unit {
    override fun invoke(it: PostAdResponse)  {

    }
}
