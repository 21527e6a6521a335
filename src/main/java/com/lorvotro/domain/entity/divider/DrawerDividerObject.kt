/*
 * A divider marker with no state; as a plain class, its instances compare by identity.
 */
package com.lorvotro.domain.entity.divider

import com.lorvotro.domain.entity.DomainObject

class DrawerDividerObject : DomainObject
