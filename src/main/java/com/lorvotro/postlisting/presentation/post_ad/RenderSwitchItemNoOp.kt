/*
 * A checked-change handler that discards the new state, for switches whose toggling needs no
 * response.
 */
package com.lorvotro.postlisting.presentation.post_ad

object RenderSwitchItemNoOp : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {}
}
