/*
 * Supplies fixed analytics names by implementing AnalyticsParams and ListingPriceInfo with methods
 * that take no arguments and each return either a string literal or null, with no fields or
 * branching. The class keeps no instance state, so DEFAULT, ALTERNATE and any instance made
 * through the implicit public constructor answer every call identically, and only their object
 * identity differs. Each call returns the same interned String object for its literal. Every
 * non-null value differs from every other, so a reported name leads back to exactly one method.
 */
package analytics;

import com.lorvotro.analytics.base.AnalyticsParams;
import com.lorvotro.analytics.base.ListingPriceInfo;

// Event and parameter names for analytics; null means the key is not reported.
public final class AnalyticsEvents implements AnalyticsParams, ListingPriceInfo {

    /**
     * Holds no state of its own, so every method returns the same value here as on ALTERNATE.
     * Because equals is not overridden, DEFAULT and ALTERNATE compare unequal both with == and
     * with equals, yet they yield identical strings.
     */
    public static final AnalyticsEvents DEFAULT = new AnalyticsEvents();
    /**
     * A second instance of the same final class. No method reads a field or constructor argument,
     * so using this instead of DEFAULT changes no returned value.
     */
    public static final AnalyticsEvents ALTERNATE = new AnalyticsEvents();

    /**
     * Paired with logoutSuccess, which returns "logged_out". Both are lowercase snake_case, as is register's
     * "registered". Renaming one side of the pair alone leaves the two values out of step.
     */
    @Override
    public String loginSuccess() {
        return "logged_in";
    }

    /**
     * Of the ordinal-named methods firstUntrackedEvent through thirteenthUntrackedEvent, this one,
     * thirdUntrackedEvent and eighthUntrackedEvent return null and the other ten return names.
     * Code that uses any of these results must allow for null even where the neighbouring ordinals
     * return strings.
     */
    @Override
    public String firstUntrackedEvent() {
        return null;
    }

    @Override
    public String serpFilterApply() {
        // Returns null, while filterApplyClick returns "filter_apply_click". Of these two
        // filter-apply methods, only the latter yields a string.
        return null;
    }

    @Override
    public String secureDeliveryBanner() {
        // Among the secureDelivery-prefixed methods, secureDeliveryCheckout is the only one with a
        // non-null value. This one and the rest, from the banner to the landing page, return null.
        return null;
    }

    @Override
    public String viewApplicants() {
        return null;
    }

    @Override
    public String promotionBannerClick() {
        // Returns null, as does promotionBannerView, while marketingBannerView and
        // marketingBannerClick both return names. Banner views and clicks therefore have values
        // only under the marketing methods.
        return null;
    }

    @Override
    public String chatSendMessage() {
        // Every chat-prefixed method returns null except chatNotAuthenticated and
        // chatNotConnected. The only value containing "Chat Messages" comes from
        // thirteenthUntrackedEvent, which carries no chat prefix in its method name.
        return null;
    }

    @Override
    public String editListingError() {
        return null;
    }

    @Override
    public String checkout() {
        // Returns null, as does checkoutPayment. The checkout values that are strings all come
        // from dranoLinCheckout, secureC2cCheckout and secureDeliveryCheckout.
        return null;
    }

    @Override
    public String chatToastOpen() {
        return null;
    }

    /**
     * Values mix formats. Some are words with spaces and capitals, as here. loginSuccess, leadPhoneNumberClick and tenthUntrackedEvent use
     * snake_case, successPayment and failPayment use hyphens, and sixthUntrackedEvent, notificationOpenFormat, notificationReceiveFormat, eleventhUntrackedEvent and twelfthUntrackedEvent run words together with
     * capitals. Each string is returned exactly as written, so changing its case or separators
     * changes the name every caller receives.
     */
    @Override
    public String secondUntrackedEvent() {
        return "Open App";
    }

