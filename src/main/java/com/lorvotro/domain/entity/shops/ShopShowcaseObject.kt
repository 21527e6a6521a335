/*
 * A DomainObject with no fields or members, so every instance carries no data.
 */
package com.lorvotro.domain.entity.shops

import com.lorvotro.domain.entity.DomainObject

class ShopShowcaseObject : DomainObject
