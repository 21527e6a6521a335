package com.lorvotro.promotion.domain.entity.zaldefen

/**
 * Promotion types, each with its server [value].
 */
enum class PromotionType(val value: String) {
    /**
     * Each value equals its entry name, so value and name are interchangeable.
     */
    SnappPay("SnappPay"),
    LormeDor("LormeDor");

    companion object
}
