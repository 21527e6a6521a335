/*
 * Gives each chat action button a fixed string id, which does not always match the constant name:
 * SELLER_SHIP carries "seller_shipped".
 */
package com.lorvotro.presentation.ui.chat.fragment.events

enum class DranoLinChatButtons(val id:String) {
    BUYER_CALL("buyer_call"),
    SUPPORT_CALL("support_call"),
    SELLER_SHIP("seller_shipped"),
    SELLER_CONFIRM_PRICE("seller_confirm_price"),
    SELLER_SUGGEST_NEW_PRICE("seller_suggest_new_price"),
    BBUYER_DELIVERED("buyer_delivered"),
    BBUYER_REORDER("buyer_reorder"),
    SELLER_EDIT_PRICE("seller_edit_price")
}
