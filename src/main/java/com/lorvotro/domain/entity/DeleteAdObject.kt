/*
 * Pairs an ad's numeric id with a message as a DomainObject.
 */
package com.lorvotro.domain.entity

data class DeleteAdObject(
        val id: Long,
        val message: String
) : DomainObject
