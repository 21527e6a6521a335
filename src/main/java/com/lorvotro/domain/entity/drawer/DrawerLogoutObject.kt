/*
 * Open, non-data class holding a mutable login flag; equality is by reference unless a subclass
 * overrides it.
 */
package com.lorvotro.domain.entity.drawer

import com.lorvotro.domain.entity.DomainObject

open class DrawerLogoutObject(var isLoggedIn : Boolean):DomainObject
