package com.lorvotro.mobile.feature.allShops

import com.lorvotro.mobile.data.db.model.ShopFilter
import com.lorvotro.mobile.feature.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The all-shops list's presenter (see AllShopsFragment): loads a page of shops for the
 * filter through its interactor; a first page without shops shows the empty message.
 */
open class AllShopsPresenter<V : AllShopsView, I : AllShopsInteractor> @Inject constructor(private val interactor: I) : BasePresenter<V>() {

    fun loadShops(filter: ShopFilter) {
        view?.showLoading()
        disposables.add(interactor.getShops(filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.hideLoading()
                    if (it.page == 1 && it.shops.isEmpty()) {
                        view?.showEmptyMessage(null)
                    } else {
                        view?.hideEmptyMessage()
                    }
                    view?.showShops(it)
                }, {
                    view?.hideLoading()
                    view?.onError(it.message)
                }))
    }
}
