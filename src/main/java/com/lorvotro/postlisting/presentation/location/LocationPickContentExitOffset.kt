/*
 * Exit offset mirrors the enter one: width 400 gives -400 forward and 400 back, so both pages move
 * the same way.
 */
package com.lorvotro.postlisting.presentation.location

internal fun LocationPickContentExitOffset(isForward: Boolean): (Int) -> Int = { width ->
    if (isForward) -width else width
}
