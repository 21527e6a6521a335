/*
 * Ad video with a required source and an optional thumbnail, serializable.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

import java.io.Serializable

data class AdDetailsVideoObject(
    val thumbnail: String?,
    val src: String
) : DomainObject, Serializable
