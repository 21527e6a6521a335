/*
 * Declares a stateless DomainObject type with no members or fields.
 */
package com.lorvotro.domain.entity.brandandmodelsearch

import com.lorvotro.domain.entity.DomainObject

class RecentSearchIconObject : DomainObject
