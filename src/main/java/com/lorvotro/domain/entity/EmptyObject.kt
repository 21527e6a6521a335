/*
 * Memberless DomainObject that rtlize appends as filler to make an odd-length list even.
 */
package com.lorvotro.domain.entity

class EmptyObject : DomainObject
