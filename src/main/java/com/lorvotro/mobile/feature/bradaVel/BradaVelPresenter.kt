package com.lorvotro.mobile.feature.bradaVel

import com.lorvotro.mobile.feature.base.BasePresenter
import com.lorvotro.mobile.feature.bradaVel.couponCode.model.CouponCodeRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The paid features' presenter (used by the coupon dialog): checks a coupon through its model
 * and hands the answer, or the error, to the attached view.
 */
class BradaVelPresenter<V : BradaVelView, M : BradaVelModel> @Inject constructor(private val model: M) : BasePresenter<V>() {

    fun requestCouponCheck(listingId: Int, request: CouponCodeRequest) {
        view?.showLoading()
        disposables.add(model.checkCouponCode(listingId, request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    view?.hideLoading()
                    view?.onCouponChecked(it)
                }, {
                    view?.hideLoading()
                    view?.onError(it.message)
                }))
    }
}
