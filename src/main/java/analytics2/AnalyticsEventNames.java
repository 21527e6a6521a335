/*
 * Maps each analytics name to the exact string recorded for it, with one no-argument method per
 * name that returns a constant or null. The class has no instance fields, so every instance,
 * including the shared primary and secondary ones, returns identical values, and the methods may
 * be called in any order. A null result marks an event that is not tracked. Methods whose names
 * end in Format return patterns with %s or %d slots for String.format rather than finished names.
 * Several names are exact prefixes of others, and some patterns can format to a fixed name, so
 * string matching on these values must use whole names.
 */
package analytics2;

import com.lorvotro.analytics.base.AnalyticsParams;
import com.lorvotro.analytics.base.ListingPriceInfo;

/**
 * Analytics event names. An event that is not tracked has a {@code null} name.
 */
public final class AnalyticsEventNames implements AnalyticsParams, ListingPriceInfo {

    /**
     * Both shared instances are interchangeable, because the only fields in the class are these
     * two constants and no method reads either of them. The implicit public constructor still lets
     * other code create more instances, and those return the same values too.
     */
    public static final AnalyticsEventNames primary = new AnalyticsEventNames();
    /**
     * Initialized directly after primary during class initialization. Neither instance depends on
     * the other, so this order has no effect on any returned value.
     */
    public static final AnalyticsEventNames secondary = new AnalyticsEventNames();

    @Override
    public String loginSuccess() {
        return "login_success";
    }

    /**
     * Returns null, which the class contract reserves for untracked events, so a caller must test
     * for null before using the result. String concatenation would otherwise turn it into the four
     * characters "null", and a null %s argument to String.format prints the same text.
     */
    @Override
    public String firstUntrackedEvent() {
        return null;
    }

    @Override
    public String serpFilterApply() {
        return "serp_filter_apply";
    }

    @Override
    public String secureDeliveryBanner() {
        return "secure_delivery_banner";
    }

    @Override
    public String viewApplicants() {
        return "view_applicants";
    }

    @Override
    public String promotionBannerClick() {
        // Pairs with promotionBannerView(); the two names differ only in their final word, click
        // or view.
        return "promotion_banner_click";
    }


    @Override
    public String chatSendMessage() {
        return "chat_send_message";
    }

    @Override
    public String editListingError() {
        return "edit_listing_error";
    }

    @Override
    public String checkout() {
        return "checkout";
    }

    /**
     * Writes chattoast as one word, and chatToastView() does the same, so both names share the
     * prefix "chattoast_" and not "chat_toast_".
     */
    @Override
    public String chatToastOpen() {
        return "chattoast_open";
    }

    /**
     * Under the class contract, returning any string here instead of null would mark this event as
     * tracked.
     */
    @Override
    public String secondUntrackedEvent() {
        return null;
    }

    @Override
    public String listingView() {
        return "listing_view";
    }


    @Override
    public String showRating() {
        // Capitalizes both words, while showRatingCall() returns "Show_rating_call" with rating in
        // lowercase. Appending "_call" to this value gives "Show_Rating_call", which does not
        // equal the value showRatingCall() returns.
        return "Show_Rating";
    }

    @Override
    public String zaldeFenOpen() {
        // Each method in this class whose name starts with zaldeFen returns a string that starts
        // with "paid_feature_".
        return "paid_feature_open";
    }

    @Override
    public String listingDetailsShop() {
        return "listing_details_shop";
    }

    @Override
    public String chatAttachGalleryClick() {
        return "chat_attach_gallery_click";
    }

    @Override
    public String statisticsViewListing() {
        return "statistics_view_listing";
    }

    @Override
    public String leadChatClick() {
        // Pairs with leadPhoneNumberClick() and leadSmsClick(); all three names start with "lead_"
        // and end with "_click".
        return "lead_chat_click";
    }


    @Override
    public String thirdUntrackedEvent() {
        // The ordinals in the untracked method names rise in source order, from
        // firstUntrackedEvent() through thirteenthUntrackedEvent().
        return null;
    }

    @Override
    public String secureC2cPriceOffer() {
        return "secure_c2c_price_offer";
    }

    @Override
    public String favSaveSearchDeleteModalView() {
        return "fav_save_search_delete_modal_view";
    }

    @Override
    public String secureVitrin() {
        return "secure_vitrin";
    }

