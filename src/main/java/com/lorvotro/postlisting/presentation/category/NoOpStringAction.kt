/*
 * Function object that accepts a string and does nothing with it.
 */
package com.lorvotro.postlisting.presentation.category

object NoOpStringAction : (String) -> Unit { override fun invoke(p: String) {} }