    @Override
    public String listingView() {
        // "View Listing" puts the verb first, as do "Edit Listing", "Report Listing", "Favorite
        // Listing" and "Unfavorite Listing". These values therefore share a trailing "Listing",
        // while their method names mostly lead with it or leave it out.
        return "View Listing";
    }

    @Override
    public String showRating() {
        return null;
    }

    @Override
    public String zaldeFenOpen() {
        // Every zaldeFen-prefixed method returns null apart from zaldeFenFormat. Its value, "Paid
        // Feature", contains no part of that prefix.
        return null;
    }

    @Override
    public String listingDetailsShop() {
        return null;
    }

    @Override
    public String chatAttachGalleryClick() {
        return null;
    }

    @Override
    public String statisticsViewListing() {
        return null;
    }

    @Override
    public String leadChatClick() {
        return null;
    }

    @Override
    public String thirdUntrackedEvent() {
        return null;
    }

    @Override
    public String secureC2cPriceOffer() {
        return null;
    }

    @Override
    public String favSaveSearchDeleteModalView() {
        return null;
    }

    @Override
    public String secureVitrin() {
        // secureVitrin, secureC2cCheckout and secureDeliveryCheckout return their own method names
        // in snake_case. The dranoLin methods that return strings instead start with
        // "secure_purchase_", so searching reported names for dranoLin finds none of them.
        return "secure_vitrin";
    }

    @Override
    public String rateSellerFormat() {
        return null;
    }

    @Override
    public String dranoLinActivationPopupDismiss() {
        return null;
    }

    @Override
    public String menuMyProfile() {
        // Like menuSetting, menuMyShop, menuContactUs, menuNotification and menuMyListings, this
        // returns null. The myListing and myListingDetail methods also all return null.
        return null;
    }

    @Override
    public String dranoLinActivationPopupActivate() {
        return null;
    }

    @Override
    public String postBackClick() {
        return null;
    }

    @Override
    public String myListingActivate() {
        return null;
    }

    @Override
    public String myListingEdit() {
        return null;
    }

    @Override
    public String postSuccess() {
        return null;
    }

    @Override
    public String brandAndModelSearchType() {
        return null;
    }

    @Override
    public String categorySearchClick() {
        return null;
    }

    @Override
    public String dranoLinButtonClick() {
        return null;
    }

    @Override
    public String zaldeFenListingLimit() {
        return null;
    }

    @Override
    public String listingDetailStIntroductionDialog() {
        return null;
    }

    @Override
    public String zaldeFenPurchaseClick() {
        return null;
    }

    /**
     * dranoLinCheckout, secureC2cCheckout, secureDeliveryCheckout, dranoLinDescriptionCall and dranoLinChat share the "secure_" prefix with secureVitrin. dranoLinCheckout, secureC2cCheckout and secureDeliveryCheckout also share the
     * "_checkout" suffix, and only the middle word tells them apart.
     */
    @Override
    public String dranoLinCheckout() {
        return "secure_purchase_checkout";
    }

    @Override
    public String serpVitrinProvinceClick() {
        return null;
    }

    @Override
    public String secureCancelCost() {
        // Returns null, as do secureConfirmCost, secureMapSearch, secureMapOpen, secureTab,
        // secureC2cPriceOffer and secureC2cViewListing. secureVitrin, secureC2cCheckout and
        // secureDeliveryCheckout are the only secure-prefixed methods with values.
        return null;
    }

    @Override
    public String loginBack() {
        return null;
    }

    @Override
    public String myListingDetailOpen() {
        return null;
    }

    @Override
    public String listingDetailsShopCall() {
        return null;
    }

    @Override
    public String zaldeFenTabSelect() {
        return null;
    }

    @Override
    public String menuSetting() {
        return null;
    }

    @Override
    public String locationAllIran() {
        return null;
    }

    /**
     * packageUsageActiveSuccess, packageUsageFailedTryAgain and packageUsageSelectPost each start with the value packageUsage returns, "Package_Usage", followed by an
     * underscore and a suffix. Renaming packageUsage alone leaves these three on the old prefix. packageFeatureActive and packageFeatureDetails
     * share a separate prefix, "Package_Feature".
     */
    @Override
    public String packageUsageActiveSuccess() {
        return "Package_Usage_Active_Success";
    }

