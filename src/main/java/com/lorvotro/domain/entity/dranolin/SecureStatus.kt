/*
 * Gives each state a fixed integer statusId. The ids are spaced apart and not contiguous, so a
 * constant's ordinal and its statusId differ.
 */
package com.lorvotro.domain.entity.dranolin

enum class SecureStatus(val statusId: Int) {
    STATE_OLD_CHAT(-99),
    STATE_DISABLED(-1),
    STATE_SECURE_CREATED(0),
    STATE_SECURE_PRICE_SUGGESTED(5),
    STATE_SECURE_PAID(10),
    STATE_SECURE_SHIPPED(20),
    STATE_SECURE_DELIVERED(30),
    STATE_SECURE_CANCELED(40),
    STATE_SECURE_SETTLED(50),
    STATE_SECURE_REFUND(60),
    STATE_SECURE_NOT_SETTLED(70),

    RE_PURCHASE(150)
}
