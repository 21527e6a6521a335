/*
 * Declares the String names an analytics layer uses for its events. An implementation must supply
 * each abstract accessor, while each default method at the end either returns null or forwards to
 * one of those accessors. A forwarding default makes two names share one value, so overriding the
 * abstract accessor renames both events at once, while overriding only the default breaks that
 * link. Example: loginFailureEvent() returns whatever loginError() returns, so an implementation
 * returning "login_error" from loginError gets "login_error" from both. No method takes arguments
 * or holds state, so calls can come in any order.
 */
package com.lorvotro.analytics.base;

/**
 * ListingPriceInfo also declares String getScreen(), so a class implementing both interfaces has a
 * single getScreen serving both, and the two cannot return different values.
 */
public interface AnalyticsParams {
    /**
     * Accessors carry the names the event-name tables use and stand in the tables' order; the
     * interface sets no rule on null or empty return values.
     */
    String loginSuccess();

    /**
     * The thirteen numbered untracked-event accessors (first to thirteenth) are abstract like the
     * rest, so every implementation must define all thirteen; no default method in this interface
     * reads any of them.
     */
    String firstUntrackedEvent();

    String serpFilterApply();

    String secureDeliveryBanner();

    String viewApplicants();

    String promotionBannerClick();

    String chatSendMessage();

    String editListingError();

    String checkout();

    String chatToastOpen();

    String secondUntrackedEvent();

    /**
     * adDetails() forwards here, so the name returned for the listing view is also the ad-details
     * event name unless adDetails is overridden.
     */
    String listingView();

    String showRating();

    String zaldeFenOpen();

    String listingDetailsShop();

    String chatAttachGalleryClick();

    String statisticsViewListing();

    /**
     * chatContactEventName() forwards here, so renaming this lead-chat event also renames the chat
     * contact event.
     */
    String leadChatClick();

    String thirdUntrackedEvent();

    String secureC2cPriceOffer();

    String favSaveSearchDeleteModalView();

    String secureVitrin();

    String rateSellerFormat();

    String dranoLinActivationPopupDismiss();

    String menuMyProfile();

    String dranoLinActivationPopupActivate();

    String postBackClick();

    String myListingActivate();

    String myListingEdit();

    String postSuccess();

    String brandAndModelSearchType();

    String categorySearchClick();

    String dranoLinButtonClick();

    String zaldeFenListingLimit();

    String listingDetailStIntroductionDialog();

    String zaldeFenPurchaseClick();

    String dranoLinCheckout();

    String serpVitrinProvinceClick();

    String secureCancelCost();

    String loginBack();

    String myListingDetailOpen();

    String listingDetailsShopCall();

    String zaldeFenTabSelect();

    String menuSetting();

    String locationAllIran();

    String packageUsageActiveSuccess();

    String marketingNativeAdsOpen();

    String serp();

    String postLocationClick();

    String installDirect();

    String zaldeFenFormat();

    String serpAgencyClick();

    String shopShare();

    String secureDeliveryViewListing();

    String serpCategoryClick();

    String successApplyResume();

    String chatArchive();

    /**
     * phoneNumberContactEventName() forwards to this accessor, so both report the same name by
     * default.
     */
    String leadPhoneNumberClick();

    String serpAttributeClick();

    String showInspection();

    String categoryLv2Click();

    /**
     * loggedInAdOther() returns this value by default, tying the share click to that ad-details
     * event.
     */
    String listingShareClick();

    String chatBlock();

    String fourthUntrackedEvent();

    String dranoLinPriceOfferSubmit();

    String postDraftContinueClick();

    String dranoLinDeliveryChat();

    String categorySelectHome();

    String postGalleryPageItemClick();

    String postCameraClick();

    String favSaveSearchDeleteModalClick();

    String locationSingleSelectRegion();

    String myListingView();

    String chatCall();

    String shopOtherAd();

    String secureDeliveryVerifyClick();

    String listingGallerySwipe();

    String secureC2cCheckout();

    String mapNavigationListingDetail();

    String paidShareButtonView();

    String dranoLinViewListing();

    String secureConfirmCost();

    String serpSaveSearchClick();

    String post();

    String postGalleryAcceptClick();

    String postGalleryDeleteClick();