    /**
     * Forms a pair with marketingNativeAdsView, "Marketing NativeAd View". marketingBannerView and marketingBannerClick follow the same pattern for
     * banners, with "View" and "Click" as the last word.
     */
    @Override
    public String marketingNativeAdsOpen() {
        return "Marketing NativeAd Open";
    }

    @Override
    public String serp() {
        // "Serp" is a single capitalised word, unlike the lowercase snake_case of
        // serpCategoryClick and of tenthUntrackedEvent's "serp_item_view". Every other
        // serp-prefixed method, such as serpSortClick, serpAgencyClick and the save-search and
        // tooltip methods, returns null.
        return "Serp";
    }

    @Override
    public String postLocationClick() {
        return null;
    }

    @Override
    public String installDirect() {
        // The value "Install App" shares no word with the method name. The only link between this
        // reported string and the method is this return statement.
        return "Install App";
    }

    @Override
    public String zaldeFenFormat() {
        // Despite the Format suffix, the value holds no format specifier. Among the other methods
        // ending in Format, all return null except notificationOpenFormat and
        // notificationReceiveFormat, which also hold plain words.
        return "Paid Feature";
    }

    @Override
    public String serpAgencyClick() {
        return null;
    }

    @Override
    public String shopShare() {
        return null;
    }

    @Override
    public String secureDeliveryViewListing() {
        return null;
    }

    @Override
    public String serpCategoryClick() {
        return "serp_category_click";
    }

    @Override
    public String successApplyResume() {
        return null;
    }

    @Override
    public String chatArchive() {
        return null;
    }

    @Override
    public String leadPhoneNumberClick() {
        // "show_number" names the action differently from the method. leadChatClick and
        // leadSmsClick return null, so this is the only lead-prefixed method with a value.
        return "show_number";
    }

    @Override
    public String serpAttributeClick() {
        return null;
    }

    @Override
    public String showInspection() {
        return null;
    }

    @Override
    public String categoryLv2Click() {
        return null;
    }

    @Override
    public String listingShareClick() {
        // Returns the lowercase past-tense "shared". Every other method with Share in its name,
        // such as shopShare, statisticsShare and the paidShare and accountMyAdsShare methods,
        // returns null.
        return "shared";
    }

    @Override
    public String chatBlock() {
        return null;
    }

    @Override
    public String fourthUntrackedEvent() {
        // This is the only value containing "Region". locationSingleSelectRegion,
        // locationSingleSelectCity, locationMultiSelect and the other location methods all return
        // null.
        return "Filter Region";
    }

    @Override
    public String dranoLinPriceOfferSubmit() {
        return null;
    }

    @Override
    public String postDraftContinueClick() {
        return null;
    }

    @Override
    public String dranoLinDeliveryChat() {
        return null;
    }

    @Override
    public String categorySelectHome() {
        // Three category values are lowercase snake_case: this one, serpCategoryClick and
        // categorySelectSerp. categoryLv1Click, categoryLv2Click, categoryLv3Click and
        // categorySearchClick return null.
        return "category_select_home";
    }

    @Override
    public String postGalleryPageItemClick() {
        return null;
    }

    @Override
    public String postCameraClick() {
        return null;
    }

    @Override
    public String favSaveSearchDeleteModalClick() {
        return null;
    }

    @Override
    public String locationSingleSelectRegion() {
        return null;
    }

    @Override
    public String myListingView() {
        return null;
    }

    @Override
    public String chatCall() {
        return null;
    }

    @Override
    public String shopOtherAd() {
        // The value uses the singular "Ad", while shopOtherAdsShowAll, with the plural in its
        // name, returns null.
        return "Shop Other Ad";
    }

    @Override
    public String secureDeliveryVerifyClick() {
        return null;
    }

    @Override
    public String listingGallerySwipe() {
        return null;
    }

