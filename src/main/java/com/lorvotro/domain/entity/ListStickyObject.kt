/*
 * Domain item contract that reports through isSticky whether it behaves as sticky.
 */
package com.lorvotro.domain.entity

interface ListStickyObject : DomainObject {
    val isSticky: Boolean
}
