/*
 * Places a GalleryAdapter in a horizontal RecyclerView inside a real activity, feeds it three
 * images, and checks the view holder's binding types and a ScrollingPagerIndicator attached
 * through a CarouselScrollCallback. The pager is measured and laid out by hand at 400 by 400 so
 * that the scroll to the last page settles before the dots are read.
 */
package com.lorvotro.presentation.ui.addetails

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import carousel.CarouselScrollCallback
import com.github.chrisbanes.photoview.PhotoView
import com.lorvotro.domain.entity.addetails.GalleryImageObject
import com.lorvotro.presentation.common.widget.pagerindicator.ScrollingPagerIndicator
import gallery.GalleryAdapter
import gallery.GalleryImageViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The gallery's pages (one image row per picture) and the dots that follow them. */
@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    @Test
    fun eachPictureIsAPageAndTheDotsFollowTheSettledPage() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = GalleryAdapter()
        val pager = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
        activity.setContentView(pager, ViewGroup.LayoutParams(400, 400))
        // Three images, each with a null second field; the dot count below is expected to match
        // this list's size.
        adapter.setDomainItems(listOf(1, 2, 3).map { GalleryImageObject("https://img.example/$it.jpg", null) })

        val holder = adapter.onCreateViewHolder(pager, adapter.getItemViewType(0)) as GalleryImageViewHolder
        // Only the types of the binding's views are checked, not what they show.
        assertTrue(holder.binding.c_2 is PhotoView)
        assertTrue(holder.binding.d_2 is ProgressBar)

        val dots = ScrollingPagerIndicator(activity)
        dots.attachToPager(pager, CarouselScrollCallback())
        assertEquals(3, dots.dotCount)

        // scrollToPosition only records a pending position; the explicit measure and layout apply
        // it, and idling the looper lets the indicator see the settled page, index 2 of 0..2.
        pager.scrollToPosition(2)
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 400, 400)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, dots.currentPosition)
    }
}
