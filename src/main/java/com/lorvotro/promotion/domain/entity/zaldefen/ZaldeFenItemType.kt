package com.lorvotro.promotion.domain.entity.zaldefen

/**
 * Kinds of paid-feature items, each with its server [value].
 */
enum class ZaldeFenItemType(val value: String) {
    PAID_FEATURE("paid-feature"),
    BUMP("bump"),
    MANDATORY("mandatory"),
    UNDEFINED("");

    /**
     * The empty companion lets extension functions be declared on the type itself, for example to
     * look an entry up by its value.
     */
    companion object
}
