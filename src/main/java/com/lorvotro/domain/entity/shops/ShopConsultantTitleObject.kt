/*
 * Carries only the shop title shown for consultant screens.
 */
package com.lorvotro.domain.entity.shops

import com.lorvotro.domain.entity.DomainObject

data class ShopConsultantTitleObject(
        val shopTitle: String
) : DomainObject
