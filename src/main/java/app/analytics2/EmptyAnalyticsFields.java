/*
 * Answers every lookup declared by AnalyticsParams and ListingPriceInfo with a fixed value and
 * holds no state. None of its methods takes an argument, so a result never depends on input, on
 * earlier calls or on which static instance is used. Most lookups return null. A small set returns
 * a fixed non-null string, and that string is the same on every call. Since nothing changes after
 * construction, the shared instances need no setup and no call order. Adding an abstract method to
 * either interface breaks compilation until an override is written here, and that override's body
 * decides whether the lookup yields null or a string.
 */
package app.analytics2;

import com.lorvotro.analytics.base.AnalyticsParams;
import com.lorvotro.analytics.base.ListingPriceInfo;

/**
 * The class is final and has no instance fields, so every answer lives in a method body. Changing
 * what a lookup yields means editing that method, and no subclass can replace it.
 */
public final class EmptyAnalyticsFields implements
        AnalyticsParams,
        ListingPriceInfo {

    /**
     * There are two distinct objects. Neither equals nor hashCode is overridden, so both use
     * Object's identity versions. INSTANCE.equals(EMPTY_INSTANCE) is false, and a HashSet holding
     * INSTANCE reports false for contains(EMPTY_INSTANCE), even though every getter gives the same
     * answer on both.
     */
    public final static EmptyAnalyticsFields INSTANCE
            = new EmptyAnalyticsFields();
    /**
     * It behaves the same as INSTANCE in every getter. Code that compares by reference or uses the
     * object as a map key still treats the two as different values.
     */
    public final static EmptyAnalyticsFields EMPTY_INSTANCE
            = new EmptyAnalyticsFields();

    /**
     * Yields the literal word "price" rather than any amount. The same string comes back on every
     * call and from either instance.
     */
    @Override
    public String getPrice() {
        return "price";
    }

    /**
     * Returns null, so code that reads a screen name from this object gets nothing and must handle
     * null itself.
     */
    @Override
    public String getScreen() {
        return null;
    }

    /**
     * Returns null, as every dranoLin-prefixed lookup in this class does, the popup, checkout and
     * price-offer ones included.
     */
    @Override
    public String dranoLinActivationPopupOpen() {
        return null;
    }

    @Override
    public String requestLeasing() {
        return null;
    }

    /**
     * Returns null, and so do the other secureC2c lookups, secureC2cCheckout and
     * secureC2cPriceOffer.
     */
    @Override
    public String secureC2cViewListing() {
        return null;
    }

    /**
     * Returns null, like each brandAndModelSearch lookup. That includes BrandCount and ModelCount,
     * so those yield no count string either.
     */
    @Override
    public String brandAndModelSearchRecent() {
        return null;
    }

    /**
     * Returns null. Every fav-prefixed lookup, including the saved-search and delete-modal ones,
     * returns null, and so does unfavorite.
     */
    @Override
    public String favSaveSearchClick() {
        return null;
    }

    /**
     * Returns null even though post and postError yield codes, so a lookup's answer does not
     * follow from its post prefix.
     */
    @Override
    public String postHiddenNumberClick() {
        return null;
    }

    /**
     * Returns null. Among the thirteen numbered untracked events, only the second and third return
     * a code.
     */
    @Override
    public String tenthUntrackedEvent() {
        return null;
    }

    @Override
    public String relatedShop() {
        return null;
    }

    @Override
    public String accountMyAdsShareButtonView() {
        return null;
    }

    @Override
    public String marketingBannerClick() {
        return null;
    }

    @Override
    public String packageFeatureDetails() {
        return null;
    }

    /**
     * Returns null, like every zaldeFen-prefixed lookup here, whether it names a tab, a card, a
     * package item or an error.
     */
    @Override
    public String zaldeFenPackageItemActive() {
        return null;
    }

    /**
     * Returns null, like mapOpenListingDetail and mapNavigationListingDetail.
     */
    @Override
    public String mapCloseListingDetail() {
        return null;
    }

    /**
     * Returns null. The payment lookups checkoutPayment, failPayment, successPayment,
     * paymentGateway and lormeDorPayment all return null.
     */
    @Override
    public String checkoutPayment() {
        return null;
    }

    /**
     * Returns null, as every myListing-prefixed lookup does, the delete, edit, bump and visibility
     * ones included.
     */
    @Override
    public String myListingVisibilityLow() {
        return null;
    }

    /**
     * Returns null. Of the lookups whose names begin with listing, only listingView yields a code.
     */
    @Override
    public String listingDetailsQuickChatButtonClick() {
        return null;
    }

    /**
     * Returns null. No method here whose name ends in Format supplies a string, loginStepFormat
     * included.
     */
    @Override
    public String moreInfoFormat() {
        return null;
    }

    /**
     * Returns null, like each secureDelivery lookup, whether it names a click, a cost step, a
     * verification or an API success.
     */
    @Override
    public String secureDeliveryLandingPage() {
        return null;
    }

    @Override
    public String myListingDeleteCancelDeleting() {
        return null;
    }

    /**
     * Returns a fixed code instead of null. loginError, loginSuccess, loginOpen and loginBack all
     * yield codes, and each of the four differs from the others, so no two of these login lookups
     * can be confused by value.
     */
    @Override
    public String loginError() {
        return "n9fn4r";
    }

    @Override
    public String myListingDetailDelete() {
        return null;
    }

    @Override
    public String postDraftNewClick() {
        return null;
    }

    @Override
    public String resumeBankOpen() {
        return null;
    }

    @Override
    public String submitRateFormat() {
        return null;
    }

    /**
     * Returns null. Every location-prefixed lookup, such as locationBack, locationAllIran and
     * locationMultiSelect, also returns null.
     */
    @Override
    public String location() {
        return null;
    }

    @Override
    public String postTitleFill() {
        return null;
    }

    @Override
    public String loginSuccess() {
        // Yields its own fixed code, different from loginError's, so a success lookup never
        // returns the failure string.
        return "luy4wh";
    }

    /**
     * Returns null. Every chat-prefixed lookup in this class returns null, including the
     * connection, attachment, toast and map ones.
     */
    @Override
    public String chatSendMessage() {
        return null;
    }

    @Override
    public String showRating() {
        return null;
    }

    /**
     * Returns a fixed code. With secondUntrackedEvent it is one of only two numbered untracked
     * events that are non-null; the first and the fourth through thirteenth return null.
     */
    @Override
    public String thirdUntrackedEvent() {
        return "5zafgz";
    }

    /**
     * Returns null, as every menu-prefixed lookup does.
     */
    @Override
    public String menuMyProfile() {
        return null;
    }

    @Override
    public String brandAndModelSearchType() {
        return null;
    }

    @Override
    public String dranoLinCheckout() {
        return null;
    }

    @Override
    public String zaldeFenTabSelect() {
        return null;
    }

    /**
     * Returns a fixed code. Every longer serp-prefixed lookup, such as serpFilter, serpSortClick
     * and the save-search bottom-sheet ones, returns null, so only the bare name carries a value.
     */
    @Override
    public String serp() {
        return "v5ucsm";
    }

    @Override
    public String shopShare() {
        return null;
    }

    @Override
    public String leadPhoneNumberClick() {
        return null;
    }

    @Override
    public String chatBlock() {
        return null;
    }

    /**
     * Returns null, as do the other category lookups, including the three level clicks and
     * categorySelectSerp.
     */
    @Override
    public String categorySelectHome() {
        return null;
    }

    @Override
    public String myListingView() {
        return null;
    }

    @Override
    public String secureC2cCheckout() {
        return null;
    }

    @Override
    public String serpSaveSearchClick() {
        return null;
    }

    @Override
    public String marketingBannerView() {
        return null;
    }

    @Override
    public String fifthUntrackedEvent() {
        return null;
    }

    @Override
    public String secureDeliverySendProductClick() {
        return null;
    }

    @Override
    public String secureDeliveryConfirmCost() {
        return null;
    }

    @Override
    public String dranoLinDescriptionCall() {
        return null;
    }

    @Override
    public String seventhUntrackedEvent() {
        return null;
    }

    @Override
    public String listingGalleryClick() {
        return null;
    }

    @Override
    public String listingDetailsChatSuggestionClick() {
        return null;
    }

    @Override
    public String brandAndModelSearchSubmit() {
        return null;
    }

    @Override
    public String failPayment() {
        return null;
    }

    @Override
    public String brandAndModelSearchBrandCount() {
        return null;
    }

    @Override
    public String listingDetailsSeeLessClick() {
        return null;
    }

    @Override
    public String editListingBack() {
        return null;
    }

    @Override
    public String cancelRatingFormat() {
        return null;
    }

    @Override
    public String zaldeFenError() {
        return null;
    }

    @Override
    public String listingDetailsRelatedListingClick() {
        return null;
    }

    @Override
    public String listingDetailsWarningClick() {
        return null;
    }

    @Override
    public String lormeDorPayment() {
        return null;
    }

    @Override
    public String chatAttachLocationSend() {
        return null;
    }

    @Override
    public String secureDeliveryPorfilter() {
        return null;
    }

    @Override
    public String filterCloseClick() {
        return null;
    }

    @Override
    public String paidShareChannelSelect() {
        return null;
    }

    @Override
    public String postTypeAccountClick() {
        return null;
    }

    @Override
    public String favSaveSearchBackClick() {
        return null;
    }

    /**
     * Returns a fixed code that differs from the one post returns. postSuccess, by contrast,
     * returns null, so only the failure and the bare post lookup carry values.
     */
    @Override
    public String postError() {
        return "rexn5x";
    }

    @Override
    public String postClearFormClick() {
        return null;
    }

    @Override
    public String chatMapLoadSuccess() {
        return null;
    }

    @Override
    public String menuContactUs() {
        return null;
    }

    /**
     * Returns null, like each statistics-prefixed lookup.
     */
    @Override
    public String statisticsShare() {
        return null;
    }

    @Override
    public String locationSingleSelectCity() {
        return null;
    }

    @Override
    public String zaldeFenGroupToggle() {
        return null;
    }

    @Override
    public String zaldeFenBumpItemUnselect() {
        return null;
    }

    @Override
    public String serpVitrinProvince() {
        return null;
    }

    @Override
    public String chatAttach() {
        return null;
    }

    @Override
    public String chatInitiate() {
        return null;
    }

    @Override
    public String paymentGateway() {
        return null;
    }

    @Override
    public String firstUntrackedEvent() {
        return null;
    }

    @Override
    public String editListingError() {
        return null;
    }

    @Override
    public String zaldeFenOpen() {
        return null;
    }

    @Override
    public String secureC2cPriceOffer() {
        return null;
    }

    @Override
    public String dranoLinActivationPopupActivate() {
        return null;
    }

    @Override
    public String categorySearchClick() {
        return null;
    }

    @Override
    public String serpVitrinProvinceClick() {
        return null;
    }

    @Override
    public String menuSetting() {
        return null;
    }

    @Override
    public String postLocationClick() {
        return null;
    }

    @Override
    public String secureDeliveryViewListing() {
        return null;
    }

    @Override
    public String serpAttributeClick() {
        return null;
    }

    @Override
    public String fourthUntrackedEvent() {
        return null;
    }

    @Override
    public String postGalleryPageItemClick() {
        return null;
    }

    @Override
    public String chatCall() {
        return null;
    }

    @Override
    public String mapNavigationListingDetail() {
        return null;
    }

    /**
     * Returns its own fixed code. The blank line before the return has no effect on the result.
     */
    @Override
    public String post() {

        return "r4g416";
    }

    @Override
    public String serpSaveSearchBottomSheetDismiss() {
        return null;
    }

    @Override
    public String packageUsageFailedTryAgain() {
        return null;
    }

    /**
     * Returns null, as do requestLeasing and showInspection.
     */
    @Override
    public String requestInspection() {
        return null;
    }

    @Override
    public String zaldeFenViewListingClick() {
        return null;
    }

    @Override
    public String secureMapSearch() {
        return null;
    }

    @Override
    public String locationBack() {
        return null;
    }

    @Override
    public String statisticsIncreaseVisibility() {
        return null;
    }

    @Override
    public String postGalleryClick() {
        return null;
    }

    @Override
    public String zaldeFenCloseFeatureDetail() {
        return null;
    }

    @Override
    public String zaldeFenListingExpiration() {
        return null;
    }

    @Override
    public String dranoLinBanner() {
        return null;
    }

    @Override
    public String accountMyAdsShareChannelSelect() {
        return null;
    }

    @Override
    public String serpFilter() {
        return null;
    }

    @Override
    public String chatAuthenticated() {
        return null;
    }

    @Override
    public String dranoLinChat() {
        return null;
    }

    @Override
    public String postRegisterAdClick() {
        return null;
    }

    /**
     * Returns null, like every package-prefixed lookup, including the failure, success and
     * select-post ones.
     */
    @Override
    public String packageUsage() {
        return null;
    }

    @Override
    public String listingBackClick() {
        return null;
    }

    @Override
    public String searched() {
        return null;
    }

    @Override
    public String unfavorite() {
        return null;
    }

    @Override
    public String listingDetailsProfileClick() {
        return null;
    }

    @Override
    public String descriptionContact() {
        return null;
    }

    @Override
    public String mapOpenListingDetail() {
        return null;
    }

    @Override
    public String favAdsItemClick() {
        return null;
    }

    /**
     * Returns the literal word "imageCount", made of letters rather than digits, so the value
     * holds no count. Integer.parseInt on it would throw NumberFormatException.
     */
    @Override
    public String imageCount() {
        return "imageCount";
    }

    @Override
    public String postDescriptionFill() {
        return null;
    }

    @Override
    public String serpUpButtonClick() {
        return null;
    }

    @Override
    public String chatAttachCameraSend() {
        return null;
    }

    @Override
    public String serpTooltipShow() {
        return null;
    }

    @Override
    public String serpSaveSearchBottomSheetToggle() {
        return null;
    }

    @Override
    public String chatOpenListing() {
        return null;
    }

    /**
     * Returns null, as each editListing lookup does.
     */
    @Override
    public String editListingOpen() {
        return null;
    }

    @Override
    public String serpVitrinIran() {
        return null;
    }

    @Override
    public String zaldeFenMandatoryFeaturesView() {
        return null;
    }

    @Override
    public String postGalleryPageIconClick() {
        return null;
    }

    @Override
    public String reportSubItems() {
        return null;
    }

    @Override
    public String serpFilterApply() {
        return null;
    }

    @Override
    public String checkout() {
        return null;
    }

    @Override
    public String listingDetailsShop() {
        return null;
    }

    @Override
    public String favSaveSearchDeleteModalView() {
        return null;
    }

    @Override
    public String postBackClick() {
        return null;
    }

    @Override
    public String dranoLinButtonClick() {
        return null;
    }

    @Override
    public String secureCancelCost() {
        return null;
    }

    @Override
    public String locationAllIran() {
        return null;
    }

    @Override
    public String installDirect() {
        return null;
    }

    @Override
    public String serpCategoryClick() {
        return null;
    }

    @Override
    public String showInspection() {
        return null;
    }

    @Override
    public String dranoLinPriceOfferSubmit() {
        return null;
    }

    @Override
    public String postCameraClick() {
        return null;
    }

    @Override
    public String shopOtherAd() {
        return null;
    }

    @Override
    public String paidShareButtonView() {
        return null;
    }

    @Override
    public String postGalleryAcceptClick() {
        return null;
    }

    @Override
    public String listingDetailsViolationReportClick() {
        return null;
    }

    @Override
    public String secureDeliveryCancelCost() {
        return null;
    }

    @Override
    public String listingDetailsProfileRateClick() {
        return null;
    }

    @Override
    public String listingFavClick() {
        return null;
    }

    @Override
    public String supportSend() {
        return null;
    }

    @Override
    public String chatNotAuthenticated() {
        return null;
    }

    @Override
    public String packageUsageSelectPost() {
        return null;
    }

    @Override
    public String categoryLv1Click() {
        return null;
    }

    @Override
    public String favSaveSearchDeleteClick() {
        return null;
    }

    @Override
    public String eighthUntrackedEvent() {
        return null;
    }

    @Override
    public String ninthUntrackedEvent() {
        return null;
    }

    @Override
    public String chatMapOpen() {
        return null;
    }

    @Override
    public String chatAttachCameraClick() {
        return null;
    }

    @Override
    public String autoDiscount() {
        return null;
    }

    @Override
    public String serpSaveSearchBottomSheetShow() {
        return null;
    }

    @Override
    public String myListingOpen() {
        return null;
    }

    @Override
    public String secureDeliverySendProductApiSuccess() {
        return null;
    }

    @Override
    public String editListingPost() {
        return null;
    }

    @Override
    public String chatNotConnected() {
        return null;
    }

    @Override
    public String brandAndModelSearchModelCount() {
        return null;
    }

    @Override
    public String myListingDelete() {
        return null;
    }

    @Override
    public String notificationOpenFormat() {
        return null;
    }

    @Override
    public String chatAttachGallerySend() {
        return null;
    }

    @Override
    public String listingDetailsRelatedListing() {
        return null;
    }

    /**
     * Returns a fixed code. Every login-prefixed lookup yields one except loginStepFormat, which
     * returns null.
     */
    @Override
    public String loginOpen() {
        return "onzvt4";
    }

    @Override
    public String dranoLinButtonSuccess() {
        return null;
    }

    @Override
    public String loginStepFormat() {
        return null;
    }

    @Override
    public String zaldeFenBackClick() {
        return null;
    }

    @Override
    public String menuNotification() {
        return null;
    }

    @Override
    public String shopOtherAdsShowAll() {
        return null;
    }

    @Override
    public String favAdsBackClick() {
        return null;
    }

    @Override
    public String menuMyListings() {
        return null;
    }

    @Override
    public String zaldeFenBumpItemSelect() {
        return null;
    }

    @Override
    public String myListingDetailIncreaseVisibility() {
        return null;
    }

    @Override
    public String thirteenthUntrackedEvent() {
        return null;
    }

    @Override
    public String defineInitiateChat() {
        return null;
    }

    @Override
    public String secureDeliveryBanner() {
        return null;
    }

    @Override
    public String chatToastOpen() {
        return null;
    }

    @Override
    public String chatAttachGalleryClick() {
        return null;
    }

    @Override
    public String secureVitrin() {
        return null;
    }

    @Override
    public String myListingActivate() {
        return null;
    }

    @Override
    public String zaldeFenListingLimit() {
        return null;
    }

    /**
     * Returns a fixed code that differs from the codes of the other login lookups.
     */
    @Override
    public String loginBack() {
        return "q21svh";
    }

    @Override
    public String packageUsageActiveSuccess() {
        return null;
    }

    @Override
    public String zaldeFenFormat() {
        return null;
    }

    @Override
    public String successApplyResume() {
        return null;
    }

    @Override
    public String categoryLv2Click() {
        return null;
    }

    @Override
    public String postDraftContinueClick() {
        return null;
    }

    @Override
    public String favSaveSearchDeleteModalClick() {
        return null;
    }

    @Override
    public String secureDeliveryVerifyClick() {
        return null;
    }

    @Override
    public String dranoLinViewListing() {
        return null;
    }

    @Override
    public String postGalleryDeleteClick() {
        return null;
    }

    /**
     * Returns null, as every marketing-prefixed lookup does.
     */
    @Override
    public String marketingNativeAdsView() {
        return null;
    }

    @Override
    public String myListingDetailEdit() {
        return null;
    }

    @Override
    public String zaldeFenCardSelect() {
        return null;
    }

    @Override
    public String serpSaveSearchBottomSheetClick() {
        return null;
    }

    @Override
    public String chatUnblock() {
        return null;
    }

    @Override
    public String chatAttachLocationClick() {
        return null;
    }

    @Override
    public String successPayment() {
        return null;
    }

    @Override
    public String zaldeFenDetailTierSelect() {
        return null;
    }

    /**
     * Returns null, like leadPhoneNumberClick and leadChatClick.
     */
    @Override
    public String leadSmsClick() {
        return null;
    }

    @Override
    public String serpVitrinIranClick() {
        return null;
    }

    @Override
    public String dranoLinPriceOffer() {
        return null;
    }

    @Override
    public String packageFeatureActive() {
        return null;
    }

    @Override
    public String postGalleryFirstImageClick() {
        return null;
    }

    @Override
    public String postTermsAndConditionClick() {
        return null;
    }

    @Override
    public String chatStActivationRequestSent() {
        return null;
    }

    @Override
    public String listingVideo() {
        return null;
    }

    @Override
    public String favAdsClick() {
        return null;
    }

    @Override
    public String postGalleryPageIconBack() {
        return null;
    }

    @Override
    public String locationMultiSelect() {
        return null;
    }

    @Override
    public String secureTab() {
        return null;
    }

    @Override
    public String menuMyShop() {
        return null;
    }

    /**
     * Returns null, like the other paidShare lookups and the accountMyAdsShare ones.
     */
    @Override
    public String paidShareButtonClick() {
        return null;
    }

    @Override
    public String favSaveSearchItemClick() {
        return null;
    }

    @Override
    public String eleventhUntrackedEvent() {
        return null;
    }

    @Override
    public String myListingVisibility() {
        return null;
    }

    @Override
    public String filterApplyClick() {
        return null;
    }

    @Override
    public String postUploadImageClick() {
        return null;
    }

    @Override
    public String viewAllApplicants() {
        return null;
    }

    @Override
    public String zaldeFenOpenFeatureDetail() {
        return null;
    }

    @Override
    public String listingDetailsLeadDescriptionClick() {
        return null;
    }

    @Override
    public String statisticsOpen() {
        return null;
    }

    /**
     * Returns null, as do successApplyResume, resumeBankOpen, viewApplicants and
     * viewAllApplicants.
     */
    @Override
    public String applyResume() {
        return null;
    }

    @Override
    public String listingDetailsSeeMoreClick() {
        return null;
    }

    /**
     * Returns null, and so do the other rating lookups: showRating, showRatingCall, rateSeller,
     * submitRateFormat and ratingNoQuestions.
     */
    @Override
    public String cancelRating() {
        return null;
    }

    @Override
    public String postPriceFill() {
        return null;
    }

    @Override
    public String ratingNoQuestions() {
        return null;
    }

    @Override
    public String viewApplicants() {
        return null;
    }

    @Override
    public String secondUntrackedEvent() {
        // Returns a fixed code that differs from thirdUntrackedEvent's, so the two non-null
        // numbered events can be told apart by value.
        return "rk4518";
    }

    @Override
    public String statisticsViewListing() {
        return null;
    }

    @Override
    public String rateSellerFormat() {
        return null;
    }

    @Override
    public String myListingEdit() {
        return null;
    }

    @Override
    public String listingDetailStIntroductionDialog() {
        return null;
    }

    @Override
    public String myListingDetailOpen() {
        return null;
    }

    @Override
    public String marketingNativeAdsOpen() {
        return null;
    }

    @Override
    public String serpAgencyClick() {
        return null;
    }

    @Override
    public String chatArchive() {
        return null;
    }

    @Override
    public String listingShareClick() {
        return null;
    }

    @Override
    public String dranoLinDeliveryChat() {
        return null;
    }

    @Override
    public String locationSingleSelectRegion() {
        return null;
    }

    @Override
    public String listingGallerySwipe() {
        return null;
    }

    @Override
    public String secureConfirmCost() {
        return null;
    }

    @Override
    public String secureDeliveryCheckout() {
        return null;
    }

    @Override
    public String listingDetailsShopClick() {
        return null;
    }

    @Override
    public String zaldeFenPackageItemSelect() {
        return null;
    }

    @Override
    public String serpSortClick() {
        return null;
    }

    @Override
    public String accountMyAdsShareButtonClick() {
        return null;
    }

    @Override
    public String sixthUntrackedEvent() {
        return null;
    }

    /**
     * Returns null, so this object supplies no email address.
     */
    @Override
    public String email() {
        return null;
    }

    @Override
    public String showRatingCall() {
        return null;
    }

    @Override
    public String filterBackClick() {
        return null;
    }

    @Override
    public String chatConnected() {
        return null;
    }

    @Override
    public String secureDeliveryVerifySuccess() {
        return null;
    }

    /**
     * Returns null, like autoDiscount and autoAuthentication.
     */
    @Override
    public String autoVerify() {
        return null;
    }

    @Override
    public String serpAgency() {
        return null;
    }

    @Override
    public String myListingBump() {
        return null;
    }

    @Override
    public String logoutSuccess() {
        // Returns a fixed code that differs from loginSuccess's, so the login and logout success
        // lookups never share a value.
        return "6b7sma";
    }

    @Override
    public String categorySelectSerp() {
        return null;
    }

    @Override
    public String brandAndModelSearchFeedbackClear() {
        return null;
    }

    @Override
    public String serpTooltipClose() {
        return null;
    }

    @Override
    public String supportChatOpen() {
        return null;
    }

    @Override
    public String postCategoryClick() {
        return null;
    }

    @Override
    public String lormeDorOpen() {
        return null;
    }

    /**
     * Returns a fixed code that differs from every login and logout code in this class.
     */
    @Override
    public String register() {
        return "aohed9";
    }

    @Override
    public String autoAuthentication() {
        return null;
    }

    @Override
    public String notificationReceiveFormat() {
        return null;
    }

    @Override
    public String chatToastView() {
        return null;
    }

    @Override
    public String categoryLv3Click() {
        return null;
    }

    @Override
    public String favClick() {
        return null;
    }

    @Override
    public String twelfthUntrackedEvent() {
        return null;
    }

    @Override
    public String listingDetailStActivationRequest() {
        return null;
    }

    @Override
    public String rateSeller() {
        return null;
    }

    @Override
    public String promotionBannerView() {
        return null;
    }

    @Override
    public String listingSwipeAd() {
        return null;
    }

    @Override
    public String profileContact() {
        return null;
    }

    @Override
    public String postPaidTagClick() {
        return null;
    }

    /**
     * Returns null. The other secure lookups, such as secureTab, secureVitrin and secureMapSearch,
     * also return null.
     */
    @Override
    public String secureMapOpen() {
        return null;
    }

    @Override
    public String zaldeFenCardDeselect() {
        return null;
    }

    @Override
    public String listingVideoClick() {
        return null;
    }

    @Override
    public String promotionBannerClick() {
        return null;
    }

    /**
     * Returns a fixed code. It is the only lookup whose name begins with listing that is non-null
     * here.
     */
    @Override
    public String listingView() {
        return "47u2b0";
    }

    @Override
    public String leadChatClick() {
        return null;
    }

    @Override
    public String dranoLinActivationPopupDismiss() {
        return null;
    }

    @Override
    public String postSuccess() {
        return null;
    }

    @Override
    public String zaldeFenPurchaseClick() {
        return null;
    }

    /**
     * Returns null, as listingDetailsShop and listingDetailsShopClick do.
     */
    @Override
    public String listingDetailsShopCall() {
        return null;
    }
}