    /**
     * Has a single %s slot, so String.format needs at least one argument; the argument "5" gives
     * "Rate_seller_5". Because seller is lowercase here and the pattern keeps an underscore before
     * the slot, no argument can produce rateSeller()'s "Rate_Seller".
     */
    @Override
    public String rateSellerFormat() {
        return "Rate_seller_%s";
    }

    @Override
    public String dranoLinActivationPopupDismiss() {
        // Each dranoLin method returns a name that starts with "secure_purchase_". A prefix test
        // on "secure_" also matches the secure_delivery_, secure_c2c_ and bare secure_ names,
        // while a test on "secure_purchase_" matches only this group.
        return "secure_purchase_activation_popup_dismiss";
    }


    @Override
    public String menuMyProfile() {
        return "menu_my_profile";
    }

    @Override
    public String dranoLinActivationPopupActivate() {
        // Together with dranoLinActivationPopupOpen() and dranoLinActivationPopupDismiss(), this
        // forms a set of three names that differ only after "secure_purchase_activation_popup_".
        return "secure_purchase_activation_popup_activate";
    }

    @Override
    public String postBackClick() {
        return "post_back_click";
    }

    @Override
    public String myListingActivate() {
        return "my_listing_activate";
    }

    @Override
    public String myListingEdit() {
        return "my_listing_edit";
    }

    @Override
    public String postSuccess() {
        return "post_success";
    }


    @Override
    public String brandAndModelSearchType() {
        return "brand_and_model_search_type";
    }

    @Override
    public String categorySearchClick() {
        return "category_search_click";
    }

    @Override
    public String dranoLinButtonClick() {
        // Pairs with dranoLinButtonSuccess(), which returns "secure_purchase_button_success".
        return "secure_purchase_button_click";
    }

    @Override
    public String zaldeFenListingLimit() {
        // The camelCase tail is part of the name. zaldeFenFormat() filled with "listingLimit"
        // produces this exact string.
        return "paid_feature_listingLimit";
    }

    @Override
    public String listingDetailStIntroductionDialog() {
        return "listing_detail_st_introduction_dialog";
    }

    @Override
    public String zaldeFenPurchaseClick() {
        return "paid_feature_purchase_click";
    }


    @Override
    public String dranoLinCheckout() {
        return "secure_purchase_checkout";
    }

    @Override
    public String serpVitrinProvinceClick() {
        return "serp_vitrin_province_click";
    }

    /**
     * The values "secure_cancel_cost" and "secure_delivery_cancel_cost" are separate names, and so
     * are secureConfirmCost() and secureDeliveryConfirmCost(). A test on the suffix "cancel_cost"
     * matches both members of each pair.
     */
    @Override
    public String secureCancelCost() {
        return "secure_cancel_cost";
    }

    @Override
    public String loginBack() {
        return "login_back";
    }

    @Override
    public String myListingDetailOpen() {
        // The value "my_listing_detail_open" does not start with myListingOpen()'s
        // "my_listing_open", so a prefix test on that name does not reach the detail events.
        return "my_listing_detail_open";
    }

    @Override
    public String listingDetailsShopCall() {
        return "listing_details_shop_call";
    }


    @Override
    public String zaldeFenTabSelect() {
        return "paid_feature_tab_select";
    }

    @Override
    public String menuSetting() {
        return "menu_setting";
    }

    @Override
    public String locationAllIran() {
        return "location_all_iran";
    }

    /**
     * The Package_ names share a capitalized prefix, as packageUsage(), packageFeatureActive() and
     * packageFeatureDetails() also show. That prefix differs in case from the lowercase
     * "online_package_" names in lormeDorOpen() and lormeDorPayment().
     */
    @Override
    public String packageUsageActiveSuccess() {
        return "Package_Usage_Active_Success";
    }

    @Override
    public String marketingNativeAdsOpen() {
        // The Marketing_ names capitalize only their first word. That is a third casing pattern,
        // alongside the all-lowercase names and the Package_ names, which capitalize every word.
        return "Marketing_native_ads_open";
    }


    @Override
    public String serp() {
        // A bare name that is a prefix of every serp_ name, such as "serp_filter" and
        // "serp_sort_click". A startsWith test on this value therefore matches all of them, not
        // this event alone.
        return "serp";
    }

    @Override
    public String postLocationClick() {
        return "post_location_click";
    }

    @Override
    public String installDirect() {
        return "install_direct";
    }

