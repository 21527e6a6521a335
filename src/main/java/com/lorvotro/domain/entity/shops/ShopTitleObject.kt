/*
 * Wraps one title string as a DomainObject; equality compares only that string.
 */
package com.lorvotro.domain.entity.shops

import com.lorvotro.domain.entity.DomainObject

data class ShopTitleObject(val data: String) : DomainObject
