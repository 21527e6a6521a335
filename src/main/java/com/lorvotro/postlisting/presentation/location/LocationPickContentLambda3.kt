/*
 * A no-op callback that accepts a string and discards it.
 */
package com.lorvotro.postlisting.presentation.location

@Suppress("unused")
private val LocationPickContentLambda3: (String) -> Unit = {}