    @Override
    public String zaldeFenFormat() {
        // Once filled by String.format, the result can equal a fixed name in this class. The
        // argument "open" yields "paid_feature_open", the same string zaldeFenOpen() returns,
        // and "error" yields the value of zaldeFenError(). The name alone cannot tell the two
        // sources apart.
        return "paid_feature_%s";
    }

    @Override
    public String serpAgencyClick() {
        return "serp_agency_click";
    }


    @Override
    public String shopShare() {
        return "shop_share";
    }

    @Override
    public String secureDeliveryViewListing() {
        return "secure_delivery_view_listing";
    }

    @Override
    public String serpCategoryClick() {
        return "serp_category_click";
    }

    @Override
    public String successApplyResume() {
        // Ends with "apply_resume", the value applyResume() returns, so a suffix test on that name
        // matches this one as well.
        return "success_apply_resume";
    }

    @Override
    public String chatArchive() {
        return "chat_archive";
    }


    @Override
    public String leadPhoneNumberClick() {
        return "lead_phone_number_click";
    }

    @Override
    public String serpAttributeClick() {
        return "serp_attribute_click";
    }

    @Override
    public String showInspection() {
        return "show_inspection";
    }

    @Override
    public String categoryLv2Click() {
        // Belongs to a numbered set: categoryLv1Click(), categoryLv2Click() and categoryLv3Click()
        // differ only in the digit after "category_lv".
        return "category_lv2_click";
    }

    @Override
    public String listingShareClick() {
        return "listing_share_click";
    }


    @Override
    public String chatBlock() {
        return "chat_block";
    }

    /**
     * Returns null like the other untracked methods, even though tracked names surround it in
     * source order.
     */
    @Override
    public String fourthUntrackedEvent() {
        return null;
    }

    @Override
    public String dranoLinPriceOfferSubmit() {
        // The value "secure_purchase_price_offer" from dranoLinPriceOffer() is an exact prefix of
        // this name. The value secureC2cPriceOffer() returns has a different prefix, so it falls
        // outside both.
        return "secure_purchase_price_offer_submit";
    }

    @Override
    public String postDraftContinueClick() {
        return "post_draft_continue_click";
    }

    @Override
    public String dranoLinDeliveryChat() {
        return "secure_purchase_delivery_chat";
    }


    @Override
    public String categorySelectHome() {
        return "category_select_home";
    }

    @Override
    public String postGalleryPageItemClick() {
        return "post_gallery_page_item_click";
    }

    @Override
    public String postCameraClick() {
        return "post_camera_click";
    }

    @Override
    public String favSaveSearchDeleteModalClick() {
        return "fav_save_search_delete_modal_click";
    }

    @Override
    public String locationSingleSelectRegion() {
        return "location_single_select_region";
    }


    @Override
    public String myListingView() {
        return "my_listing_view";
    }

    @Override
    public String chatCall() {
        return "chat_call";
    }

    @Override
    public String shopOtherAd() {
        return "shop_other_ad";
    }

    @Override
    public String secureDeliveryVerifyClick() {
        return "secure_delivery_verify_click";
    }

    @Override
    public String listingGallerySwipe() {
        return "listing_gallery_swipe";
    }


    @Override
    public String secureC2cCheckout() {
        return "secure_c2c_checkout";
    }

    @Override
    public String mapNavigationListingDetail() {
        return "Map_Navigation_Listing_Detasil";
    }

    @Override
    public String paidShareButtonView() {
        // The paid_share_ names are not part of the paid_feature_ group. A prefix test on
        // "paid_feature_" leaves out this method, paidShareButtonClick() and
        // paidShareChannelSelect(), while a test on "paid_" matches both groups.
        return "paid_share_button_view";
    }

    @Override
    public String dranoLinViewListing() {
        return "secure_purchase_view_listing";
    }

    @Override
    public String secureConfirmCost() {
        return "secure_confirm_cost";
    }


    @Override
    public String serpSaveSearchClick() {
        return "serp_save_search_click";
    }

    /**
     * Like serp(), a bare name that is a prefix of every post_ name, for example "post_success"
     * and "post_error".
     */
    @Override
    public String post() {
        return "post";
    }

    @Override
    public String postGalleryAcceptClick() {
        return "post_gallery_accept_click";
    }

    @Override
    public String postGalleryDeleteClick() {
        return "post_gallery_delete_click";
    }

    @Override
    public String secureDeliveryCheckout() {
        return "secure_delivery_checkout";
    }


    @Override
    public String marketingBannerView() {
        return "Marketing_banner_view";
    }

