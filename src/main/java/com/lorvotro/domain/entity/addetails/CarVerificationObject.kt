/*
 * Stateless marker type; as a plain class, two instances are equal only when they are the same
 * object.
 */
package com.lorvotro.domain.entity.addetails

import com.lorvotro.domain.entity.DomainObject

class CarVerificationObject : DomainObject
