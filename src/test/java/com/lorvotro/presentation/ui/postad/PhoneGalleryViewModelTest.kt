/*
 * Drives PhoneGalleryViewModel through a PublishSubject of clicks, with an ImageProvider2 built on
 * a bare Fragment and a faked preferences store. The picks are read from galleryImages, and the
 * limit signal from events.
 */
package com.lorvotro.presentation.ui.postad

import android.net.Uri
import androidx.fragment.app.Fragment
import com.lorvotro.core.common.data.preferences.PreferencesStore
import com.lorvotro.domain.entity.postad.PostAdGalleryObject
import com.lorvotro.presentation.common.util.ImageProvider2
import com.lorvotro.presentation.ui.addetails.Fakes
import com.lorvotro.presentation.ui.postad.fragment.gallery.viewmodel.PhoneGalleryViewModel
import io.reactivex.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The phone gallery's pick rule: 8 images minus the ones already on the ad. */
@RunWith(RobolectricTestRunner::class)
class PhoneGalleryViewModelTest {

    @Test
    fun picksUpToTheFreeSlotsThenReportsTheLimit() {
        val viewModel = PhoneGalleryViewModel(ImageProvider2(Fragment(), Fakes.of(PreferencesStore::class.java)))
        // With 6 images already on the ad, 8 minus 6 leaves 2 free slots, so only the first two of
        // three clicks are kept.
        viewModel.selectedCount = 6
        val clicks = PublishSubject.create<Any>()
        viewModel.observeClicks(clicks)
        val images = (1..3).map { PostAdGalleryObject(Uri.parse("content://media/$it"), "image$it", 1) }

        images.forEach { clicks.onNext(it) }
        assertEquals(images.take(2), viewModel.galleryImages.value)
        // events turns true when the third click hits the limit, and the refused image keeps
        // isSelected false.
        assertEquals(true, viewModel.events.value)
        assertFalse(images[2].isSelected)

        // Unpicking is always allowed and frees a slot.
        clicks.onNext(images[0])
        clicks.onNext(images[2])
        // Unpicking image 1 frees a slot, so image 3 now fits and is added after image 2.
        assertEquals(listOf(images[1], images[2]), viewModel.galleryImages.value)
    }
}