    @Override
    public String serpSaveSearchBottomSheetDismiss() {
        // Writes bottomsheet as one word, as do the click, show and toggle variants, so all four
        // share the prefix "serp_save_search_bottomsheet_".
        return "serp_save_search_bottomsheet_dismiss";
    }

    @Override
    public String listingDetailsViolationReportClick() {
        return "listing_details_violation_report_click";
    }

    @Override
    public String marketingNativeAdsView() {
        return "Marketing_native_ads_view";
    }

    @Override
    public String listingDetailsShopClick() {
        return "listing_details_shop_click";
    }


    @Override
    public String fifthUntrackedEvent() {
        return null;
    }

    @Override
    public String packageUsageFailedTryAgain() {
        return "Package_Usage_Failed_TryAgain";
    }

    @Override
    public String secureDeliveryCancelCost() {
        return "secure_delivery_cancel_cost";
    }

    @Override
    public String myListingDetailEdit() {
        return "my_listing_detail_edit";
    }

    /**
     * Differs from zaldeFenPackageItemActive() only in the last word, select or active.
     */
    @Override
    public String zaldeFenPackageItemSelect() {
        return "paid_feature_package_item_select";
    }


    @Override
    public String secureDeliverySendProductClick() {
        return "secure_delivery_send_product_click";
    }

    @Override
    public String requestInspection() {
        return "request_inspection";
    }

    @Override
    public String listingDetailsProfileRateClick() {
        return "listing_details_profile_rate_click";
    }

    @Override
    public String zaldeFenCardSelect() {
        return "paid_feature_card_select";
    }

    @Override
    public String serpSortClick() {
        return "serp_sort_click";
    }


    @Override
    public String secureDeliveryConfirmCost() {
        return "secure_delivery_confirm_cost";
    }

    @Override
    public String zaldeFenViewListingClick() {
        return "paid_feature_view_listing_click";
    }

    @Override
    public String listingFavClick() {
        return "listing_fav_click";
    }

    @Override
    public String serpSaveSearchBottomSheetClick() {
        return "serp_save_search_bottomsheet_click";
    }

    @Override
    public String accountMyAdsShareButtonClick() {
        // Shortens button to btn and joins my and ads into myads, as accountMyAdsShareButtonView()
        // also does, so the method name does not map word for word onto its value.
        return "account_myads_share_btn_click";
    }


    @Override
    public String dranoLinDescriptionCall() {
        return "secure_purchase_description_call";
    }

    @Override
    public String secureMapSearch() {
        return "secure_map_search";
    }

    @Override
    public String supportSend() {
        return "support_send";
    }

    @Override
    public String chatUnblock() {
        return "chat_unblock";
    }

    @Override
    public String sixthUntrackedEvent() {
        return null;
    }


    @Override
    public String seventhUntrackedEvent() {
        return null;
    }

    @Override
    public String locationBack() {
        return "location_back";
    }

    @Override
    public String chatNotAuthenticated() {
        return "chat_not_authenticated";
    }

    @Override
    public String chatAttachLocationClick() {
        return "chat_attach_location_click";
    }

    @Override
    public String email() {
        return "email";
    }


    @Override
    public String listingGalleryClick() {
        return "listing_gallery_click";
    }

    @Override
    public String statisticsIncreaseVisibility() {
        return "statistics_increase_visibility";
    }

    @Override
    public String packageUsageSelectPost() {
        return "Package_Usage_Select_Post";
    }

    @Override
    public String successPayment() {
        // Joins its words with a hyphen, as failPayment()'s "fail-payment" also does. By contrast,
        // checkoutPayment() returns "checkout_payment" with an underscore.
        return "success-payment";
    }

    @Override
    public String showRatingCall() {
        return "Show_rating_call";
    }


    @Override
    public String listingDetailsChatSuggestionClick() {
        // Writes chatsuggestion as one word, as quickchat, seemore and seeless are written in the
        // other listing_details_ names.
        return "listing_details_chatsuggestion_click";
    }

    @Override
    public String postGalleryClick() {
        return "post_gallery_click";
    }

    @Override
    public String categoryLv1Click() {
        return "category_lv1_click";
    }

    @Override
    public String zaldeFenDetailTierSelect() {
        return "paid_feature_detail_tier_select";
    }

    @Override
    public String filterBackClick() {
        return "filter_back_click";
    }


    @Override
    public String brandAndModelSearchSubmit() {
        return "brand_and_model_search_submit";
    }

