/*
 * Pairs an image's thumbnail and original strings, and is also Java Serializable.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class AdDetailsImageObject(val thumbnail: String, val original: String) : DomainObject, Serializable
