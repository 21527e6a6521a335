/*
 * Serializable set of a type string and nullable integer fields, all null by default; only type is
 * immutable.
 */
package com.lorvotro.domain.entity.chat

import java.io.Serializable

data class ChatTabDataObject(
    val type: String? = null,
    var isOwner: Int? = null,
    var paid: Int? = null,
    var sending: Int? = null,
    var ended: Int? = null,
    var settled: Int? = null,
    var myChats: Int? = null,
    var othersChats: Int? = null
) : Serializable {
}
