/*
 * Immutable domain attribute whose value string drives selection checks, with a factory that pairs
 * an optional analytics key with that value.
 */
package com.lorvotro.domain.entity

import java.io.Serializable

data class Attribute(
    val id: Long,
    val value: String?,
    val queryKey: String? = "",
    val analyticsKeyValue: Pair<String, String?>? = null,
    val groupName: String? = null,
    val componentType: Int = -1
) : DomainObject, Serializable {

    /**
     * False for null, empty, "-1" or "false"; so "0" or "true" count as having a value.
     */
    fun hasValue(): Boolean {
        return !value.isNullOrEmpty() && value != "-1" && value != "false"
    }

    fun isSelected(): Boolean {
        return hasValue() || value.equals("true")
    }

    companion object {
        fun createBy(
            id: Long, value: String?, queryKey: String? = "", analyticsKey: String? = null,
            groupName: String? = null, componentType: Int = -1
        ): Attribute {

            // The pair is only built when an analytics key is present; it carries the attribute value
            var analyticsKeyValuePair: Pair<String, String?>? = null
            // A null value still yields a pair, e.g. key "k" with value null gives Pair("k",
            // null).
            if (analyticsKey != null || value != null) analyticsKey?.let {
                Pair(it, value)
            }.also { analyticsKeyValuePair = it }
            return Attribute(id, value, queryKey, analyticsKeyValuePair, groupName, componentType)
        }
    }
}
