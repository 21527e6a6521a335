/*
 * Gson-read holder pairing a nullable list of remaining-count details with a minimum expiry in
 * days.
 */
package com.lorvotro.data.entity.model.remote.lormedor

import com.google.gson.annotations.SerializedName

data class AggregatedPackages(
    val remainingCounts: List<MyPackageItemsDetail>?,
    @SerializedName("min_expire_days")val minExpireDays: Int?
)