    @Override
    public String secureC2cCheckout() {
        return "secure_c2c_checkout";
    }

    @Override
    public String mapNavigationListingDetail() {
        return null;
    }

    @Override
    public String paidShareButtonView() {
        return null;
    }

    @Override
    public String dranoLinViewListing() {
        return null;
    }

    @Override
    public String secureConfirmCost() {
        return null;
    }

    @Override
    public String serpSaveSearchClick() {
        return null;
    }

    @Override
    public String post() {
        // The only post-prefixed method with a value. postSuccess, postError and the gallery,
        // camera, fill and click methods under the same prefix return null.
        return "post";
    }

    @Override
    public String postGalleryAcceptClick() {
        return null;
    }

    @Override
    public String postGalleryDeleteClick() {
        return null;
    }

    @Override
    public String secureDeliveryCheckout() {
        return "secure_delivery_checkout";
    }

    @Override
    public String marketingBannerView() {
        return "Marketing Banner View";
    }

    @Override
    public String serpSaveSearchBottomSheetDismiss() {
        return null;
    }

    @Override
    public String listingDetailsViolationReportClick() {
        // reportSubItems returns null, so this title-case value is the only report-related name
        // here.
        return "Report Listing";
    }

    @Override
    public String marketingNativeAdsView() {
        // The value says "NativeAd" in the singular, while the method name says NativeAds. A
        // search for the plural in reported names misses both native-ad values.
        return "Marketing NativeAd View";
    }

    @Override
    public String listingDetailsShopClick() {
        return null;
    }

    @Override
    public String fifthUntrackedEvent() {
        return "Deep Link";
    }

    @Override
    public String packageUsageFailedTryAgain() {
        // The words after the "Package_Usage" prefix keep their capitals and are split by
        // underscores. "TryAgain" is the one suffix here that joins two words without an
        // underscore.
        return "Package_Usage_Failed_TryAgain";
    }

    @Override
    public String secureDeliveryCancelCost() {
        return null;
    }

    @Override
    public String myListingDetailEdit() {
        return null;
    }

    @Override
    public String zaldeFenPackageItemSelect() {
        return null;
    }

    @Override
    public String secureDeliverySendProductClick() {
        return null;
    }

    @Override
    public String requestInspection() {
        return null;
    }

    @Override
    public String listingDetailsProfileRateClick() {
        return null;
    }

    @Override
    public String zaldeFenCardSelect() {
        return null;
    }

    @Override
    public String serpSortClick() {
        return null;
    }

    @Override
    public String secureDeliveryConfirmCost() {
        return null;
    }

    @Override
    public String zaldeFenViewListingClick() {
        return null;
    }

    /**
     * Paired with unfavorite, which returns "Unfavorite Listing". Only the prefix "Un" separates the two
     * values.
     */
    @Override
    public String listingFavClick() {
        return "Favorite Listing";
    }

    @Override
    public String serpSaveSearchBottomSheetClick() {
        return null;
    }

    @Override
    public String accountMyAdsShareButtonClick() {
        return null;
    }

    @Override
    public String dranoLinDescriptionCall() {
        return "secure_purchase_description_call";
    }

    @Override
    public String secureMapSearch() {
        return null;
    }

    @Override
    public String supportSend() {
        return null;
    }

    @Override
    public String chatUnblock() {
        return null;
    }

    @Override
    public String sixthUntrackedEvent() {
        // Joins capitalised words with no separator. searched returns the lowercase "searched", so
        // the two search-related values differ in both case and form, and the brandAndModelSearch
        // methods and secureMapSearch return null.
        return "SearchSuggestion";
    }

    @Override
    public String seventhUntrackedEvent() {
        // Only the first word is capitalised, unlike "Open App", "Contact Seller" and the chat
        // error values, which capitalise every word. editListingError, zaldeFenError, postError
        // and loginError return null.
        return "Error happened";
    }

    @Override
    public String locationBack() {
        return null;
    }

