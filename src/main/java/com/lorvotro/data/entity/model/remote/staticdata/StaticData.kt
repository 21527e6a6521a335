/*
 * Gson-mapped bundle of four lists read from keys ending in Data; only categories is non-null, so
 * the other three need null checks.
 */
package com.lorvotro.data.entity.model.remote.staticdata

import com.google.gson.annotations.SerializedName

data class StaticData(

        @SerializedName("categoriesData")
        val categories: List<Category>,
        @SerializedName("locationsData")
        val locations: List<Province>?,
        @SerializedName("complaintTypesData")
        val complaintTypes: List<Complaint>?,
        @SerializedName("feedbackCategoriesData")
        val feedbackCategories: List<Feedback>?
)
