/*
 * Stateless load-more list item; as a plain class, its instances compare by identity.
 */
package com.lorvotro.domain.entity

class LoadMoreObject : DomainObject
