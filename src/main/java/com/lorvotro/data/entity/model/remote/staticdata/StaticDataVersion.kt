/*
 * Holds one Long version number for each static data set.
 */
package com.lorvotro.data.entity.model.remote.staticdata

data class StaticDataVersion(
    val categoriesData: Long,
    val locationsData: Long,
    val complaintTypesData: Long,
    val feedbackCategoriesData: Long,
    val configData: Long,
    val topFilterData: Long
)
