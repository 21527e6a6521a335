/*
 * A single shared no-argument callback that does nothing when invoked.
 */
package com.lorvotro.postlisting.presentation.post_ad

private object RenderAttributeViewItemNoOpAction : () -> Unit {
    override fun invoke() = Unit
}