    @Override
    public String zaldeFenCloseFeatureDetail() {
        return "paid_feature_close_feature_detail";
    }

    @Override
    public String favSaveSearchDeleteClick() {
        return "fav_save_search_delete_click";
    }

    @Override
    public String leadSmsClick() {
        return "lead_sms_click";
    }

    @Override
    public String chatConnected() {
        return "chat_connected";
    }


    @Override
    public String failPayment() {
        return "fail-payment";
    }

    @Override
    public String zaldeFenListingExpiration() {
        // As with zaldeFenListingLimit(), zaldeFenFormat() filled with "listingExpiration"
        // produces this same string.
        return "paid_feature_listingExpiration";
    }

    @Override
    public String eighthUntrackedEvent() {
        return null;
    }

    @Override
    public String serpVitrinIranClick() {
        return "serp_vitrin_iran_click";
    }

    @Override
    public String secureDeliveryVerifySuccess() {
        return "secure_delivery_verify_success";
    }


    @Override
    public String dranoLinActivationPopupOpen() {
        return "secure_purchase_activation_popup_open";
    }

    @Override
    public String brandAndModelSearchBrandCount() {
        return "brand_and_model_search_brand_count";
    }

    @Override
    public String dranoLinBanner() {
        return "secure_purchase_banner";
    }

    @Override
    public String ninthUntrackedEvent() {
        return null;
    }

    @Override
    public String dranoLinPriceOffer() {
        return "secure_purchase_price_offer";
    }

    @Override
    public String autoVerify() {
        // Capitalizes only its first letter, as autoAuthentication()'s "Auto_authentication" does,
        // while autoDiscount() returns an all-lowercase "auto_discount". A case-sensitive test on
        // "auto_" matches only that last one.
        return "Auto_verify";
    }


    @Override
    public String requestLeasing() {
        return "request_leasing";
    }

    @Override
    public String listingDetailsSeeLessClick() {
        return "listing_details_seeless_click";
    }

    @Override
    public String accountMyAdsShareChannelSelect() {
        return "account_myads_share_channel_select";
    }

    @Override
    public String chatMapOpen() {
        return "chat_map_open";
    }

    @Override
    public String packageFeatureActive() {
        return "Package_Feature_Active";
    }

    @Override
    public String serpAgency() {
        return "serp_agency";
    }


    @Override
    public String secureC2cViewListing() {
        return "secure_c2c_view_listing";
    }

    @Override
    public String editListingBack() {
        return "edit_listing_back";
    }

    @Override
    public String serpFilter() {
        // Is an exact prefix of serpFilterApply()'s "serp_filter_apply".
        return "serp_filter";
    }

    @Override
    public String chatAttachCameraClick() {
        return "chat_attach_camera_click";
    }

    @Override
    public String postGalleryFirstImageClick() {
        return "post_gallery_first_image_click";
    }

    @Override
    public String myListingBump() {
        return "my_listing_bump";
    }


    @Override
    public String brandAndModelSearchRecent() {
        return "brand_and_model_search_recent";
    }

    @Override
    public String cancelRatingFormat() {
        // The argument "2" gives "Cancel_rating_2". Because rating is lowercase here, no result
        // can equal cancelRating()'s "Cancel_Rating". Calling String.format with no arguments
        // throws MissingFormatArgumentException.
        return "Cancel_rating_%s";
    }

    @Override
    public String chatAuthenticated() {
        return "chat_authenticated";
    }

    @Override
    public String autoDiscount() {
        return "auto_discount";
    }

    @Override
    public String postTermsAndConditionClick() {
        // Contains a literal ampersand where the method name has And, the only value in this class
        // that contains that character.
        return "post_terms&condition_click";
    }

    @Override
    public String logoutSuccess() {
        return "logout_success";
    }


    @Override
    public String favSaveSearchClick() {
        return "fav_save_search_click";
    }

    @Override
    public String zaldeFenError() {
        return "paid_feature_error";
    }

    @Override
    public String dranoLinChat() {
        return "secure_purchase_chat";
    }

    @Override
    public String serpSaveSearchBottomSheetShow() {
        return "serp_save_search_bottomsheet_show";
    }

    @Override
    public String chatStActivationRequestSent() {
        return "chat_st_activation_request_sent";
    }

    @Override
    public String categorySelectSerp() {
        return "category_select_serp";
    }


    @Override
    public String postHiddenNumberClick() {
        return "post_hidden_number_click";
    }

