package app.carousel.ui

import adapterdetails.AdDetailsAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.TransactionDaoBinding
import com.lorvotro.presentation.adapter.AdapterItem
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.setVisibleOrGone

class CarouselWithArrowsViewHolder(
        view: View,
        listener: (AdapterItem) -> Unit,
        viewPool: RecyclerView.RecycledViewPool
) : ViewHolderBase(view) {

    override val layoutId: Int
        get() = 2131558476

    val binding: TransactionDaoBinding = TransactionDaoBinding.bind(view).apply {
        tertiary.layoutManager = LinearLayoutManager(tertiary.context, LinearLayoutManager.HORIZONTAL, false)
        tertiary.adapter = AdDetailsAdapter(listener, null)
        tertiary.setHasFixedSize(true)
        tertiary.setRecycledViewPool(viewPool)

        // Snapping settles each scroll on a single item, so currentPosition can count items one by
        // one.
        PagerSnapHelper().attachToRecyclerView(tertiary)
        tertiary.addOnScrollListener(CarouselScrollListener(this@CarouselWithArrowsViewHolder))
    }

    /**
     * Nothing in this class sets itemCount; while it stays 0 the right arrow stays hidden.
     */
    var currentPosition = 0
    var itemCount = 0

    fun updateArrowVisibility() {
        binding.adapterCarouselWithArrowLeftArrowImageButton.setVisibleOrGone(currentPosition != 0)
        // The right arrow shows only while a next item exists: with itemCount 3 it shows at 0 and
        // 1 and hides at 2.
        binding.adapterCarouselWithArrowRightArrowImageButton.setVisibleOrGone(currentPosition < itemCount - 1)
    }
}
