/*
 * Holds the boolean feature switches read from a remote static-data config. Gson maps each JSON
 * key named in a @SerializedName annotation onto the matching property.
 */
package com.lorvotro.data.entity.model.remote.staticdata.config

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Gson can
 * build the object through it, which leaves any key missing from the JSON at its default: false
 * for each flag except newChat, which defaults to true. The JSON keys mix hyphens and underscores
 * and differ from the property names, so lookups depend on the annotation strings matching the
 * payload's spelling exactly.
 */
data class Feature(
    @SerializedName("leads") val isLeadsEnabled: Boolean = false,
    @SerializedName("views") val isViewsEnabled: Boolean = false,
    @SerializedName("newChat") val isChatEnabled: Boolean = true,
    @SerializedName("dot-ir") val isIrDomainEnabled: Boolean = false,
    @SerializedName("localytics") val isLocalyticsEnable: Boolean = false,
    @SerializedName("bi-sdk") val isBiSdkEnabled: Boolean = false,
    @SerializedName("clarity-sdk") val isClaritySdkEnabled: Boolean = false,
    @SerializedName("crm-ticket") val isCrmTicketEnabled: Boolean = false,
    @SerializedName("ap_wallet") val isApWalletEnabled: Boolean = false,
    @SerializedName("ap_direct_debit") val isApDirectDebitEnabled: Boolean = false,
    @SerializedName("new-bottom-navigation") val newBottomNavigation: Boolean = false,
    @SerializedName("new-secure-trade") val newSecureTradeEnabled: Boolean = false,
    @SerializedName("car-new-examination") val isNewCarInspectionEnabled: Boolean = false,
    @SerializedName("chat-rate-dialog") val isChatRateDialogVisible: Boolean = false,
    @SerializedName("app-consumption") val appConsumption: Boolean = false,
    @SerializedName("native-ad") val isNativeAdEnabled: Boolean = false,
    @SerializedName("self-service-shop-creation") val isDirectSelfServiceShopCreationActive: Boolean = false,
    @SerializedName("self-service-shop-creation-cafebazaar") val isBazaarSelfServiceShopCreationActive: Boolean = false,
    @SerializedName("self-service-shop-creation-myket") val isMyketSelfServiceShopCreationActive: Boolean = false,
    @SerializedName("listing-share-button") val shareToggle: Boolean = false,
    @SerializedName("android-quick-chat") val androidQuickChat: Boolean = false,
    @SerializedName("is-web-chat-enabled") val isWebChatEnabled: Boolean = false,
    @SerializedName("android-chat-dns-from-device") val isOverrideChatDNSFromDeviceEnabled: Boolean = false,
)
