package com.lorvotro.mobile.feature.prefetch;

import com.lorvotro.mobile.feature.staticdata.LoadState;

import io.reactivex.Observable;

import javax.inject.Inject;

/**
 * Where the older screens' static data stands, as the location picker asks it: the category
 * table's state from {@link com.lorvotro.mobile.feature.staticdata.CategoryPrefetcher}, and
 * whether it is ready now.
 */
public class CategoryPrefetcher {

    private final com.lorvotro.mobile.feature.staticdata.CategoryPrefetcher staticData;

    @Inject
    public CategoryPrefetcher(com.lorvotro.mobile.feature.staticdata.CategoryPrefetcher staticData) {
        this.staticData = staticData;
    }

    /** Whether the table holds its data now. */
    public boolean isReady() {
        return staticData.isReady();
    }

    /**
     * Opens the category table off the main thread at the start (the splash screen calls it), so
     * the screens after it find it open; the state it reaches is read again through the calls above.
     */
    public void prefetch() {
        staticData.stateChanges().subscribe(state -> { }, error -> { });
    }

    /** LOADING, then READY or ERROR. */
    public Observable<LoadState> observeLoadState() {
        return staticData.stateChanges();
    }
}