    @Override
    public String listingDetailsRelatedListingClick() {
        return "listing_details_related_listing_click";
    }

    @Override
    public String postRegisterAdClick() {
        return "post_register_ad_click";
    }

    @Override
    public String myListingOpen() {
        return "my_listing_open";
    }

    @Override
    public String listingVideo() {
        return "listing_video";
    }

    @Override
    public String brandAndModelSearchFeedbackClear() {
        return "brand_and_model_search_feedback_clear";
    }


    @Override
    public String tenthUntrackedEvent() {
        return null;
    }

    @Override
    public String listingDetailsWarningClick() {
        return "listing_details_warning_click";
    }

    @Override
    public String packageUsage() {
        return "Package_Usage";
    }

    @Override
    public String secureDeliverySendProductApiSuccess() {
        return "secure_delivery_send_product_api_success";
    }

    @Override
    public String favAdsClick() {
        return "fav_ads_click";
    }

    @Override
    public String serpTooltipClose() {
        return "serp_tooltip_close";
    }


    @Override
    public String getPrice() {
        // The value "price" is lowercase, while getScreen() returns a capitalized "Screen".
        return "price";
    }

    @Override
    public String getScreen() {
        return "Screen";
    }

    @Override
    public String relatedShop() {
        return "related_shop";
    }

    @Override
    public String lormeDorPayment() {
        // This method and lormeDorOpen() return the only names here that start with
        // "online_package_". A prefix test on "Package_" matches neither of them, because of both
        // the prefix and the case.
        return "online_package_payment";
    }

    @Override
    public String listingBackClick() {
        return "listing_back_click";
    }

    @Override
    public String editListingPost() {
        return "edit_listing_post";
    }

    @Override
    public String postGalleryPageIconBack() {
        return "post_gallery_page_icon_back";
    }

    @Override
    public String supportChatOpen() {
        return "support_chat_open";
    }

    @Override
    public String accountMyAdsShareButtonView() {
        return "account_myads_share_btn_view";
    }

    @Override
    public String chatAttachLocationSend() {
        return "chat_attach_location_send";
    }

    @Override
    public String searched() {
        return "searched";
    }

    @Override
    public String chatNotConnected() {
        return "chat_not_connected";
    }

    @Override
    public String locationMultiSelect() {
        return "location_multi_select";
    }

    @Override
    public String postCategoryClick() {
        return "post_category_click";
    }


    @Override
    public String marketingBannerClick() {
        return "Marketing_banner_click";
    }

    @Override
    public String secureDeliveryPorfilter() {
        return "secure_delivery_porfilter";
    }

    @Override
    public String unfavorite() {
        return "unfavorite";
    }

    @Override
    public String brandAndModelSearchModelCount() {
        return "brand_and_model_search_model_count";
    }

    @Override
    public String secureTab() {
        return "secure_tab";
    }

    @Override
    public String lormeDorOpen() {
        return "online_package_open";
    }


    @Override
    public String packageFeatureDetails() {
        return "Package_Feature_Details";
    }

    @Override
    public String filterCloseClick() {
        return "filter_close_click";
    }

    @Override
    public String listingDetailsProfileClick() {
        return "listing_details_profile_click";
    }

    @Override
    public String myListingDelete() {
        return "my_listing_delete";
    }

    @Override
    public String menuMyShop() {
        return "menu_my_shop";
    }

    @Override
    public String register() {
        return "register";
    }


    @Override
    public String zaldeFenPackageItemActive() {
        return "paid_feature_package_item_active";
    }

    @Override
    public String paidShareChannelSelect() {
        return "paid_share_channel_select";
    }

    @Override
    public String descriptionContact() {
        return "description_contact";
    }

    @Override
    public String notificationOpenFormat() {
        // The %s slot sits in the middle of the pattern, so the argument "push" gives
        // "notification_push_open". notificationReceiveFormat() uses the same layout, so one
        // argument gives a matching pair that ends in _open and _receive.
        return "notification_%s_open";
    }

    @Override
    public String paidShareButtonClick() {
        return "paid_share_button_click";
    }

    @Override
    public String autoAuthentication() {
        return "Auto_authentication";
    }


    @Override
    public String mapCloseListingDetail() {
        return "Map_Close_Listing_Detail";
    }

    @Override
    public String postTypeAccountClick() {
        return "post_type_account_click";
    }

    @Override
    public String mapOpenListingDetail() {
        return "Map_Open_Listing_Detail";
    }

