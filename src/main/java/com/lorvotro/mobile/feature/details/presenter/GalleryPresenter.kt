package com.lorvotro.mobile.feature.details.presenter

import com.lorvotro.mobile.feature.details.action.DetailsAction
import com.lorvotro.mobile.feature.details.actions.Action
import com.lorvotro.mobile.feature.details.data.OfferDetailsGalleryData
import com.lorvotro.mobile.feature.details.events.ImageGalleryClickEvent
import com.lorvotro.mobile.feature.details.view.GalleryView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Drives the offer's image gallery (used by the gallery row holder): shows the
 * images, keeps the page indicator and arrows on the snapped page, opens the viewer on a tapped
 * image and hands the rows' other actions on to the screen.
 */
class GalleryPresenter @Inject constructor() {

    private var view: GalleryView? = null
    private var data: OfferDetailsGalleryData? = null
    private var count = 0
    private val disposables = CompositeDisposable()

    fun attachView(view: GalleryView) {
        this.view = view
    }

    fun bind(data: OfferDetailsGalleryData) {
        if (data === this.data) return
        this.data = data
        count = data.images.size
        view?.addItems(data.images)
        view?.setIndicatorVisible(count)
        onPageSnapped(0)
    }

    fun onPageSnapped(position: Int) {
        val view = view ?: return
        view.setLeftArrowVisible(position > 0)
        view.setRightArrowVisible(position < count - 1)
        view.setIndicatorText(count, position)
    }

    fun subscribe(actions: Observable<Action>) {
        disposables.add(actions.subscribe { action ->
            when (action) {
                is ImageGalleryClickEvent -> view?.openImageViewer(action.data)
                is DetailsAction -> view?.dispatchAction(action)
            }
        })
    }
}
