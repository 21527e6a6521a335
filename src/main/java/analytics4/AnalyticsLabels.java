/*
 * Maps each analytics event and property that the two implemented interfaces ask about to this
 * provider's literal name, or to null when it has none. Every method is a single constant return
 * with no branch, argument or state, so a result never changes between calls or between instances.
 * Two shared instances, primary and secondary, are exposed, and nothing but their identity tells
 * them apart. Most methods return null. The rest return event names in mixed spellings, two
 * property keys ending in _n and two notification patterns with a %s slot.
 */
package analytics4;

import com.lorvotro.analytics.base.AnalyticsParams;
import com.lorvotro.analytics.base.ListingPriceInfo;

// Event and property names for this provider; null where it has no name for one.
public final class AnalyticsLabels implements AnalyticsParams, ListingPriceInfo {
    /**
     * Both instances are created once when the class loads and are final, so they are never
     * replaced. Because the class has no fields, primary and secondary give the same answer from
     * every method, and swapping one for the other changes no returned name.
     */
    public static final AnalyticsLabels primary = new AnalyticsLabels();
    /**
     * equals is not overridden, so Object's identity check applies and primary.equals(secondary)
     * is false even though every result matches. Code that chooses between the two instances has
     * to compare references, because comparing the names they return cannot separate them.
     */
    public static final AnalyticsLabels secondary = new AnalyticsLabels();
    /**
     * Lower snake case in the past tense, the same style as logged_out, registered and searched.
     * Other names here are title case with spaces, such as View Listing, so each string must be
     * kept exactly as written. Of the login-prefixed methods only this one has a name; loginBack,
     * loginOpen and loginError return null.
     */
    @Override
    public String loginSuccess() {
        return "logged_in";
    }

    /**
     * Has a name even though the method is called untracked. Among the numbered untracked events,
     * first, second, fifth and eighth return names here and the other nine return null. This
     * string also contains listingView's View Listing, so the two are told apart only by an exact
     * equals match, not by a contains test.
     */
    @Override
    public String firstUntrackedEvent() {
        return "Shop View Listing";
    }

    /**
     * A null result carries no name at all. Calling any String method on it, such as length or
     * equals, throws NullPointerException, so each use of a result from this class needs a null
     * test first.
     */
    @Override
    public String serpFilterApply() {
        return null;
    }

    /**
     * Every method starting with secure, including the secureDelivery and secureC2c ones further
     * down, returns null, so this provider has no name for any of that group.
     */
    @Override
    public String secureDeliveryBanner() {
        return null;
    }

    @Override
    public String viewApplicants() {
        return null;
    }

    @Override
    public String promotionBannerClick() {
        return null;
    }

    /**
     * Every chat-prefixed method returns null, from sending and attaching through block, unblock,
     * connection and map events. This holds the whole chat group empty for this provider.
     */
    @Override
    public String chatSendMessage() {
        return null;
    }

    @Override
    public String editListingError() {
        return null;
    }

    /**
     * checkout returns null, as do checkoutPayment, successPayment, failPayment and paymentGateway
     * further down. No payment-step event has a name in this class.
     */
    @Override
    public String checkout() {
        return null;
    }

    @Override
    public String chatToastOpen() {
        return null;
    }

    /**
     * Title case with spaces, the same style as View Listing, Install App and Deep Link, and
     * unlike the snake case of logged_in.
     */
    @Override
    public String secondUntrackedEvent() {
        return "Open App";
    }

    /**
     * Differs from firstUntrackedEvent's Shop View Listing only by the leading word. Any lookup
     * keyed on these strings has to use exact matching to keep the two apart.
     */
    @Override
    public String listingView() {
        return "View Listing";
    }

    @Override
    public String showRating() {
        return null;
    }

    /**
     * Every zaldeFen-prefixed method returns null except zaldeFenFormat, which returns Paid
     * Feature. Card, tier, bump, package and error events in this group therefore have no name
     * here.
     */
    @Override
    public String zaldeFenOpen() {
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
        return null;
    }

