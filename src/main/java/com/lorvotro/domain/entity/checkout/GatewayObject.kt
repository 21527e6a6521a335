/*
 * Serializable gateway entry with display and identifying fields, where only description and
 * typeKey may be null.
 */
package com.lorvotro.domain.entity.checkout

import com.lorvotro.domain.entity.DomainObject
import java.io.Serializable

data class GatewayObject(
    val logo: String,
    val title: String,
    val type: String,
    val description: String?,
    val name: String,
    val typeKey: String?
) : DomainObject, Serializable {

    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it, and a copy starts
     * at false again.
     */
    var state: Boolean = false
}
