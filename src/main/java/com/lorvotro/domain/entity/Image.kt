/*
 * Image reference whose key defaults to an empty string, not null, and isPrimary to false.
 */
package com.lorvotro.domain.entity

data class Image(val imageKey: String? = "", val isPrimary: Boolean = false) :
    DomainObject
