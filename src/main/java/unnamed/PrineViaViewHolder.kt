/*
 * Binds one PrineViaObject into a card view: setupAdapter fills the nested item list, name,
 * prices, discount badge and selection look, and wires clicks to PrineViaClickListener, which
 * calls back into toggleSelection. Selection changes are reported as events through clickSubject
 * rather than stored here, so the item's isSelected field drives what each bind draws.
 */
package unnamed

import android.view.View

import app.prinevia.ui.PrineViaAdapter

import com.lorvotro.presentation.databinding.AdapterSuggestedPackageBinding

import com.lorvotro.domain.entity.lormedor.PrineViaObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.RtlGridLayoutManager
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.getDrawableFromRes
import com.lorvotro.presentation.common.extension.gone
import com.lorvotro.presentation.common.extension.visible

import com.lorvotro.core.common.general.extension.formatNumber

import prinevia.ResetSelectionEvent
import prinevia.PrineViaDefaultSelectAction
import prinevia.PrineViaSelectAction

class PrineViaViewHolder(view: View)
  : ViewHolderBase(view) {

    val binding = AdapterSuggestedPackageBinding.bind(view)
    lateinit var adapter: PrineViaAdapter

    override fun getLayoutId() = R.layout.adapter_suggested_package

    fun setupAdapter(item: PrineViaObject?) {
        // A null item leaves the views as they were and adapter stays unset, so reading adapter
        // before a non-null bind throws, since it is lateinit.
        item ?: return
        adapter = PrineViaAdapter()
        with(binding.prineViaItemsRecyclerView) {
            isNestedScrollingEnabled = false
            layoutManager = RtlGridLayoutManager(itemView.context, 1)
            // Inside with, bare adapter names the RecyclerView's property, so the holder's own
            // adapter is reached by qualifying this.
            adapter = this@PrineViaViewHolder.adapter

            // When prineViaItems is null, the list's visibility is not touched.
            item.prineViaItems?.let {
                if (it.isNotEmpty()) {
                    visible()
                    this@PrineViaViewHolder.adapter.setItems(it.toMutableList())
                } else {
                    gone()
                }
            }
        }

        this.adapter.onActionClickListener = {
            item?.let {
                toggleSelection(item)
            }
        }

        val categoryNameTextView = binding.prineViaNameTextView
        val floatingOffView = binding.prineViaOffTextView
        val normalPriceTextView = binding.prineViaOldPriceTextView
        val discountPriceTextView = binding.prineViaPriceTextView

        categoryNameTextView.text = item.name

        when {
            // Since null differs from 0, a discountedPrice with a null percent also shows both
            // prices; the old price gets the orange stroke.
            item.discountedPrice != null && item.discountPercent != 0 -> {
                normalPriceTextView.visible()
                normalPriceTextView.background = normalPriceTextView.context.getDrawableFromRes(R.drawable.shape_rectangle_orange_stroke)
                normalPriceTextView.text = item.price?.formatNumber()

                discountPriceTextView.visible()
                discountPriceTextView.text = item.discountedPrice?.formatNumber()
            }
            // Without a discount, only a non-zero price is shown, in the discount slot; price 0 or
            // null hides both.
            item.price != null && item.price != 0.toLong() -> {
                normalPriceTextView.gone()

                discountPriceTextView.visible()
                discountPriceTextView.text = item.price?.formatNumber()
            }
            else -> {
                normalPriceTextView.gone()
                discountPriceTextView.gone()
            }
        }

        if (item.discountPercent != null && item.discountPercent != 0) {
            floatingOffView.visible()
            // A percent of 15 shows as "15%".
            floatingOffView.text = item.discountPercent.toString() + "%"
        } else {
            floatingOffView.gone()
        }

        // Each bind of a selected item emits PrineViaDefaultSelectAction, not only the first.
        if (item.isSelected)
            clickSubject.onNext(PrineViaDefaultSelectAction(item))

        binding.prineViaCheckImageView.setBackgroundResource(if (item.isSelected) R.drawable.ic_checked_box else R.drawable.ic_unchecked_box)
        binding.prineViaBorderView.background = itemView.context.getDrawableFromRes(if (item.isSelected) R.drawable.shape_border_selected_package else R.drawable.shape_border_not_selected_package)
        itemView.setOnClickListener(PrineViaClickListener(this, item, PrineViaClickListener.SELECTION))
        binding.prineViaItemsRecyclerView.setOnClickListener(PrineViaClickListener(this, item, PrineViaClickListener.HEADER))
    }

    /**
     * Flips only the border and check icons and emits ResetSelectionEvent or PrineViaSelectAction;
     * item.isSelected is read, not changed, so a later setupAdapter redraws from the unchanged
     * field.
     */
    fun toggleSelection(item: PrineViaObject) {
        if (item.isSelected) {
            binding.prineViaBorderView.background = itemView.context.getDrawableFromRes(R.drawable.shape_border_not_selected_package)
            binding.prineViaCheckImageView.setBackgroundResource(R.drawable.ic_unchecked_box)
            clickSubject.onNext(ResetSelectionEvent())
        } else {
            binding.prineViaBorderView.background = itemView.context.getDrawableFromRes(R.drawable.shape_border_selected_package)
            binding.prineViaCheckImageView.setBackgroundResource(R.drawable.ic_checked_box)
            clickSubject.onNext(PrineViaSelectAction(item))
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
