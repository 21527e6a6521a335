/*
 * Wraps one title string as a DomainObject.
 */
package com.lorvotro.domain.entity.zaldefen

import com.lorvotro.domain.entity.DomainObject

data class BumpTitleObject(val data: String) : DomainObject
