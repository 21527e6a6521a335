/*
 * Sets up a horizontal, page-snapping carousel with an indicator attached to the list. Its touch
 * listener steers gestures and reports through the same analytics dispatcher that is given to the
 * adapter. That listener stores the child it last reported in selectedView, so the holder carries
 * this state between touch events.
 */
package app.carousel.ui

import adapterdetails.AdDetailsAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.FormRowBinding
import com.lorvotro.analytics.base.EventDispatcher
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.adapter.ViewHolderBase
import carousel.CarouselScrollCallback

class CarouselWithIndicatorViewHolder(view: View,
                                      listener: (ViewHolderBase) -> Unit,
                                      viewPool: RecyclerView.RecycledViewPool,
                                      analytics: EventDispatcher?
) : ViewHolderBase(view) {

    override fun getLayoutId(): Int = 2131558477

    val binding: FormRowBinding = FormRowBinding.bind(view).apply {
        carousel.layoutManager = LinearLayoutManager(carousel.context, LinearLayoutManager.HORIZONTAL, false)
        carousel.adapter = AdDetailsAdapter(listener, analytics)
        carousel.setHasFixedSize(true)
        carousel.setRecycledViewPool(viewPool)
        // The listener gets this holder so it can read and set selectedView.
        carousel.addOnItemTouchListener(CarouselTouchListener(this@CarouselWithIndicatorViewHolder, carousel, analytics))

        PagerSnapHelper().attachToRecyclerView(carousel)
        carouselIndicator.attachToPager(carousel, CarouselScrollCallback())
    }

    var selectedView: View? = null
}
