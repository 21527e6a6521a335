/*
 * Pairs a label title with its required parameters object.
 */
package com.lorvotro.data.entity.model.remote.addetails

data class AdDetailsLable(
    val title: String,
    val parameters: LableParameters
)
