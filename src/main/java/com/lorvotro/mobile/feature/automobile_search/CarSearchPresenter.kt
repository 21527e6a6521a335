package com.lorvotro.mobile.feature.automobile_search

import com.lorvotro.domain.entity.carsearch.CarObject
import com.lorvotro.mobile.analytics.Analytics
import com.lorvotro.mobile.feature.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The car search's presenter (see CarSearchFragment): loads the brands and models with
 * the given brands and models picked, and the searches made before; keeps a search made; sends
 * the search's analytics under "CarSearch".
 */
open class CarSearchPresenter @Inject constructor(private val interactor: CarSearchInteractor) : BasePresenter<CarSearchView>() {

    private var selectedBrands: List<Long> = emptyList()
    private var selectedModels: List<Long> = emptyList()

    /** The brands and models to show picked when the data loads. */
    fun setSelection(brands: List<Long>, models: List<Long>) {
        selectedBrands = brands
        selectedModels = models
    }

    /** Forgets the picks it was given, once the user has changed them. */
    fun clearHistory() {
        selectedBrands = emptyList()
        selectedModels = emptyList()
    }

    fun loadInitialData() {
        disposables.add(interactor.loadCars()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ cars ->
                    cars.forEach {
                        it.selected = if (it.level == CarObject.Level.First) it.id in selectedBrands else it.id in selectedModels
                    }
                    view?.showCategories(cars)
                }, {
                    view?.onError(it.message)
                }))
        view?.showRecentSearches(interactor.getRecentSearches())
    }

    /** A search is made: kept among the recent ones. */
    fun onSearch(summary: String, brands: List<Long>, models: Map<String, List<Long>>) {
        interactor.saveRecentSearch(RecentSearchObject(brands, models, summary))
        track("Search", summary)
    }

    fun onRecentSearchSelected() = track("RecentSearchSelected", null)

    fun onFeedbackScrolled() = track("FeedbackScrolled", null)

    fun onRecentSearchScrolled() = track("RecentSearchScrolled", null)

    fun onSourceChanged(source: String) = track("Open", source)

    fun setSource(source: String) = track("Source", source)

    fun setHasQuery(hasQuery: Boolean) = track("HasQuery", hasQuery.toString())

    fun setBrandCount(count: Int) = track("BrandCount", count.toString())

    fun setModelCount(count: Int) = track("ModelCount", count.toString())

    private fun track(action: String, label: String?) {
        Analytics.track("CarSearch", action, label)
    }
}
