/*
 * Holds the app's feature switches, each read by Gson from the JSON key given in its annotation
 * rather than from the property name. For example, "dot-ir" sets isIrDomainEnabled and
 * "grouped-post-listing-form" sets newPostListing. Every flag is a plain Boolean with a default,
 * so a payload can carry any subset of keys.
 */
package app.config

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, which
 * Gson uses. Any key missing from the JSON therefore keeps its default. isChatEnabled and
 * newPostListing default to true; all the other flags default to false.
 */
data class Feature(
  @SerializedName("leads")
  val isLeadsEnabled: Boolean = false,

  @SerializedName("views")
  val isViewsEnabled: Boolean = false,

  @SerializedName("newChat")
  val isChatEnabled: Boolean = true,

  @SerializedName("dot-ir")
  val isIrDomainEnabled: Boolean = false,

  @SerializedName("localytics")
  val isLocalyticsEnable: Boolean = false,

  @SerializedName("bi-sdk")
  val isBiSdkEnabled: Boolean = false,

  @SerializedName("clarity-sdk")
  val isClaritySdkEnabled: Boolean = false,

  @SerializedName("crm-ticket")
  val isCrmTicketEnabled: Boolean = false,

  @SerializedName("ap_wallet")
  val isApWalletEnabled: Boolean = false,

  @SerializedName("ap_direct_debit")
  val isApDirectDebitEnabled: Boolean = false,

  @SerializedName("new-bottom-navigation")
  val newBottomNavigation: Boolean = false,

  @SerializedName("new-secure-trade")
  val newSecureTradeEnabled: Boolean = false,

  @SerializedName("car-new-examination")
  val isNewCarInspectionEnabled: Boolean = false,

  @SerializedName("chat-rate-dialog")
  val isChatRateDialogVisible: Boolean = false,

  @SerializedName("app-consumption")
  val appConsumption: Boolean = false,

  @SerializedName("native-ad")
  val isNativeAdEnabled: Boolean = false,

  @SerializedName("self-service-shop-creation")
  val isDirectSelfServiceShopCreationActive: Boolean = false,

  @SerializedName("self-service-shop-creation-cafebazaar")
  val isBazaarSelfServiceShopCreationActive: Boolean = false,

  @SerializedName("self-service-shop-creation-myket")
  val isMyketSelfServiceShopCreationActive: Boolean = false,

  @SerializedName("listing-share-button")
  val shareToggle: Boolean = false,

  @SerializedName("android-quick-chat")
  val androidQuickChat: Boolean = false,

  @SerializedName("is-web-chat-enabled")
  val isWebChatEnabled: Boolean = false,

  @SerializedName("android-chat-dns-from-device")
  val isOverrideChatDNSFromDeviceEnabled: Boolean = false,

  @SerializedName("grouped-post-listing-form")
  val newPostListing: Boolean = true
)
