/*
 * Holds the certificate detail rows and turns row clicks into live data updates. The fragment
 * seeds items and observes dataLiveData, which republishes that same list after each change, and
 * galleryLiveData, which carries the images to open. Each click stream passed to observeAction is
 * subscribed once and registered with addDisposable.
 */
package com.lorvotro.presentation.ui.certificate.fragment.child.viewmodel

import androidx.lifecycle.MutableLiveData
import app.action.ViewImageAction
import app.ui.holder.CertificateDetailInfoAction
import events.AnalyticsEvent
import io.reactivex.Observable
import com.lorvotro.domain.entity.addetails.CarouselArrowObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabDataObject
import com.lorvotro.domain.entity.addetails.GalleryObject
import com.lorvotro.presentation.common.view.BaseViewModel

class CertificateChildViewModel : BaseViewModel() {

    val dataLiveData: MutableLiveData<List<CertificateDetailTabDataObject>> = MutableLiveData()

    /**
     * The fragment fills this list directly; both live data updates read from it.
     */
    val items: ArrayList<CertificateDetailTabDataObject> = arrayListOf()
    val galleryLiveData: MutableLiveData<GalleryObject> = MutableLiveData()

    /**
     * Takes the clicks of the child adapter's holders: an info row expands or collapses, an image
     * opens the gallery. Other clicks are ignored.
     */
    fun observeAction(action: Observable<Any>) {
        action.subscribe {

            when (it) {
                is CertificateDetailInfoAction -> {
                    it.data.apply {
                        // The analytics event is dispatched before the row is toggled.
                        getAnalytics()?.dispatch(AnalyticsEvent(1))
                        items.let {
                            // Finds the clicked row by equality and swaps in a copy with expanded
                            // flipped, e.g. false becomes true.
                            val index = it.indexOf(this)
                            items[index] = copy(expanded = expanded.not())
                            dataLiveData.postValue(it)
                        }

                    }
                }
                is ViewImageAction -> {
                    // The tapped image's index becomes the gallery's start position.
                    val position = it.imageIndex

                    // setValue must be called on the main thread, so this branch relies on the
                    // click stream emitting there.
                    galleryLiveData.value =
                        GalleryObject(
                            position,
                            items.filterIsInstance<CarouselArrowObject>().let {
                                // Only the first carousel row's images are used; with no carousel
                                // row the gallery gets an empty list.
                                if (it.isNotEmpty())
                                    it[0].images
                                else
                                    arrayListOf()
                            }
                        )
                }
                else -> {}
            }
        }.addDisposable()
    }
}