    /**
     * Shares the "Chat" prefix and "Error" suffix with chatNotConnected, "Chat Connection Error". Only the
     * middle word tells them apart.
     */
    @Override
    public String chatNotAuthenticated() {
        return "Chat Authentication Error";
    }

    @Override
    public String chatAttachLocationClick() {
        return null;
    }

    @Override
    public String email() {
        return null;
    }

    @Override
    public String listingGalleryClick() {
        return null;
    }

    @Override
    public String statisticsIncreaseVisibility() {
        return null;
    }

    @Override
    public String packageUsageSelectPost() {
        return "Package_Usage_Select_Post";
    }

    /**
     * Paired with failPayment, which returns "fail-payment". These two are the only values that use a
     * hyphen.
     */
    @Override
    public String successPayment() {
        return "success-payment";
    }

    @Override
    public String showRatingCall() {
        return null;
    }

    @Override
    public String listingDetailsChatSuggestionClick() {
        return null;
    }

    @Override
    public String postGalleryClick() {
        return null;
    }

    @Override
    public String categoryLv1Click() {
        return null;
    }

    @Override
    public String zaldeFenDetailTierSelect() {
        return null;
    }

    @Override
    public String filterBackClick() {
        return null;
    }

    @Override
    public String brandAndModelSearchSubmit() {
        return null;
    }

    @Override
    public String zaldeFenCloseFeatureDetail() {
        return null;
    }

    @Override
    public String favSaveSearchDeleteClick() {
        return null;
    }

    @Override
    public String leadSmsClick() {
        return null;
    }

    @Override
    public String chatConnected() {
        // chatConnected and chatAuthenticated return null, so the connection and authentication
        // failures have values while their successes do not.
        return null;
    }

    @Override
    public String failPayment() {
        // paymentGateway and checkoutPayment return null. Besides successPayment and this method,
        // the only value containing "payment" is lormeDorPayment's "online_package_payment", which
        // uses underscores rather than a hyphen.
        return "fail-payment";
    }

    @Override
    public String zaldeFenListingExpiration() {
        return null;
    }

    @Override
    public String eighthUntrackedEvent() {
        return null;
    }

    @Override
    public String serpVitrinIranClick() {
        return null;
    }

    @Override
    public String secureDeliveryVerifySuccess() {
        return null;
    }

    @Override
    public String dranoLinActivationPopupOpen() {
        return null;
    }

    @Override
    public String brandAndModelSearchBrandCount() {
        return null;
    }

    @Override
    public String dranoLinBanner() {
        return null;
    }

    @Override
    public String ninthUntrackedEvent() {
        // descriptionContact, profileContact and menuContactUs return null, so among
        // contact-related names only this title-case value is non-null.
        return "Contact Seller";
    }

    @Override
    public String dranoLinPriceOffer() {
        return null;
    }

    @Override
    public String autoVerify() {
        return null;
    }

    @Override
    public String requestLeasing() {
        return null;
    }

    @Override
    public String listingDetailsSeeLessClick() {
        return null;
    }

    @Override
    public String accountMyAdsShareChannelSelect() {
        return null;
    }

    @Override
    public String chatMapOpen() {
        return null;
    }

    @Override
    public String packageFeatureActive() {
        return "Package_Feature_Active";
    }

    @Override
    public String serpAgency() {
        return null;
    }

    @Override
    public String secureC2cViewListing() {
        return null;
    }

    @Override
    public String editListingBack() {
        return null;
    }

    @Override
    public String serpFilter() {
        return null;
    }

    @Override
    public String chatAttachCameraClick() {
        return null;
    }

    @Override
    public String postGalleryFirstImageClick() {
        return null;
    }

    @Override
    public String myListingBump() {
        return null;
    }

    @Override
    public String brandAndModelSearchRecent() {
        return null;
    }

    @Override
    public String cancelRatingFormat() {
        return null;
    }

    @Override
    public String chatAuthenticated() {
        return null;
    }