    String secureDeliveryCheckout();

    String marketingBannerView();

    String serpSaveSearchBottomSheetDismiss();

    /**
     * loggedInAd() returns this value by default, so the violation-report click and the ad-details
     * report share one name.
     */
    String listingDetailsViolationReportClick();

    String marketingNativeAdsView();

    /**
     * shopAd() forwards here by default.
     */
    String listingDetailsShopClick();

    String fifthUntrackedEvent();

    String packageUsageFailedTryAgain();

    String secureDeliveryCancelCost();

    String myListingDetailEdit();

    String zaldeFenPackageItemSelect();

    String secureDeliverySendProductClick();

    String requestInspection();

    String listingDetailsProfileRateClick();

    String zaldeFenCardSelect();

    String serpSortClick();

    String secureDeliveryConfirmCost();

    String zaldeFenViewListingClick();

    String listingFavClick();

    String serpSaveSearchBottomSheetClick();

    String accountMyAdsShareButtonClick();

    String dranoLinDescriptionCall();

    String secureMapSearch();

    String supportSend();

    String chatUnblock();

    String sixthUntrackedEvent();

    String seventhUntrackedEvent();

    String locationBack();

    String chatNotAuthenticated();

    String chatAttachLocationClick();

    /**
     * emailContactEventName() forwards to email(), so the two share a name unless the former is
     * overridden.
     */
    String email();

    String listingGalleryClick();

    String statisticsIncreaseVisibility();

    String packageUsageSelectPost();

    String successPayment();

    String showRatingCall();

    String listingDetailsChatSuggestionClick();

    String postGalleryClick();

    String categoryLv1Click();

    String zaldeFenDetailTierSelect();

    String filterBackClick();

    String brandAndModelSearchSubmit();

    String zaldeFenCloseFeatureDetail();

    String favSaveSearchDeleteClick();

    /**
     * smsContactEventName() returns this value by default.
     */
    String leadSmsClick();

    String chatConnected();

    String failPayment();

    String zaldeFenListingExpiration();

    String eighthUntrackedEvent();

    String serpVitrinIranClick();

    String secureDeliveryVerifySuccess();

    String dranoLinActivationPopupOpen();

    String brandAndModelSearchBrandCount();

    String dranoLinBanner();

    String ninthUntrackedEvent();

    String dranoLinPriceOffer();

    String autoVerify();

    String requestLeasing();

    String listingDetailsSeeLessClick();

    String accountMyAdsShareChannelSelect();

    String chatMapOpen();

    String packageFeatureActive();

    String serpAgency();

    String secureC2cViewListing();

    String editListingBack();

    String serpFilter();

    String chatAttachCameraClick();

    String postGalleryFirstImageClick();

    String myListingBump();

    String brandAndModelSearchRecent();

    String cancelRatingFormat();

    String chatAuthenticated();

    String autoDiscount();

    String postTermsAndConditionClick();

    String logoutSuccess();

    String favSaveSearchClick();

    String zaldeFenError();

    /**
     * dranoLinContactEventName() returns this value by default.
     */
    String dranoLinChat();

    String serpSaveSearchBottomSheetShow();

    String chatStActivationRequestSent();

    String categorySelectSerp();

    String postHiddenNumberClick();

    String listingDetailsRelatedListingClick();

    String postRegisterAdClick();

    String myListingOpen();

    String listingVideo();

    String brandAndModelSearchFeedbackClear();

    String tenthUntrackedEvent();

    String listingDetailsWarningClick();

    String packageUsage();

    String secureDeliverySendProductApiSuccess();

    String favAdsClick();

    String serpTooltipClose();

    /**
     * getScreen sits among the event names; callers find it by this name.
     */
    String getScreen();

    /**
     * relatedShopAd() forwards here by default.
     */
    String relatedShop();

    String lormeDorPayment();

    String listingBackClick();

    String editListingPost();

    String postGalleryPageIconBack();

    String supportChatOpen();

    String accountMyAdsShareButtonView();

    String chatAttachLocationSend();

    String searched();

    String chatNotConnected();

    String locationMultiSelect();

    String postCategoryClick();

    String marketingBannerClick();

    String secureDeliveryPorfilter();

    String unfavorite();

    String brandAndModelSearchModelCount();

