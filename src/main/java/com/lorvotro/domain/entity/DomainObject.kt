/*
 * Marker interface with no members, letting unrelated entities share one element type, as rtlize
 * needs.
 */
package com.lorvotro.domain.entity

interface DomainObject
