/*
 * Feeds a ViewPager with one OfferViewFragment per offer, reading from whichever source the last
 * setter chose: search listings, the user's own offers, favorites, selected listings, or a single
 * offer ID. Each setter stores its data, sets viewMode and calls notifyDataSetChanged. After that,
 * getCount, getItem and setPrimaryItem all switch on the same viewMode to read the matching list.
 * getItem packs the offer's ID, title, date, image and price into a Bundle for the new fragment.
 * setPrimaryItem reports the shown fragment and its offer ID to the listener.
 */
package com.lorvotro.mobile.pageadapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.facebook.common.c.OldScreenHelpers;
import com.lorvotro.mobile.listeners.OfferPageListener;
import com.lorvotro.mobile.fragments.OfferViewFragment;
import com.lorvotro.mobile.items.OfferDetailItem;
import com.lorvotro.mobile.items.logic.FavoriteModel;
import com.lorvotro.mobile.items.mv3.MyOfferDetailItem;

import java.util.ArrayList;
import java.util.List;

public class OfferViewPageAdapter extends FragmentStatePagerAdapter {

    private ArrayList<MyOfferDetailItem> myOfferItems;
    private ArrayList<OfferDetailItem.Listing> listings;
    private List<FavoriteModel> favorites;
    /**
     * Offer ID for modes 4 and 5, which show one page with no list behind it. It is also the
     * fallback ID reported in setPrimaryItem.
     */
    private int selectedOfferId = 0;
    /**
     * Data source: 0 listings, 1 own offers, 2 favorites, 3 selected listings, 4 selected offer
     * ID, 5 placeholder offer ID. It starts at 0, so before any setter the pager reads the null
     * listings field and gets a count of zero.
     */
    private int viewMode = 0;
    private OfferViewFragment primaryFragment;
    private OfferPageListener listener;

    public OfferViewPageAdapter(Context context, FragmentManager fragmentManager, OfferPageListener offerPageListener) {
        super(fragmentManager);
        // The same listener is handed to every new fragment in getItem. It may be null, and
        // setPrimaryItem checks for that.
        listener = offerPageListener;
    }


    @Nullable
    public final OfferViewFragment getPrimaryFragment() {
        return primaryFragment;
    }

    /**
     * The empty body skips FragmentStatePagerAdapter's restore of saved fragment states, so after
     * recreation every page is rebuilt through getItem from the current data.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    /**
     * Notify the listener when a new fragment is set as primary.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // ViewPager can call this many times for the same page. Comparing references makes the
        // listener fire only when a different fragment becomes primary.
        if (primaryFragment != object) {
            primaryFragment = (OfferViewFragment) object;
            // Modes 4 and 5 match no case, so the listener receives selectedOfferId for them.
            int offerId = selectedOfferId;
            switch (viewMode) {
                case 0:
                    // The position indexes the same list getItem used for this page, so the
                    // reported ID matches the fragment's OFFER_ID.
                    offerId = listings.get(position).getListingID();
                    break;

                case 1: //MyOffers
                    offerId = (int) myOfferItems.get(position).getListingID();
                    break;

                case 2: //Favorites
                    offerId = (int) favorites.get(position).getListingID();
                    break;

                case 3:
                    offerId = listings.get(position).getListingID();
                    break;
            }
            if (listener != null)
                listener.onOfferSelected(primaryFragment, offerId);
        }
        // The superclass still runs on every call, so menu visibility and the user-visible hint
        // follow the current page.
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        switch (viewMode) {
            case 0:
                return listings == null ? 0 : listings.size();
            case 1: //MyOffers
                return myOfferItems == null ? 0 : myOfferItems.size();
            case 2: //Favorites
                return favorites == null ? 0 : favorites.size();
            case 3:
                return listings == null ? 0 : listings.size();
            default:
                // Modes 4 and 5 have no list and show exactly one page.
                return 1;

        }
    }

    /**
     * Invalidate all fragments when data set changes.
     */
    @Override
    public int getItemPosition(Object object) {
        // Each setter can change both the list and viewMode, so a page kept at the same position
        // could show another offer. Returning POSITION_NONE makes the pager drop and recreate
        // every page.
        return POSITION_NONE;
    }

    /**
     * Set listings for paging.
     *
     * @param listings list of listings
     * @param position position of selected item
     */

    public final void setListings(ArrayList<OfferDetailItem.Listing> listings, int position) {

        // An out-of-range position falls back to the first item. With three listings and position
        // 5, item 0 is used.
        if (position >= listings.size()) {
            position = 0;
        }
        // When OldScreenHelpers.isSingleOfferPage() is true, only the selected item is kept, so the pager has one page. An empty
        // list then throws on get(0).
        if (OldScreenHelpers.isSingleOfferPage()) {
            this.listings = new ArrayList<>();
            this.listings.add(listings.get(position));
        } else {
            // The caller's list is kept by reference, so later changes to it change what the pager
            // reads.
            this.listings = listings;
        }

        // This is set before notifyDataSetChanged, so the new count is read from listings.
        viewMode = 0;

        notifyDataSetChanged();
    }


    /**
     * Same steps as setListings, but for the user's own offers, selecting mode 1.
     */
    public final void setMyOfferItems(ArrayList<MyOfferDetailItem> listings, int position) {

        if (position >= listings.size()) {
            position = 0;
        }
        if (OldScreenHelpers.isSingleOfferPage()) {
            myOfferItems = new ArrayList<>();
            this.myOfferItems.add(listings.get(position));
        } else
            this.myOfferItems = listings;

        viewMode = 1;
        notifyDataSetChanged();
    }

