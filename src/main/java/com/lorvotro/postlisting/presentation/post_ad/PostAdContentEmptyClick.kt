/*
 * Click callback that does nothing when it is invoked.
 */
package com.lorvotro.postlisting.presentation.post_ad

object PostAdContentEmptyClick : () -> Unit {

    override fun invoke() {

    }
}
