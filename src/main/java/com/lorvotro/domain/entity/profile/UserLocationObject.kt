/*
 * Wraps one location string; it is boxed when handled as a DomainObject.
 */
package com.lorvotro.domain.entity.profile

import com.lorvotro.domain.entity.DomainObject

@JvmInline
value class UserLocationObject(val location: String) : DomainObject
