/*
 * A no-op callback that accepts a location item and ignores it.
 */
package com.lorvotro.postlisting.presentation.location

import com.lorvotro.postlisting.api.model.LocationItem

@Suppress("unused")
private val LocationPickContentLambda1: (LocationItem) -> Unit = {}
