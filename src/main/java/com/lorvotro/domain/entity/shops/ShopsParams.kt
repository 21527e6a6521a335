/*
 * Mutable set of shop filters; each starts null until a caller sets it.
 */
package com.lorvotro.domain.entity.shops

class ShopsParams {
    var query: String? = null
    var categoryId: Long? = null
    var locationId: Long? = null
    var locationType: Int? = null
}
