/*
 * A no-op callback with no arguments that does nothing when invoked.
 */
package com.lorvotro.postlisting.presentation.location

@Suppress("unused")
private val LocationPickContentLambda4: () -> Unit = {}
