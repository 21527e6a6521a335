/*
 * Converts a suggestion into a city or province object, filling the fields it lacks with an empty
 * string and false.
 */
package com.lorvotro.domain.entity

fun LocationSuggestionObject.toCityObject(): CityObject {

    return CityObject(
        cityId,
        provinceId,
        name,
        "",
        false,
        false,
        false,
        lat,
        lng
    )

}

fun LocationSuggestionObject.toProvinceObject(): ProvinceObject {

    // Unlike the city conversion, this passes matchedName rather than name.
    return ProvinceObject(
        provinceId,
        matchedName,
        "",
        allowedToFilterBySubset
    )

}
