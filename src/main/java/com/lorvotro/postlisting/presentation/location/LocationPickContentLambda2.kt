/*
 * Another no-op callback taking a location item; invoking it has no effect.
 */
package com.lorvotro.postlisting.presentation.location

import com.lorvotro.postlisting.api.model.LocationItem

@Suppress("unused")
private val LocationPickContentLambda2: (LocationItem) -> Unit = {}
