package com.lorvotro.mobile.feature.details.view

/**
 * The offer details' attribute rows as their presenter fills them (implemented by
 * the attributes row holder).
 */
interface OfferDetailsView2 {
    fun clearAttributes()
    fun addCategory(value: String)
    fun addLocationAttribute(value: Array<String>)
    fun addAttribute(title: String, value: String)
    fun addSetTimeAttribute(value: String)
    fun addDivider()
}
