/*
 * Fills the offer page from one details reply by writing straight into the fragment's view fields
 * and adapter. It does nothing once the fragment is detached or its view is gone. The images are
 * passed in before the indicator is updated, so the indicator counts the new images, and onRefresh
 * runs last.
 */
package com.lorvotro.mobile.fragments;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorvotro.data.entity.model.remote.addetails.AdDetails;
import com.lorvotro.data.entity.model.remote.addetails.AdDetailsImage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Takes the offer's full details into its page: title, price, date, description, expiry and bump
 * lines and images, then ends the page's loading (onRefresh). Empty values keep what the page shows.
 */
final class OfferDetailsConsumer implements Consumer<AdDetails> {

    private final OfferViewFragment fragment;

    OfferDetailsConsumer(OfferViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void accept(AdDetails details) throws Exception {
        if (!fragment.isAdded() || fragment.getView() == null) {
            return;
        }
        setIfPresent(fragment.mOfferName, details.getTitle());
        setIfPresent(fragment.mOfferPrice, details.getPriceString());
        setIfPresent(fragment.mOfferDate, details.getSortInfo());
        setIfPresent(fragment.mOfferExpirationDate, details.getExpirationDateText());
        setIfPresent(fragment.mBumpExpirationRemainTime, details.getBumpStatus());
        // The description card is only ever shown here and is never hidden on an empty
        // description.
        if (!TextUtils.isEmpty(details.getDescription())) {
            fragment.mOfferDesc.setText(details.getDescription());
            fragment.mDescCard.setVisibility(View.VISIBLE);
        }
        // A missing image list becomes an empty list, which setImages ignores, so the thumbnail
        // stays.
        List<String> images = new ArrayList<>();
        if (details.getImages() != null) {
            for (AdDetailsImage image : details.getImages()) {
                images.add(image.getOriginal());
            }
        }
        fragment.imageAdapter.setImages(images);
        fragment.updateIndicatorVisibility();
        fragment.onRefresh();
    }

    /**
     * Emptiness is tested before trimming, so text made only of spaces passes the check and
     * appears as blank.
     */
    private static void setIfPresent(TextView view, String text) {
        if (!TextUtils.isEmpty(text)) {
            view.setText(text.trim());
        }
    }
}
