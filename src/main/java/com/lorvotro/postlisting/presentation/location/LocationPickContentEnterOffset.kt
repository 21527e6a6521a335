/*
 * Enter offset is a full width ahead going forward and behind going back: width 400 gives 400 or
 * -400.
 */
package com.lorvotro.postlisting.presentation.location

internal fun LocationPickContentEnterOffset(isForward: Boolean): (Int) -> Int = { width ->
    if (isForward) width else -width
}
