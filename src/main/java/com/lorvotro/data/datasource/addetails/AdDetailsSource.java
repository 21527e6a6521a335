package com.lorvotro.data.datasource.addetails;

import com.lorvotro.data.entity.model.remote.addetails.AdDetails;
import com.lorvotro.data.repository.HomeFilter;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * The ad-details data source: a listing's details (the public page, or the owner's own), its
 * feedback panel, the rate-dialog decision, secure activation and price suggestions, and the
 * pager's next page.
 */
public interface AdDetailsSource {
    Single<AdDetails> details(long adId);

    Single<Object> getFeedbackPanel(long adId);

    Single<Boolean> mustShowRateDialog(long promotedMode, long adId, boolean isMyAd);

    Single<Object> myAdDetails(long adId);

    Single<Object> sendSecureActivationRequest(String url);

    Single<Object> sendSuggestedPrice(long adId, String price);

    Completable loadMore(int adsSource, HomeFilter filter);
}