    @Override
    public String autoDiscount() {
        return null;
    }

    @Override
    public String postTermsAndConditionClick() {
        return null;
    }

    @Override
    public String logoutSuccess() {
        return "logged_out";
    }

    @Override
    public String favSaveSearchClick() {
        return null;
    }

    @Override
    public String zaldeFenError() {
        return null;
    }

    @Override
    public String dranoLinChat() {
        // dranoLinDeliveryChat returns null while this returns "secure_purchase_chat". The two
        // method names differ by one word, yet only this one yields a value.
        return "secure_purchase_chat";
    }

    @Override
    public String serpSaveSearchBottomSheetShow() {
        return null;
    }

    @Override
    public String chatStActivationRequestSent() {
        return null;
    }

    @Override
    public String categorySelectSerp() {
        return "category_select_serp";
    }

    @Override
    public String postHiddenNumberClick() {
        return null;
    }

    @Override
    public String listingDetailsRelatedListingClick() {
        return null;
    }

    @Override
    public String postRegisterAdClick() {
        return null;
    }

    @Override
    public String myListingOpen() {
        return null;
    }

    @Override
    public String listingVideo() {
        return null;
    }

    @Override
    public String brandAndModelSearchFeedbackClear() {
        return null;
    }

    @Override
    public String tenthUntrackedEvent() {
        return "serp_item_view";
    }

    @Override
    public String listingDetailsWarningClick() {
        return null;
    }

    @Override
    public String packageUsage() {
        return "Package_Usage";
    }

    @Override
    public String secureDeliverySendProductApiSuccess() {
        return null;
    }

    @Override
    public String favAdsClick() {
        return null;
    }

    @Override
    public String serpTooltipClose() {
        return null;
    }

    @Override
    public String getPrice() {
        // The only methods with a get prefix are this one and getScreen. This returns lowercase
        // "price" and getScreen returns capitalised "Screen", so the two single-word values differ
        // in case.
        return "price";
    }

    @Override
    public String getScreen() {
        return "Screen";
    }

    @Override
    public String relatedShop() {
        // "Related Shop" and shopOtherAd's "Shop Other Ad" are the only values mentioning Shop.
        // menuMyShop, shopShare and the listingDetailsShop methods return null.
        return "Related Shop";
    }

    /**
     * Shares the "online_package_" prefix with lormeDorOpen, which returns "online_package_open".
     */
    @Override
    public String lormeDorPayment() {
        return "online_package_payment";
    }

    @Override
    public String listingBackClick() {
        return null;
    }

    @Override
    public String editListingPost() {
        // The only editListing method with a value. editListingOpen, editListingBack and
        // editListingError return null, as do myListingEdit and myListingDetailEdit.
        return "Edit Listing";
    }

    @Override
    public String postGalleryPageIconBack() {
        return null;
    }

    @Override
    public String supportChatOpen() {
        return null;
    }

    @Override
    public String accountMyAdsShareButtonView() {
        return null;
    }

    @Override
    public String chatAttachLocationSend() {
        return null;
    }

    @Override
    public String searched() {
        return "searched";
    }

    @Override
    public String chatNotConnected() {
        return "Chat Connection Error";
    }

    @Override
    public String locationMultiSelect() {
        return null;
    }

    @Override
    public String postCategoryClick() {
        return null;
    }

    @Override
    public String marketingBannerClick() {
        return "Marketing Banner Click";
    }

    @Override
    public String secureDeliveryPorfilter() {
        return null;
    }

    @Override
    public String unfavorite() {
        // favClick, the favAds methods and every favSaveSearch method return null. listingFavClick
        // and this method are therefore the only favorite names with values.
        return "Unfavorite Listing";
    }

    @Override
    public String brandAndModelSearchModelCount() {
        return null;
    }

    @Override
    public String secureTab() {
        return null;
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
        return null;
    }

    @Override
    public String listingDetailsProfileClick() {
        return null;
    }

    @Override
    public String myListingDelete() {
        return null;
    }

