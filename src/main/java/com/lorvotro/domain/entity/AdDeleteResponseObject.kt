/*
 * Carries an id and a message text as a DomainObject, with no logic.
 */
package com.lorvotro.domain.entity

data class AdDeleteResponseObject(val id: Long, val message: String) : DomainObject
