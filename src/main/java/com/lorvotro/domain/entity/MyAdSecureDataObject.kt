/*
 * Holds a nullable link and two nullable event strings, and is serializable.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class MyAdSecureDataObject(
        val link: String?,
        val openEvent: String?,
        val submitEvent: String?
) : DomainObject, Serializable
