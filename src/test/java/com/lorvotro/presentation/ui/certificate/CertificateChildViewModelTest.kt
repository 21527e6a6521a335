/*
 * Feeds CertificateChildViewModel's action stream with one info-row click and one image click,
 * then checks the item list and the gallery LiveData. The items list is filled directly before
 * observeAction subscribes. Because the subject emits only after that, each onNext is handled
 * against the filled list.
 */
package com.lorvotro.presentation.ui.certificate

import app.action.ViewImageAction
import app.ui.holder.CertificateDetailInfoAction
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.domain.entity.addetails.CarouselArrowObject
import com.lorvotro.domain.entity.addetails.CertificateDetailTabInfoDataObject
import com.lorvotro.domain.entity.addetails.ImageObject
import com.lorvotro.presentation.ui.certificate.fragment.child.viewmodel.CertificateChildViewModel
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A certificate tab's clicks: an info row folds open or shut in place, an image opens the gallery at it. */
@RunWith(RobolectricTestRunner::class)
class CertificateChildViewModelTest {

    @Test
    fun infoRowTogglesInPlaceAndImageOpensTheGalleryOfTheFirstCarousel() {
        // analytics is set by hand because the view model is built here without injection.
        val viewModel = CertificateChildViewModel().apply { analytics = EventDispatcher() }
        val info = CertificateDetailTabInfoDataObject("Engine", null, false, null)
        val carousel = CarouselArrowObject(listOf(ImageObject("front", null, "https://img.example/1")), emptyList())
        viewModel.items += listOf(info, carousel)
        val clicks = PublishSubject.create<Any>()
        viewModel.observeAction(clicks)

        // The click flips expanded on the row at index 0, and the carousel keeps index 1 as the
        // same object.
        clicks.onNext(CertificateDetailInfoAction(info))
        assertEquals(true, (viewModel.items[0] as CertificateDetailTabInfoDataObject).expanded)
        assertEquals(carousel, viewModel.items[1])

        // Image index 0 opens the gallery at 0, whose whole list is the first carousel's single
        // image.
        clicks.onNext(ViewImageAction(0))
        val gallery = viewModel.galleryLiveData.value!!
        assertEquals(0, gallery.selectedImage)
        assertEquals("https://img.example/1", gallery.imageList.single().url)
    }
}
