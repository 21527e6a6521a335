package com.lorvotro.domain.entity.shops

/**
 * Each value is produced by exactly one extension converter.
 */
enum class ShopContactClickedType {
    PHONE, EMAIL, WEBSITE
}
