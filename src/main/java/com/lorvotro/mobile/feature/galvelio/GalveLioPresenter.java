/*
 * Turns a form action into a price-suggestion call. dispatch maps the action's attribute map to
 * request items and calls the service on the io scheduler. The reply is converted to the app's
 * response type and delivered on the main thread. Results reach the view only between attachView
 * and detachView.
 */
package com.lorvotro.mobile.feature.galvelio;

import com.lorvotro.data.entity.model.remote.galvelio.GalveLio;
import com.lorvotro.data.network.GalveLioDataService;
import com.lorvotro.mobile.feature.galvelio.model.GalveLioResponse;
import com.lorvotro.mobile.feature.galvelio.model.PriceRange;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

/**
 * The post form's price suggestion (used by NewOfferFragment): each dispatched
 * action sends the monitored attributes to listings/galveLio and hands the suggested price with
 * its bands to the view; a newer request replaces one still under way, and a failed one is dropped
 * (the form goes on without a suggestion).
 */
public class GalveLioPresenter<V extends GalveLioView, A extends GalveLioAction> {

    @Inject
    GalveLioDataService service;

    private V view;
    private Disposable request;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Inject
    public GalveLioPresenter() {
    }

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        // Clearing disposes any request still under way, and with view set to null the callbacks
        // do nothing after this.
        disposables.clear();
        view = null;
    }

    public void dispatch(A action) {
        // CompositeDisposable.remove also disposes the earlier request, so only the newest
        // request's result reaches the view.
        if (request != null) {
            disposables.remove(request);
        }
        // Each entry becomes one request item of attribute id and entered value; an empty map
        // sends an empty list.
        List<GalveLio.Request> body = new ArrayList<>();
        for (java.util.Map.Entry<Integer, String> entry : action.getAttributes().entrySet()) {
            body.add(new GalveLio.Request(entry.getKey(), entry.getValue()));
        }
        request = service.check(body)
                .map(GalveLioPresenter::toResponse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onResult, this::onError);
        disposables.add(request);
    }

    private void onResult(GalveLioResponse response) {
        if (view != null) {
            view.onGalveLioResult(response);
            view.onComplete();
        }
    }

    /**
     * The error itself is not passed on. onComplete is still called, as on success, so the view
     * learns the request ended either way.
     */
    private void onError(Throwable error) {
        if (view != null) {
            view.onComplete();
        }
    }

    private static GalveLioResponse toResponse(GalveLio.Response response) {
        List<PriceRange> ranges = new ArrayList<>();
        // A missing range list gives an empty one, so the view never receives null ranges.
        if (response.getRanges() != null) {
            for (app.config.PriceRange range : response.getRanges()) {
                ranges.add(new PriceRange(range.getColor(), range.getFrom(), range.getTo(), range.getLabel(), range.getIcon()));
            }
        }
        return new GalveLioResponse(response.getSuggestedPrice(), ranges);
    }
}
