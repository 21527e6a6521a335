/*
 * Plain value holder for location parameters that, unlike the other form entities shown, does not
 * implement DomainObject.
 */
package com.lorvotro.domain.entity.form

/**
 * Each field defaults to null, so callers can name only the fields they have; latitude and
 * longitude are kept as strings.
 */
data class FormLocationParamObject(
    val region: Long? = null,
    val city: Long? = null,
    val address: String? = null,
    val latitude: String? = null,
    val longitude: String? = null,
    val plaque: String? = null,
    val unit: String? = null
) {


    override fun toString(): String {
        return "FormLocationParamObject(region=$region, city=$city, address=$address, latitude=$latitude, longitude=$longitude, plaque=$plaque, unit=$unit)"
    }
}
