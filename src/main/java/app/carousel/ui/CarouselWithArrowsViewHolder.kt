/*
 * Binds a horizontal, page-snapping list with left and right arrow buttons. bind loads the items,
 * resets the position to the first item and attaches the arrow listeners. Those listeners then
 * change currentPosition and call updateArrowVisibility, so arrows and list stay in step.
 */
package app.carousel.ui

import adapterdetails.AdDetailsAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.domain.entity.addetails.CarouselArrowObject
import com.lorvotro.presentation.databinding.AdapterAdDetailsCarouselItemBinding
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.setVisibleOrGone

class CarouselWithArrowsViewHolder(
        view: View,
        listener: (ViewHolderBase) -> Unit,
        viewPool: RecyclerView.RecycledViewPool
) : ViewHolderBase(view) {

    override fun getLayoutId(): Int = 2131558476

    val binding: AdapterAdDetailsCarouselItemBinding = AdapterAdDetailsCarouselItemBinding.bind(view).apply {
        tertiary.layoutManager = LinearLayoutManager(tertiary.context, LinearLayoutManager.HORIZONTAL, false)
        tertiary.adapter = AdDetailsAdapter(listener, null)
        tertiary.setHasFixedSize(true)
        tertiary.setRecycledViewPool(viewPool)

        PagerSnapHelper().attachToRecyclerView(tertiary)
        tertiary.addOnScrollListener(CarouselScrollListener(this@CarouselWithArrowsViewHolder))
    }

    /**
     * Shared with CarouselArrowClickListener, which reads and writes both fields; bind resets them
     * for each new carousel.
     */
    var currentPosition = 0
    var itemCount = 0

    fun updateArrowVisibility() {
        // With itemCount 3, position 0 hides the left arrow and position 2 hides the right one;
        // with 0 or 1 items, both arrows are gone.
        binding.adapterCarouselWithArrowLeftArrowImageButton.setVisibleOrGone(currentPosition != 0)
        binding.adapterCarouselWithArrowRightArrowImageButton.setVisibleOrGone(currentPosition < itemCount - 1)
    }

    /**
     * Shows the carousel's videos, then its images, from the first item, and sets the arrows for
     * that start.
     */
    fun bind(carousel: CarouselArrowObject) {
        val items = carousel.totalItems
        (binding.tertiary.adapter as AdDetailsAdapter).setDomainItems(items)
        itemCount = items.size
        currentPosition = 0
        // A recycled holder may still be scrolled from its previous carousel, so the list is put
        // back at item 0 to match currentPosition.
        binding.tertiary.scrollToPosition(0)
        // Listeners are replaced on every bind; direction 0 means back and 1 means forward.
        binding.adapterCarouselWithArrowLeftArrowImageButton.setOnClickListener(CarouselArrowClickListener(this, 0))
        binding.adapterCarouselWithArrowRightArrowImageButton.setOnClickListener(CarouselArrowClickListener(this, 1))
        updateArrowVisibility()
    }
}