    String secureTab();

    String lormeDorOpen();

    String packageFeatureDetails();

    String filterCloseClick();

    String listingDetailsProfileClick();

    String myListingDelete();

    String menuMyShop();

    String register();

    String zaldeFenPackageItemActive();

    String paidShareChannelSelect();

    String descriptionContact();

    String notificationOpenFormat();

    String paidShareButtonClick();

    String autoAuthentication();

    String mapCloseListingDetail();

    String postTypeAccountClick();

    String mapOpenListingDetail();

    String chatAttachGallerySend();

    String favSaveSearchItemClick();

    String notificationReceiveFormat();

    String checkoutPayment();

    String favSaveSearchBackClick();

    String favAdsItemClick();

    String listingDetailsRelatedListing();

    String eleventhUntrackedEvent();

    String chatToastView();

    String myListingVisibilityLow();

    String postError();

    String imageCount();

    String loginOpen();

    String myListingVisibility();

    String categoryLv3Click();

    String listingDetailsQuickChatButtonClick();

    String postClearFormClick();

    String postDescriptionFill();

    String dranoLinButtonSuccess();

    String filterApplyClick();

    String favClick();

    String moreInfoFormat();

    String chatMapLoadSuccess();

    String serpUpButtonClick();

    String loginStepFormat();

    String postUploadImageClick();

    String twelfthUntrackedEvent();

    String secureDeliveryLandingPage();

    String menuContactUs();

    String chatAttachCameraSend();

    String zaldeFenBackClick();

    String viewAllApplicants();

    String listingDetailStActivationRequest();

    String myListingDeleteCancelDeleting();

    String statisticsShare();

    String serpTooltipShow();

    String menuNotification();

    String zaldeFenOpenFeatureDetail();

    String rateSeller();

    /**
     * loginFailureEvent() returns this value by default, so one override renames both the login
     * error and the login-failure flag event.
     */
    String loginError();

    String locationSingleSelectCity();

    String serpSaveSearchBottomSheetToggle();

    String shopOtherAdsShowAll();

    String listingDetailsLeadDescriptionClick();

    String promotionBannerView();

    String myListingDetailDelete();

    String zaldeFenGroupToggle();

    String chatOpenListing();

    String favAdsBackClick();

    String statisticsOpen();

    String listingSwipeAd();

    String postDraftNewClick();

    String zaldeFenBumpItemUnselect();

    String editListingOpen();

    String menuMyListings();

    String applyResume();

    /**
     * profileContactEventName() forwards here by default.
     */
    String profileContact();

    String resumeBankOpen();

    String serpVitrinProvince();

    String serpVitrinIran();

    String zaldeFenBumpItemSelect();

    String listingDetailsSeeMoreClick();

    String postPaidTagClick();

    String submitRateFormat();

    String chatAttach();

    String zaldeFenMandatoryFeaturesView();

    String myListingDetailIncreaseVisibility();

    String cancelRating();

    String secureMapOpen();

    String location();

    String chatInitiate();

    String postGalleryPageIconClick();

    String thirteenthUntrackedEvent();

    String postPriceFill();

    String zaldeFenCardDeselect();

    String postTitleFill();

    String paymentGateway();

    String reportSubItems();

    String defineInitiateChat();

    String ratingNoQuestions();

    String listingVideoClick();

    /** No name table names the page-error event, so it is not tracked unless a tracker names it. */
    default String pageError() {
        // This is a literal null rather than a call, so nothing an implementation overrides
        // elsewhere changes the result; only overriding pageError itself does.
        return null;
    }

    /** Names of the ad-model, purchase-ad and locations-result events; null (no table names them) skips the event. */
    default String adModelViewed() {
        // Each of these three defaults is independent of every abstract accessor, so the only way
        // to give them a name is to override them one by one.
        return null;
    }

    default String purchaseAdViewed() {
        return null;
    }

    default String locationsResult() {
        return null;
    }

    /** Sign-in of a known user by one-time code; no event-name table names it yet. */
    default String knownUserVerification() {
        // Known-user and new-user verification have separate defaults, so overriding one leaves
        // the other null.
        return null;
    }

    /** Sign-up of a new user by one-time code; no event-name table names it yet. */
    default String userVerification() {
        return null;
    }