    /**
     * Favorites counterpart, selecting mode 2. It accepts any List, while single-page mode copies
     * the chosen entry into a new ArrayList.
     */
    public final void setFavorites(List<FavoriteModel> listings, int position) {

        if (position >= listings.size()) {
            position = 0;
        }
        if (OldScreenHelpers.isSingleOfferPage()) {
            favorites = new ArrayList<>();
            favorites.add(listings.get(position));
        } else
            this.favorites = listings;
        viewMode = 2;
        notifyDataSetChanged();
    }

    /**
     * Shows one page for an offer known only by its ID. The fragment receives an empty title,
     * location and date.
     */
    public final void setSelectedOfferId(int offerId) {
        selectedOfferId = offerId;
        viewMode = 4;
        notifyDataSetChanged();
    }

    /**
     * Same steps as setListings but selects mode 3, which getItem treats as a separate view type.
     */
    public final void setSelectedListings(ArrayList<OfferDetailItem.Listing> listings, int position) {

        if (position >= listings.size()) {
            position = 0;
        }
        if (OldScreenHelpers.isSingleOfferPage()) {
            this.listings = new ArrayList<>();
            this.listings.add(listings.get(position));
        } else {
            this.listings = listings;
        }

        viewMode = 3;
        notifyDataSetChanged();
    }

    /**
     * Like setSelectedOfferId but selects mode 5. getItem builds identical arguments for both, so
     * they differ only in the VIEW_TYPE the fragment receives.
     */
    public final void setPlaceholderOfferId(int offerId) {
        selectedOfferId = offerId;
        viewMode = 5;
        notifyDataSetChanged();
    }

    private Bundle createOfferArguments(int offerPosition, int listingid, String offerTitle, String offerLocation, String offerDate, String imageUrl, String priceString) {
        Bundle args = new Bundle();
        args.putInt("OFFER_ID", listingid);
        // Records the mode current at build time, telling the fragment which source its other
        // values came from.
        args.putInt("VIEW_TYPE", viewMode);
        args.putInt("OFFER_POSITION", offerPosition);
        args.putString("OFFER_NAME", offerTitle);
        args.putString("OFFER_LOCATION", offerLocation);
        args.putString("OFFER_DATE", offerDate);
        // The image and price keys are left out when null or empty, so the fragment finds them
        // absent rather than blank.
        if (!TextUtils.isEmpty(imageUrl))
            args.putString("SingleOfferActivity:image", imageUrl);
        if (!TextUtils.isEmpty(priceString))
            args.putString("OFFER_PRICE_STRING", priceString);
        return args;
    }

    @Override
    public Fragment getItem(int position) {

        Bundle args = null;

        switch (viewMode) {

            case 0:
                OfferDetailItem.Listing argSearchListings = listings.get(position);
                String imageUrl = listings.get(position).getThumbImageURL();
                String priceString = listings.get(position).getPriceString();
                args = createOfferArguments(position, argSearchListings.getListingID(), argSearchListings.getTitle(), "", argSearchListings.getSortInfo(), imageUrl, priceString);
                break;

            case 1: //MyOffers
                MyOfferDetailItem argsMyOffers = myOfferItems.get(position);
                String imageMyOffers = argsMyOffers != null ? argsMyOffers.getImageUrl() : null;
                // The location slot gets the location's numeric ID as text; for example, ID 42
                // becomes "42".
                args = createOfferArguments(position, (int) argsMyOffers.getListingID(), argsMyOffers.getTitle(), String.valueOf(argsMyOffers.getLocation().getId()), argsMyOffers.getSortInfo(), imageMyOffers, argsMyOffers.getPriceString());
                break;

            case 2: //Favorites
                FavoriteModel argFavorites = favorites.get(position);
                // A null favorite still yields a page, with offer ID 0 and blank text.
                if (argFavorites == null)
                    args = createOfferArguments(position, 0, "", "", "", null, null);
                else {
                    String thumbImageURL = null;
                    if (!TextUtils.isEmpty(argFavorites.getThumbImageURL()))
                        thumbImageURL = argFavorites.getThumbImageURL();
                    String dateString;

                    // For favorites, the attributes text fills the price key, the literal "Date"
                    // fills the location key, and the last-modified date fills the date key.
                    String priceString_ = argFavorites.getAttributes();
                    dateString = "Date";

                    args = createOfferArguments(position, (int) argFavorites.getListingID(), argFavorites.getTitle(), dateString, argFavorites.getLastModifiedDate(), thumbImageURL, priceString_);
                }
                break;

            case 3:
                OfferDetailItem.Listing offerPagedItem = listings.get(position);
                String priceString_ = listings.get(position).getPriceString();
                args = createOfferArguments(position, offerPagedItem.getListingID(), offerPagedItem.getTitle(), "", offerPagedItem.getSortInfo(), offerPagedItem.getThumbImageURL(), priceString_);
                break;

            case 4:
                // Position is always 0 because these modes have a single page.
                args = createOfferArguments(0, selectedOfferId, "", "", "", null, null);
                break;

            case 5:
                args = createOfferArguments(0, selectedOfferId, "", "", "", null, null);
                break;
            default:
                // Builds the same arguments as mode 0.
                OfferDetailItem.Listing argsSearchListings = listings.get(position);
                String imageUrl_ = listings.get(position).getThumbImageURL();
                String priceString__ = listings.get(position).getPriceString();
                args = createOfferArguments(position, argsSearchListings.getListingID(), argsSearchListings.getTitle(), "", argsSearchListings.getSortInfo(), imageUrl_, priceString__);
                break;
        }
        // The listener goes to the fragment together with the arguments built above.
        return OfferViewFragment.newInstance(args, listener);
    }


}
