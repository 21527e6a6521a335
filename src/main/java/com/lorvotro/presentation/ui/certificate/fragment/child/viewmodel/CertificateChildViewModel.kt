package com.lorvotro.presentation.ui.certificate.fragment.child.viewmodel

import androidx.lifecycle.MutableLiveData
import com.microsoft.clarity.analytics.AnalyticsEvent
import com.microsoft.clarity.certificate.CertificateInfoExpandAction
import com.microsoft.clarity.hs.q
import com.microsoft.clarity.image.ViewImageAction
import com.microsoft.clarity.recycler.ClickAction
import com.lorvotro.domain.entity.addetails.CarouselArrowObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabDataObject
import com.lorvotro.domain.entity.addetails.GalleryObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.common.view.BaseViewModel

class CertificateChildViewModel : BaseViewModel() {

    /**
     * This posts the same list instance as items, not a copy.
     */
    val dataLiveData: MutableLiveData<List<CertificateDetailTabDataObject>> = MutableLiveData()

    val items: ArrayList<CertificateDetailTabDataObject> = arrayListOf()
    val galleryLiveData: MutableLiveData<GalleryObject> = MutableLiveData()

    fun observeAction(action: q<ClickAction>) {
        action.subscribe {

            when (it.type) {
                ActionType.CERTIFICATE_INFO_EXPAND -> {
                    (it as CertificateInfoExpandAction).info.apply {
                        // The event is tracked before the expanded state is flipped.
                        analytics()?.track(AnalyticsEvent(1))
                        items.let {
                            // indexOf matches by equality. The copy replaces the item at the same
                            // position, so the order stays unchanged.
                            val index = it.indexOf(this)
                            items[index] = copy(expanded = expanded.not())
                            dataLiveData.postValue(it)
                        }

                    }
                }
                ActionType.VIEW_IMAGE -> {
                    // Actions that are not ViewImageAction open the gallery at position 0.
                    val position =
                        if (it is ViewImageAction) it.index else 0

                    galleryLiveData.value =
                        GalleryObject(
                            position,
                            items.filterIsInstance<CarouselArrowObject>().let {
                                // Only the first carousel supplies images. With no carousel the
                                // gallery gets an empty list.
                                if (it.isNotEmpty())
                                    it[0].images
                                else
                                    arrayListOf()
                            }
                        )
                }
                else -> {}
            }
        }.track(null)
    }
}
