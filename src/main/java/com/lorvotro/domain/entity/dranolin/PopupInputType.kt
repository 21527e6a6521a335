/*
 * Gives each of the four input kinds a fixed integer id from 1 to 4.
 */
package com.lorvotro.domain.entity.dranolin

enum class PopupInputType(val typeId: Int) {
    EDIT_TEXT(1),
    TEXT_VIEW(2),
    EDIT_TEXT_NUMERIC_WITH_PRICE_SEPARATOR(3),
    EDIT_TEXT_NUMERIC_WITHOUT_PRICE_SEPARATOR(4)
}