    /**
     * Names BooleanFlagEvent asks for: login's two are the tables' loginSuccess and loginError; no table names the
     * others yet, so they are not tracked unless a tracker names them.
     */
    default String loginSuccessEvent() {
        // Calls loginSuccess() on every call rather than storing its value, so any change in what
        // loginSuccess returns shows up here too.
        return loginSuccess();
    }

    default String loginFailureEvent() {
        // This forwards the same way as loginSuccessEvent, but to loginError.
        return loginError();
    }

    default String itemFavoriteEvent() {
        // favoriteEventName() forwards to this method, so overriding itemFavoriteEvent alone names
        // both; left alone, both return null.
        return null;
    }

    default String contactInfoFirstMessageEvent() {
        return null;
    }

    default String contactInfoMessageEvent() {
        return null;
    }

    default String askAttributeFirstMessageEvent() {
        return null;
    }

    default String askAttributeMessageEvent() {
        return null;
    }

    /**
     * onlineEvent and offlineEvent are separate null defaults, so naming one does not name the
     * other.
     */
    default String onlineEvent() {
        return null;
    }

    default String offlineEvent() {
        return null;
    }

    default String apiIntegrationEvent() {
        return null;
    }

    default String othersAvatarShownEvent() {
        return null;
    }

    default String othersAvatarHiddenEvent() {
        return null;
    }

    /**
     * Names the ad-details events (ads.analytics) ask for, by the tables' names of the same action: a listing
     * view, a contact by each way, a report (loggedInAd) and a share (loggedInAdOther). Those no table names
     * (a general contact name, flags, score, similar listings) are not tracked unless a tracker names them.
     */
    default String adDetails() {
        // Forwards to listingView(). For example, if listingView returns "listing_view", adDetails
        // returns "listing_view" as well, so the two events share a name unless one of them is
        // overridden.
        return listingView();
    }

    default String contactSellerEventName() {
        // Unlike the contact names for each way below, the general contact name has no abstract
        // accessor behind it and returns null.
        return null;
    }

    default String profileContactEventName() {
        return profileContact();
    }

    default String smsContactEventName() {
        return leadSmsClick();
    }

    default String chatContactEventName() {
        return leadChatClick();
    }

    default String emailContactEventName() {
        return email();
    }

    default String dranoLinContactEventName() {
        return dranoLinChat();
    }

    default String phoneNumberContactEventName() {
        return leadPhoneNumberClick();
    }

    default String loggedInAd() {
        return listingDetailsViolationReportClick();
    }

    default String loggedInAdOther() {
        return listingShareClick();
    }

    default String favoriteEventName() {
        // This is the only default that forwards to another default: favoriteEventName calls
        // itemFavoriteEvent, which returns null. Overriding itemFavoriteEvent to return "fav"
        // makes this method return "fav" as well.
        return itemFavoriteEvent();
    }

    default String shopAd() {
        return listingDetailsShopClick();
    }

    default String relatedShopAd() {
        return relatedShop();
    }

    default String similarAd() {
        // similarAd, the three flag names and adScoreEventName all return null by default and
        // forward to nothing.
        return null;
    }

    default String primaryFlag() {
        return null;
    }

    default String secondaryFlag() {
        return null;
    }

    default String noFlag() {
        return null;
    }

    default String adScoreEventName() {
        return null;
    }

    /** Name of analytics3's item event (its name goes as a parameter); no table names it yet. */
    default String itemEventName() {
        // The item event name is null by default and independent of every other accessor.
        return null;
    }

    /**
     * Names ChatButtonProperty (the chat's secure-purchase buttons) asks for; no event-name table names them,
     * so they are not tracked unless a tracker names them.
     */
    default String actionResultEventName() {
        // The seven chat-button names from here on are all null defaults with no forwarding, so
        // each must be overridden on its own.
        return null;
    }

    default String sellerShipEventName() {
        return null;
    }

    default String buyerDeliveredEventName() {
        return null;
    }

    default String sellerEditPriceSuccessEventName() {
        return null;
    }

    default String sellerEditPriceFailureEventName() {
        return null;
    }

    default String editPriceSuccessEventName() {
        return null;
    }

    default String editPriceFailureEventName() {
        return null;
    }
}