    @Override
    public String menuMyShop() {
        return null;
    }

    @Override
    public String register() {
        // A lowercase past-tense word, like "logged_in", "logged_out", "shared" and "searched".
        // autoAuthentication, autoVerify and autoDiscount return null.
        return "registered";
    }

    @Override
    public String zaldeFenPackageItemActive() {
        return null;
    }

    @Override
    public String paidShareChannelSelect() {
        return null;
    }

    @Override
    public String descriptionContact() {
        return null;
    }

    /**
     * Paired with notificationReceiveFormat, which returns "NotificationReceive". Both join their words with no
     * separator.
     */
    @Override
    public String notificationOpenFormat() {
        return "NotificationOpen";
    }

    @Override
    public String paidShareButtonClick() {
        return null;
    }

    @Override
    public String autoAuthentication() {
        return null;
    }

    @Override
    public String mapCloseListingDetail() {
        return null;
    }

    @Override
    public String postTypeAccountClick() {
        return null;
    }

    @Override
    public String mapOpenListingDetail() {
        return null;
    }

    @Override
    public String chatAttachGallerySend() {
        return null;
    }

    @Override
    public String favSaveSearchItemClick() {
        return null;
    }

    @Override
    public String notificationReceiveFormat() {
        return "NotificationReceive";
    }

    @Override
    public String checkoutPayment() {
        return null;
    }

    @Override
    public String favSaveSearchBackClick() {
        return null;
    }

    @Override
    public String favAdsItemClick() {
        return null;
    }

    @Override
    public String listingDetailsRelatedListing() {
        return null;
    }

    /**
     * Paired with twelfthUntrackedEvent, which returns "NPSScore". Both start with the same capitalised prefix and
     * have no separator.
     */
    @Override
    public String eleventhUntrackedEvent() {
        return "NPSView";
    }

    @Override
    public String chatToastView() {
        return null;
    }

    @Override
    public String myListingVisibilityLow() {
        return null;
    }

    @Override
    public String postError() {
        return null;
    }

    @Override
    public String imageCount() {
        // The only value written in lower camel case, matching its method name exactly.
        // postUploadImageClick and the gallery methods return null.
        return "imageCount";
    }

    @Override
    public String loginOpen() {
        // loginOpen, loginBack, loginError and loginStepFormat all return null, so loginSuccess
        // and logoutSuccess are the only login-related methods with values.
        return null;
    }

    @Override
    public String myListingVisibility() {
        return null;
    }

    @Override
    public String categoryLv3Click() {
        return null;
    }

    @Override
    public String listingDetailsQuickChatButtonClick() {
        return null;
    }

    @Override
    public String postClearFormClick() {
        return null;
    }

    @Override
    public String postDescriptionFill() {
        return null;
    }

    @Override
    public String dranoLinButtonSuccess() {
        return null;
    }

    @Override
    public String filterApplyClick() {
        // filterBackClick and filterCloseClick return null, so applying a filter is the only
        // filter action here with a snake_case value.
        return "filter_apply_click";
    }

    @Override
    public String favClick() {
        return null;
    }

    @Override
    public String moreInfoFormat() {
        return null;
    }

    @Override
    public String chatMapLoadSuccess() {
        return null;
    }

    @Override
    public String serpUpButtonClick() {
        return null;
    }

    @Override
    public String loginStepFormat() {
        return null;
    }

    @Override
    public String postUploadImageClick() {
        return null;
    }

    @Override
    public String twelfthUntrackedEvent() {
        return "NPSScore";
    }

    @Override
    public String secureDeliveryLandingPage() {
        return null;
    }

    @Override
    public String menuContactUs() {
        return null;
    }

    @Override
    public String chatAttachCameraSend() {
        return null;
    }

    @Override
    public String zaldeFenBackClick() {
        return null;
    }

    @Override
    public String viewAllApplicants() {
        return null;
    }

    @Override
    public String listingDetailStActivationRequest() {
        return null;
    }

