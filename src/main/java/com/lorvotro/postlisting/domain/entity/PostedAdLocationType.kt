/*
 * Location levels, each with an Int code: 0 province, 1 city, 2 district.
 */
package com.lorvotro.postlisting.domain.entity

enum class PostedAdLocationType(val value: Int) {
    PROVINCE(0),
    CITY(1),
    DISTRICT(2);

    companion object
}
