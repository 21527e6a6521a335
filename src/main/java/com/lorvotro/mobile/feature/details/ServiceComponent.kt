package com.lorvotro.mobile.feature.details

import android.os.Handler
import android.os.Looper

import com.lorvotro.mobile.feature.details.presenter.OfferDetailsPresenter
import com.lorvotro.mobile.services.OfferService

/**
 * The offer details screen's graph, made around its [OfferService]: one pager presenter on that
 * service and the main thread's handler.
 */
class ServiceComponent(private val service: OfferService) {

    private val presenter: OfferDetailsPresenter by lazy { OfferDetailsPresenter(service) }

    fun inject(activity: OfferDetailsActivity) {
        activity.presenter = presenter
        activity.handler = Handler(Looper.getMainLooper())
    }
}
