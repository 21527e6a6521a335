/*
 * Callback taking an Int index; invoking it does nothing with it.
 */
package com.lorvotro.postlisting.presentation.post_ad

internal object PostAdPage5 : (Int) -> Unit {
    override fun invoke(index: Int)  {

    }
}
