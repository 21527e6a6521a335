/*
 * An open domain class for an ad owner's id, name, registration source, phone verification flag,
 * image and phone number. It is not a data class, so equals and hashCode are written by hand and
 * compare every field.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

open class OwnerInfoObject(
    val id: Long?,
    val name: String,
    val registeredFrom: String,
    val phoneVerified: Boolean,
    val image: String?,
    val phoneNumber: String?
) : DomainObject {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing runtime classes means an instance of a subclass never equals a plain
        // OwnerInfoObject, even when all fields match.
        if (javaClass != other?.javaClass) return false

        other as OwnerInfoObject

        if (id != other.id) return false
        if (name != other.name) return false
        if (registeredFrom != other.registeredFrom) return false
        if (phoneVerified != other.phoneVerified) return false
        if (image != other.image) return false
        if (phoneNumber != other.phoneNumber) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id hashes to 0 through Kotlin's nullable hashCode extension.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + registeredFrom.hashCode()
        result = 31 * result + phoneVerified.hashCode()
        // Null optional fields add 0, matching equals, which treats two nulls as equal.
        result = 31 * result + (image?.hashCode() ?: 0)
        result = 31 * result + (phoneNumber?.hashCode() ?: 0)
        return result
    }
}
