/*
 * Holds on/off switches for app features from remote static data. Each flag maps through
 * @SerializedName to a JSON key that differs from the property name.
 */
package com.lorvotro.data.entity.model.remote.staticdata

import com.google.gson.annotations.SerializedName

data class Feature(
		@SerializedName("leads") val isLeadsEnabled: Boolean = false,
		@SerializedName("views") val isViewsEnabled: Boolean = false,
		@SerializedName("newChat") val isChatEnabled: Boolean = true,
		@SerializedName("carSearch") val isCarSearchEnabled: Boolean = false,
		@SerializedName("dot-ir") val isIrDomainEnabled: Boolean = false,
		@SerializedName("localytics") val isLocalyticsEnable: Boolean = false,
		@SerializedName("bi-sdk") val isBiSdkEnabled: Boolean = false,
		@SerializedName("insider") val isInsiderEnabled: Boolean = false,
		@SerializedName("crm-ticket") val isCrmTicketEnabled: Boolean = false
)