    @Override
    public String rateSellerFormat() {
        return null;
    }

    /**
     * All dranoLin-prefixed methods, covering the activation popup, button, checkout, chat, price
     * offer and banner events, return null.
     */
    @Override
    public String dranoLinActivationPopupDismiss() {
        return null;
    }

    /**
     * All menu-prefixed methods return null, including menuMyProfile, menuSetting, menuMyShop,
     * menuContactUs, menuNotification and menuMyListings.
     */
    @Override
    public String menuMyProfile() {
        return null;
    }

    @Override
    public String dranoLinActivationPopupActivate() {
        return null;
    }

    /**
     * Of the post-prefixed methods only post and postError have names. postSuccess and every
     * gallery, camera, draft, fill and click event in the group return null.
     */
    @Override
    public String postBackClick() {
        return null;
    }

    /**
     * Every myListing-prefixed method returns null, including activate, edit, bump, delete and the
     * visibility events.
     */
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

    @Override
    public String dranoLinCheckout() {
        return null;
    }

    @Override
    public String serpVitrinProvinceClick() {
        return null;
    }

    @Override
    public String secureCancelCost() {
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

    @Override
    public String packageUsageActiveSuccess() {
        return null;
    }

    @Override
    public String marketingNativeAdsOpen() {
        return null;
    }

    /**
     * Serp is one capitalised word. Every other serp-prefixed method, such as serpFilter,
     * serpSortClick and the save-search bottom-sheet events, returns null, so this is the only
     * name in that group.
     */
    @Override
    public String serp() {
        return "Serp";
    }

    @Override
    public String postLocationClick() {
        return null;
    }

    /**
     * Title case with a space, in the same style as Open App from secondUntrackedEvent.
     */
    @Override
    public String installDirect() {
        return "Install App";
    }

    /**
     * Although the method is named as a format, the text holds no % conversion. String.format
     * ignores extra arguments, so String.format(it, 5) still gives Paid Feature. Apart from the
     * two notification patterns, the other methods ending in Format return null.
     */
    @Override
    public String zaldeFenFormat() {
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
        return null;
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
        return null;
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
        return null;
    }

    @Override
    public String chatBlock() {
        return null;
    }

    @Override
    public String fourthUntrackedEvent() {
        return null;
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
        return null;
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
        return null;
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
        return null;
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

    /**
     * Lower kebab case, unlike the other styles here. Only post and postError use hyphens, and
     * both start with post-listing-, so they differ only in the last segment, open or error.
     */
    @Override
    public String post() {
        return "post-listing-open";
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
        return null;
    }

    @Override
    public String marketingBannerView() {
        return null;
    }

    @Override
    public String serpSaveSearchBottomSheetDismiss() {
        return null;
    }

    @Override
    public String listingDetailsViolationReportClick() {
        return null;
    }

    @Override
    public String marketingNativeAdsView() {
        return null;
    }

    @Override
    public String listingDetailsShopClick() {
        return null;
    }

    /**
     * One of the four untracked events with a name. Like Open App, it is two title-case words
     * separated by a space.
     */
    @Override
    public String fifthUntrackedEvent() {
        return "Deep Link";
    }

    @Override
    public String packageUsageFailedTryAgain() {
        return null;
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
     * Pairs with unfavorite's Unfavorite Listing, which adds only the Un prefix. favClick and the
     * other fav-prefixed methods, such as the save-search and ads events, return null, so these
     * two are the only favourite names.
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
        return null;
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
        return null;
    }

    @Override
    public String seventhUntrackedEvent() {
        return null;
    }

    @Override
    public String locationBack() {
        return null;
    }

    @Override
    public String chatNotAuthenticated() {
        return null;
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
        return null;
    }

    @Override
    public String successPayment() {
        return null;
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
        return null;
    }

    @Override
    public String failPayment() {
        return null;
    }

    @Override
    public String zaldeFenListingExpiration() {
        return null;
    }

    /**
     * Shares the Related prefix with relatedShop's Related Shop. listingDetailsRelatedListing and
     * listingDetailsRelatedListingClick, by contrast, return null.
     */
    @Override
    public String eighthUntrackedEvent() {
        return "Related Offer";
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
        return null;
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
        return null;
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

    /**
     * The counterpart of loginSuccess. Both are lower snake case and differ only in the in and out
     * suffix.
     */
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
        return null;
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
        return null;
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
        return null;
    }

    @Override
    public String listingDetailsWarningClick() {
        return null;
    }

    @Override
    public String packageUsage() {
        return null;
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

    /**
     * A property key, not an event name, in lower snake case with an _n ending that imageCount's
     * image_count_n shares. getScreen, just below, returns null, so for this provider price has a
     * key and screen does not.
     */
    @Override
    public String getPrice() {
        return "price_n";
    }

    @Override
    public String getScreen() {
        return null;
    }

    /**
     * Title case like eighthUntrackedEvent's Related Offer. The two share the first word and
     * differ only in the second.
     */
    @Override
    public String relatedShop() {
        return "Related Shop";
    }

    @Override
    public String lormeDorPayment() {
        return null;
    }

    @Override
    public String listingBackClick() {
        return null;
    }

    /**
     * The only editListing-prefixed method with a name. editListingError, editListingBack and
     * editListingOpen all return null.
     */
    @Override
    public String editListingPost() {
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

    /**
     * A single lowercase past-tense word with no separator, in the same style as registered.
     */
    @Override
    public String searched() {
        return "searched";
    }

    @Override
    public String chatNotConnected() {
        return null;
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
        return null;
    }

    @Override
    public String secureDeliveryPorfilter() {
        return null;
    }

    /**
     * The Un form of listingFavClick's Favorite Listing. Both are title case with a space.
     */
    @Override
    public String unfavorite() {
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
        return null;
    }

    @Override
    public String packageFeatureDetails() {
        return null;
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

    /**
     * The method name is the base verb, but the value is past tense. This matches logged_in and
     * logged_out, not the title-case names.
     */
    @Override
    public String register() {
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
     * One %s slot. String.format(it, "chat") gives notification_chat_open. With no argument
     * String.format throws MissingFormatArgumentException, and with a null argument it writes the
     * text null, giving notification_null_open.
     */
    @Override
    public String notificationOpenFormat() {
        return "notification_%s_open";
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

    /**
     * Same shape as the open pattern, differing only in the suffix. Formatting both with the
     * argument promo gives notification_promo_receive and notification_promo_open, which share the
     * middle segment.
     */
    @Override
    public String notificationReceiveFormat() {
        return "notification_%s_receive";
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

    @Override
    public String eleventhUntrackedEvent() {
        return null;
    }

    @Override
    public String chatToastView() {
        return null;
    }

    @Override
    public String myListingVisibilityLow() {
        return null;
    }

    /**
     * The error counterpart of post's post-listing-open. It keeps the same kebab-case prefix,
     * while postSuccess returns null.
     */
    @Override
    public String postError() {
        return "post-listing-error";
    }

    /**
     * A property key with the _n ending also used by getPrice's price_n. Both keys are lower snake
     * case, unlike most event names here.
     */
    @Override
    public String imageCount() {
        return "image_count_n";
    }

    @Override
    public String loginOpen() {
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
        return null;
    }

    @Override
    public String favClick() {
        return null;
    }

    /**
     * moreInfoFormat returns null, as do loginStepFormat, submitRateFormat, rateSellerFormat and
     * cancelRatingFormat. Passing a null format to String.format throws NullPointerException.
     */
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
        return null;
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

    /**
     * location returns null, and so does every location-prefixed method, such as locationBack,
     * locationMultiSelect and the single-select region and city events.
     */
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
        return null;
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

    /**
     * listingVideo and listingVideoClick both return null. Among the listing-prefixed methods only
     * listingView and listingFavClick have names, and every listingDetails event returns null.
     */
    @Override
    public String listingVideoClick() {
        return null;
    }
}
