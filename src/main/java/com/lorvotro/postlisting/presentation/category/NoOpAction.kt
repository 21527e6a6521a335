/*
 * Function object taking no arguments that does nothing when invoked.
 */
package com.lorvotro.postlisting.presentation.category

object NoOpAction : () -> Unit { override fun invoke() {} }
