/*
 * Two constants, Classic and New, choose between filter variants.
 */
package com.lorvotro.domain.entity.serp

enum class FiltersType {
    Classic, New
}
