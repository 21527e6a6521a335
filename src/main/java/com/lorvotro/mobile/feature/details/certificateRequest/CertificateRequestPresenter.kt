package com.lorvotro.mobile.feature.details.certificateRequest

import com.lorvotro.mobile.data.network.ApiService
import com.lorvotro.mobile.feature.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Asks the server for the payment page of a listing's certificate (inspection) request (written
 * from CertificateRequestActivity), through the API's certificate payment URL; a failed request
 * reaches the view as no payment.
 */
class CertificateRequestPresenter<V : CertificateRequestView, S : CertificateRequestState> @Inject constructor(
        private val apiService: ApiService,
        private val state: S) : BasePresenter<V>() {

    fun requestCertificate(listingId: Long) {
        state.listingId = listingId
        view?.showLoading()
        disposables.add(apiService.getCertificateRequestPaymentUrl(listingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    state.payment = it
                    view?.hideLoading()
                    view?.onRequestResult(it)
                }, {
                    state.payment = null
                    view?.hideLoading()
                    view?.onRequestResult(null)
                }))
    }
}
