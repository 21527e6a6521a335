/*
 * Stateless marker type; as a plain class, two separate instances never compare equal.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

class SearchNoResultObject : DomainObject, Serializable
