package com.lorvotro.postlisting.presentation.location

/**
 * Forward entry starts one full width to the right; backward entry starts to the left.
 */
private fun LocationPickContentEnterOffset(isForward: Boolean): (Int) -> Int = { width ->
    if (isForward) width else -width
}