    @Override
    public String myListingDeleteCancelDeleting() {
        return null;
    }

    @Override
    public String statisticsShare() {
        return null;
    }

    @Override
    public String serpTooltipShow() {
        return null;
    }

    @Override
    public String menuNotification() {
        return null;
    }

    @Override
    public String zaldeFenOpenFeatureDetail() {
        return null;
    }

    @Override
    public String rateSeller() {
        // rateSeller, rateSellerFormat, cancelRating, cancelRatingFormat, submitRateFormat,
        // showRating, showRatingCall and ratingNoQuestions all return null. No rating action has a
        // value here, while the NPS values from eleventhUntrackedEvent and twelfthUntrackedEvent
        // do.
        return null;
    }

    @Override
    public String loginError() {
        return null;
    }

    @Override
    public String locationSingleSelectCity() {
        return null;
    }

    @Override
    public String serpSaveSearchBottomSheetToggle() {
        return null;
    }

    @Override
    public String shopOtherAdsShowAll() {
        return null;
    }

    @Override
    public String listingDetailsLeadDescriptionClick() {
        return null;
    }

    @Override
    public String promotionBannerView() {
        return null;
    }

    @Override
    public String myListingDetailDelete() {
        return null;
    }

    @Override
    public String zaldeFenGroupToggle() {
        return null;
    }

    @Override
    public String chatOpenListing() {
        return null;
    }

    @Override
    public String favAdsBackClick() {
        return null;
    }

    @Override
    public String statisticsOpen() {
        return null;
    }

    @Override
    public String listingSwipeAd() {
        return null;
    }

    @Override
    public String postDraftNewClick() {
        return null;
    }

    @Override
    public String zaldeFenBumpItemUnselect() {
        return null;
    }

    @Override
    public String editListingOpen() {
        return null;
    }

    @Override
    public String menuMyListings() {
        return null;
    }

    @Override
    public String applyResume() {
        // applyResume, successApplyResume, resumeBankOpen, viewApplicants and viewAllApplicants
        // all return null, so the resume and applicant methods yield no names.
        return null;
    }

    @Override
    public String profileContact() {
        return null;
    }

    @Override
    public String resumeBankOpen() {
        return null;
    }

    @Override
    public String serpVitrinProvince() {
        return null;
    }

    @Override
    public String serpVitrinIran() {
        return null;
    }

    @Override
    public String zaldeFenBumpItemSelect() {
        return null;
    }

    @Override
    public String listingDetailsSeeMoreClick() {
        return null;
    }

    @Override
    public String postPaidTagClick() {
        return null;
    }

    @Override
    public String submitRateFormat() {
        return null;
    }

    @Override
    public String chatAttach() {
        return null;
    }

    @Override
    public String zaldeFenMandatoryFeaturesView() {
        return null;
    }

    @Override
    public String myListingDetailIncreaseVisibility() {
        return null;
    }

    @Override
    public String cancelRating() {
        return null;
    }

    @Override
    public String secureMapOpen() {
        return null;
    }

    @Override
    public String location() {
        return null;
    }

    @Override
    public String chatInitiate() {
        return null;
    }

    @Override
    public String postGalleryPageIconClick() {
        return null;
    }

    @Override
    public String thirteenthUntrackedEvent() {
        return "Chat Messages";
    }

    @Override
    public String postPriceFill() {
        return null;
    }

    @Override
    public String zaldeFenCardDeselect() {
        return null;
    }

    @Override
    public String postTitleFill() {
        return null;
    }

    @Override
    public String paymentGateway() {
        return null;
    }

    @Override
    public String reportSubItems() {
        return null;
    }

    @Override
    public String defineInitiateChat() {
        return null;
    }

    @Override
    public String ratingNoQuestions() {
        return null;
    }

    @Override
    public String listingVideoClick() {
        // listingVideo and listingVideoClick both return null. The listing-prefixed methods with
        // values are listingView, listingShareClick, listingFavClick and
        // listingDetailsViolationReportClick.
        return null;
    }
}
