/*
 * A stateless divider marker; as a plain class, two separate instances are never equal.
 */
package com.lorvotro.domain.entity.divider

import com.lorvotro.domain.entity.DomainObject

class MyPaymentDetailDividerObject : DomainObject
