/*
 * Stateless domain marker, told apart from other DomainObject entries only by its type.
 */
package com.lorvotro.domain.entity

class SpacingObject : DomainObject
