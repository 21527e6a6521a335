/*
 * A singleton no-argument callback that does nothing when invoked.
 */
package com.lorvotro.presentation.common.extension

object LoadImageWithFlagEmptyCallback : () -> Unit {

    override fun invoke() = Unit
}