    @Override
    public String chatAttachGallerySend() {
        return "chat_attach_gallery_send";
    }

    @Override
    public String favSaveSearchItemClick() {
        return "fav_save_search_item_click";
    }

    @Override
    public String notificationReceiveFormat() {
        // A null argument prints as "null" under %s, which gives "notification_null_receive".
        return "notification_%s_receive";
    }


    @Override
    public String checkoutPayment() {
        return "checkout_payment";
    }

    @Override
    public String favSaveSearchBackClick() {
        return "fav_save_search_back_click";
    }

    @Override
    public String favAdsItemClick() {
        return "fav_ads_item_click";
    }

    @Override
    public String listingDetailsRelatedListing() {
        return "listing_details_related_listing";
    }

    @Override
    public String eleventhUntrackedEvent() {
        return null;
    }

    @Override
    public String chatToastView() {
        return "chattoast_view";
    }


    @Override
    public String myListingVisibilityLow() {
        return "my_listing_visibility_low";
    }

    @Override
    public String postError() {
        return "post_error";
    }

    @Override
    public String imageCount() {
        // Spelled exactly like the method name, camelCase included, unlike the snake_case used for
        // most multi-word names here.
        return "imageCount";
    }

    @Override
    public String loginOpen() {
        return "login_open";
    }

    @Override
    public String myListingVisibility() {
        return "my_listing_visibility";
    }

    @Override
    public String categoryLv3Click() {
        return "category_lv3_click";
    }


    @Override
    public String listingDetailsQuickChatButtonClick() {
        return "listing_details_quickchat_btn_click";
    }

    @Override
    public String postClearFormClick() {
        return "post_clearform_click";
    }

    @Override
    public String postDescriptionFill() {
        return "post_desc_fill";
    }

    @Override
    public String dranoLinButtonSuccess() {
        return "secure_purchase_button_success";
    }

    @Override
    public String filterApplyClick() {
        return "filter_apply_click";
    }

    @Override
    public String favClick() {
        return "fav_click";
    }


    @Override
    public String moreInfoFormat() {
        // Has one %s slot at the end; the argument "price" gives "more_info_price".
        return "more_info_%s";
    }

    @Override
    public String chatMapLoadSuccess() {
        return "chat_map_load_success";
    }

    @Override
    public String serpUpButtonClick() {
        return "serp_up_button_click";
    }

    @Override
    public String loginStepFormat() {
        // %s formats any argument through its string form, so an int step of 3 gives
        // "login_step_3" without prior conversion.
        return "login_step_%s";
    }

    @Override
    public String postUploadImageClick() {
        return "post_upload_image_click";
    }

    @Override
    public String twelfthUntrackedEvent() {
        return null;
    }


    @Override
    public String secureDeliveryLandingPage() {
        return "secure_delivery_landingpage";
    }

    @Override
    public String menuContactUs() {
        return "menu_contact_us";
    }

    @Override
    public String chatAttachCameraSend() {
        return "chat_attach_camera_send";
    }

    @Override
    public String zaldeFenBackClick() {
        return "paid_feature_back_click";
    }

    @Override
    public String viewAllApplicants() {
        return "view_all_applicants";
    }

    @Override
    public String listingDetailStActivationRequest() {
        // Shares the "st_activation_request" wording with chatStActivationRequestSent(), but under
        // the listing_detail_ prefix.
        return "listing_detail_st_activation_request";
    }


    @Override
    public String myListingDeleteCancelDeleting() {
        return "my_listing_delete_cancel_deleting";
    }

    @Override
    public String statisticsShare() {
        return "statistics_share";
    }

    @Override
    public String serpTooltipShow() {
        return "serp_tooltip_show";
    }

    @Override
    public String menuNotification() {
        return "menu_notification";
    }

    @Override
    public String zaldeFenOpenFeatureDetail() {
        // Starts with zaldeFenOpen()'s "paid_feature_open", so a prefix test on that name also
        // matches this event.
        return "paid_feature_open_feature_detail";
    }

    @Override
    public String rateSeller() {
        return "Rate_Seller";
    }


    @Override
    public String loginError() {
        return "login_error";
    }

    @Override
    public String locationSingleSelectCity() {
        return "location_single_select_city";
    }

    @Override
    public String serpSaveSearchBottomSheetToggle() {
        return "serp_save_search_bottomsheet_toggle";
    }

