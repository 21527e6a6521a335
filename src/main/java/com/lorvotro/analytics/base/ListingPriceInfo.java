package com.lorvotro.analytics.base;

/**
 * Price and screen keys are both Strings; no numeric form or parsing is imposed here.
 */
public interface ListingPriceInfo {
    String getScreen();

    String getPrice();

    /** Key of the photo count sent with ad events. */
    default String adPhotos() {
        return "adPhotos";
    }

    /** Keys of the ad-details events (ads.analytics): the listing's place, category tiers and facts. */
    default String imagesCount() {
        return adPhotos();
    }

    default String getLastViewListingRegion() {
        return "lastViewListingRegion";
    }

    default String getLastViewListingCity() {
        return "lastViewListingCity";
    }

    default String getLastViewListingNeighborhood() {
        return "lastViewListingNeighborhood";
    }

    default String getLastViewListingTierOne() {
        return "lastViewListingTierOne";
    }

    default String getLastViewListingTierTwo() {
        return "lastViewListingTierTwo";
    }

    default String getLastViewListingTierThree() {
        return "lastViewListingTierThree";
    }

    default String getListingDate() {
        return "listingDate";
    }

    default String getListingId() {
        return "listingId";
    }

    default String getRegion() {
        return "region";
    }

    default String getCity() {
        return "city";
    }

    default String getNeighbourhood() {
        return "neighbourhood";
    }

    default String getLevelOne() {
        return "tierOneCategory";
    }

    default String getLevelTwo() {
        return "tierTwoCategory";
    }

    default String getLevelThree() {
        return "tierThreeCategory";
    }

    default String getShopId() {
        return "shopId";
    }

    default String getIsCertified() {
        return "isCertified";
    }

    default String getIsLoggedIn() {
        return "loggedIn";
    }

    default String getRelatedShopId() {
        return "relatedShopId";
    }

    default String getShopOtherAdId() {
        return "shopOtherAdId";
    }

    /** The keys of ChatButtonProperty's action-result parameters. */
    default String getSuccess() {
        return "success";
    }

    default String getErrorMessage() {
        return "errorMessage";
    }
}
