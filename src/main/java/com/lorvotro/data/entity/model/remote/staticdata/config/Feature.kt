package com.lorvotro.data.entity.model.remote.staticdata.config

import com.microsoft.clarity.W3.b

/**
 * Every flag defaults to false except isChatEnabled, which defaults to true, so Feature() has chat
 * on and everything else off. Each string beside a property is separate from its Kotlin name, so
 * renaming a property leaves its string unchanged. Equality compares all flags.
 */
data class Feature(
    @b("leads") val isLeadsEnabled: Boolean = false,
    @b("views") val isViewsEnabled: Boolean = false,
    @b("newChat") val isChatEnabled: Boolean = true,
    @b("dot-ir") val isIrDomainEnabled: Boolean = false,
    @b("localytics") val isLocalyticsEnable: Boolean = false,
    @b("bi-sdk") val isBiSdkEnabled: Boolean = false,
    @b("clarity-sdk") val isClaritySdkEnabled: Boolean = false,
    @b("crm-ticket") val isCrmTicketEnabled: Boolean = false,
    @b("ap_wallet") val isApWalletEnabled: Boolean = false,
    @b("ap_direct_debit") val isApDirectDebitEnabled: Boolean = false,
    @b("new-bottom-navigation") val newBottomNavigation: Boolean = false,
    @b("new-secure-trade") val newSecureTradeEnabled: Boolean = false,
    @b("car-new-examination") val isNewCarInspectionEnabled: Boolean = false,
    @b("chat-rate-dialog") val isChatRateDialogVisible: Boolean = false,
    @b("app-consumption") val appConsumption: Boolean = false,
    @b("native-ad") val isNativeAdEnabled: Boolean = false,
    @b("self-service-shop-creation") val isDirectSelfServiceShopCreationActive: Boolean = false,
    @b("self-service-shop-creation-cafebazaar") val isBazaarSelfServiceShopCreationActive: Boolean = false,
    @b("self-service-shop-creation-myket") val isMyketSelfServiceShopCreationActive: Boolean = false,
    @b("listing-share-button") val shareToggle: Boolean = false,
    @b("android-quick-chat") val androidQuickChat: Boolean = false,
    @b("is-web-chat-enabled") val isWebChatEnabled: Boolean = false,
    @b("android-chat-dns-from-device") val isOverrideChatDNSFromDeviceEnabled: Boolean = false,
)
