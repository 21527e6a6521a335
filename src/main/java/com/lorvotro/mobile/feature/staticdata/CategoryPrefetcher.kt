package com.lorvotro.mobile.feature.staticdata

import com.lorvotro.mobile.Lorvotro
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The state of the older screens' category table (used by the category tier's
 * view model): LOADING, then READY once the greenDAO session is open and holds categories, or
 * ERROR when it holds none or cannot be opened.
 */
class CategoryPrefetcher @Inject constructor() {

    /** Whether the table holds categories now (false while the session cannot be opened). */
    fun isReady(): Boolean =
            try {
                Lorvotro.getDaoSession().categoryModelDao.count() > 0
            } catch (e: RuntimeException) {
                false
            }

    fun stateChanges(): Observable<LoadState> =
            Observable.fromCallable { if (isReady()) LoadState.READY else LoadState.ERROR }
                    .onErrorReturnItem(LoadState.ERROR)
                    .subscribeOn(Schedulers.io())
                    .startWith(LoadState.LOADING)
}
