/*
 * Stateless, open marker type implementing DomainObject that subclasses may extend with their own
 * state.
 */
package com.lorvotro.domain.entity.drawer

import com.lorvotro.domain.entity.DomainObject

open class DrawerDarkModeObject : DomainObject
