package com.lorvotro.mobile.util

/**
 * Location text of an offer (used by the attributes row holder).
 */
class LocationRequester {

    /** The non-empty parts joined by the separator, e.g. "Tehran، Vanak". */
    fun getLocationString(separator: String, parts: Array<String>): String =
            parts.filter { it.isNotEmpty() }.joinToString(separator)
}