    @Override
    public String shopOtherAdsShowAll() {
        // shopOtherAd()'s "shop_other_ad" is an exact prefix of this value, so the shorter name
        // also matches it under startsWith.
        return "shop_other_ads_show_all";
    }

    @Override
    public String listingDetailsLeadDescriptionClick() {
        return "listing_details_lead_description_click";
    }

    @Override
    public String promotionBannerView() {
        return "promotion_banner_view";
    }


    @Override
    public String myListingDetailDelete() {
        return "my_listing_detail_delete";
    }

    @Override
    public String zaldeFenGroupToggle() {
        return "paid_feature_group_toggle";
    }

    @Override
    public String chatOpenListing() {
        return "chat_open_listing";
    }

    @Override
    public String favAdsBackClick() {
        return "fav_ads_back_click";
    }

    @Override
    public String statisticsOpen() {
        return "statistics_open";
    }

    @Override
    public String listingSwipeAd() {
        return "listing_swipe_ad";
    }


    @Override
    public String postDraftNewClick() {
        return "post_draft_new_click";
    }

    @Override
    public String zaldeFenBumpItemUnselect() {
        return "paid_feature_bump_item_unselect";
    }

    @Override
    public String editListingOpen() {
        return "edit_listing_Open";
    }

    @Override
    public String menuMyListings() {
        return "menu_my_listings";
    }

    @Override
    public String applyResume() {
        return "apply_resume";
    }

    @Override
    public String profileContact() {
        return "profile_contact";
    }


    @Override
    public String resumeBankOpen() {
        return "resume_bank_open";
    }

    @Override
    public String serpVitrinProvince() {
        // Is an exact prefix of serpVitrinProvinceClick()'s value, and serpVitrinIran() relates in
        // the same way to serpVitrinIranClick().
        return "serp_vitrin_province";
    }

    @Override
    public String serpVitrinIran() {
        return "serp_vitrin_iran";
    }

    @Override
    public String zaldeFenBumpItemSelect() {
        return "paid_feature_bump_item_select";
    }

    @Override
    public String listingDetailsSeeMoreClick() {
        return "listing_details_seemore_click";
    }

    @Override
    public String postPaidTagClick() {
        return "post_paid_tag_click";
    }


    @Override
    public String submitRateFormat() {
        // Needs two arguments in order: any value for %s, then an integral value such as an
        // Integer or Long for %d. For "star" and 4 the result is "Submit_Rate_star4", with nothing
        // between the two parts. Passing a String such as "4" to %d throws
        // IllegalFormatConversionException.
        return "Submit_Rate_%s%d";
    }

    @Override
    public String chatAttach() {
        return "chat_attach";
    }

    @Override
    public String zaldeFenMandatoryFeaturesView() {
        return "paid_feature_mandatory_features_view";
    }

    @Override
    public String myListingDetailIncreaseVisibility() {
        return "my_listing_detail_increase_visibility";
    }

    @Override
    public String cancelRating() {
        return "Cancel_Rating";
    }

    @Override
    public String secureMapOpen() {
        // Pairs with secureMapSearch(); both names start with "secure_map_".
        return "secure_map_open";
    }


    @Override
    public String location() {
        return "location";
    }

    @Override
    public String chatInitiate() {
        return "chat_initiate";
    }

    @Override
    public String postGalleryPageIconClick() {
        return "post_gallery_page_icon_click";
    }

    @Override
    public String thirteenthUntrackedEvent() {
        return null;
    }

    @Override
    public String postPriceFill() {
        return "post_price_fill";
    }

    @Override
    public String zaldeFenCardDeselect() {
        return "paid_feature_card_deselect";
    }


    @Override
    public String postTitleFill() {
        // Pairs with postPriceFill() and postDescriptionFill(). The description name shortens its
        // middle word to desc, giving "post_desc_fill".
        return "post_title_fill";
    }

    @Override
    public String paymentGateway() {
        return "payment_gateway";
    }

    @Override
    public String reportSubItems() {
        return "report_sub_Items";
    }

    @Override
    public String defineInitiateChat() {
        // Does not start with "chat_", so it stays outside the chat_ group that holds
        // chatInitiate()'s "chat_initiate".
        return "define_initiate_chat";
    }

    @Override
    public String ratingNoQuestions() {
        return "Rating_No_Questions";
    }

    @Override
    public String listingVideoClick() {
        // listingVideo()'s "listing_video" is an exact prefix of this value, so a prefix test on
        // the shorter name matches both.
        return "listing_video_click";
    }
}
