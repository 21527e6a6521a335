/*
 * Pairs an optional badge with whether dark mode is on.
 */
package com.lorvotro.domain.entity

data class DarkSecureBadgeObject(
    val darkSecureBadge: AdBadgeObject?,
    val isDarkMode: Boolean
)
