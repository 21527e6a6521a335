/*
 * Marks String values as ad types; its companion defines the three type constants, and RUNTIME
 * retention keeps the annotation visible to reflection.
 */
package com.lorvotro.domain.entity

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.RUNTIME)
annotation class AdType {
    companion object {
        const val LISTING = "LISTING"
        const val FEATURED_ADS = "FEATURED_LISTINGS"
        const val FEATURED_SHOPS = "FEATURED_SHOPS"
    }
}
