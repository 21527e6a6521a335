/*
 * Pairs each payment detail row kind with its lowercase string code.
 */
package com.lorvotro.data.entity.model.remote.mypayments

enum class DetailItemType(val type: String)  {
    TEXT("text"),
    TITLE("title"),
    PRICE("price"),
    SEPARATOR("separator")
}
