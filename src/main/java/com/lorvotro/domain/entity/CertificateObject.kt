/*
 * Serializable pair of nullable text and icon strings, compared by value.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class CertificateObject(
    val text: String?,
    val icon: String?
) : Serializable
