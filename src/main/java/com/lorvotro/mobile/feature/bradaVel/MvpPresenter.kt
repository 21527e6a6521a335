package com.lorvotro.mobile.feature.bradaVel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The paid-features screen's presenter (see BradaVelFragment): sends the selection to pay
 * through its interactor and hands the answer, or the error, to the attached view. On an answer the
 * view first tracks what was paid for.
 */
open class MvpPresenter<V : ZaldeFenView, I : BradaVelInteractor> @Inject constructor(private val interactor: I) {

    private var view: V? = null
    private val disposables = CompositeDisposable()

    fun attachView(view: V) {
        this.view = view
    }

    fun pay(listingId: Int, request: BradaVelRequest, flavor: String) {
        view?.showLoading()
        disposables.add(interactor.pay(listingId, request, flavor)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.hideLoading()
                    view?.trackPaymentEvents()
                    view?.onZaldeFenResponse(it)
                }, {
                    view?.hideLoading()
                    view?.onError(it.message)
                }))
    }
}
