/*
 * Callback whose invocation does nothing; it fills a () -> Unit slot.
 */
package com.lorvotro.postlisting.presentation.post_ad

internal object PostAdPage4 : () -> Unit {
    override fun invoke()  {

    }
}
