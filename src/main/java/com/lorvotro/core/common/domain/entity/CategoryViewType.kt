/*
 * Declares four fixed constants, with no fields, naming category view types.
 */
package com.lorvotro.core.common.domain.entity

enum class CategoryViewType {
    POST_AD,
    HOME,
    SERP,
    FILTER
}
