/*
 * Renders a list of purchasable features. Rows using the paid-feature layout get a
 * ZaldeFenViewHolder filled from a ZaldeFenItemObject, and every other layout gets a
 * PlaceholderViewHolder. The layout resource id serves as the view type, so onCreateViewHolder
 * inflates viewType directly and onBindViewHolder picks its branch from the holder's layout id. A
 * bound row shows either a remaining count or a price. Disabled features are forced unchecked and
 * reported through the holder's clickSubject, while enabled ones get listeners for toggling,
 * action code 22 and more info.
 */
package app.zaldefen

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.format.formatPrice
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenItemObject
import com.lorvotro.domain.entity.zaldefen.ZaldeFenOptionObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setInvisible
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrInvisible
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildClickListener
import presentation.zaldefen.adapter.ZaldeFenCheckItem

class ZaldeFenAdapter constructor(val listener: (ViewHolderBase) -> Unit) :
    BaseRecyclerAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolderBase
        checkLoadMore(viewHolder, position)
        val domainObject = items[position] as DomainObject?
        if (viewHolder.getLayoutId() == R.layout.adapter_paid_feature_item) {
            (viewHolder as ZaldeFenViewHolder).apply {
                // Any item at a paid-feature position must be a ZaldeFenItemObject, or this cast
                // throws.
                val item = domainObject as ZaldeFenItemObject
                item.let {
                    // The indicator follows the stored state first, and the disabled branch below
                    // may reset it.
                    updateCheckedState(it.state)
                    binding.apply {
                        (binding.countText as AppCompatTextView).text = it.title
                        (inputView as AppCompatTextView).text = it.description
                        binding.zaldeFenImageView.loadImageWithOptions(
                            url = it.image,
                            placeholder = R.drawable.manual_load_more_image_placeholder
                        )
                        binding.apply {
                            // A null remaining counts as zero. For example, remaining 3 hides the
                            // price and fills the bought-remaining string with "3", while 0 or
                            // null shows the price instead.
                            if (it.remaining.orZero() > 0) {
                                (binding.zaldeFenRemainingTextView as AppCompatTextView).setVisible()
                                (binding.zaldeFenRemainingValueTextView as AppCompatTextView).setVisible()
                                zaldeFenPriceTextView.setGone()
                                (binding.zaldeFenRemainingValueTextView as AppCompatTextView).text =
                                    itemView.resources.getString(
                                        R.string.you_bought_remaining_count,
                                        it.remaining.toString()
                                    )
                            } else {
                                (binding.zaldeFenRemainingTextView as AppCompatTextView).setInvisible()
                                (binding.zaldeFenRemainingValueTextView as AppCompatTextView).setGone()
                                zaldeFenPriceTextView.setVisible()
                                // The first option with selected set supplies the price. If
                                // options is null or none is selected, the item's own price is
                                // shown.
                                it.options?.filterIsInstance<ZaldeFenOptionObject>()
                                    ?.find { option ->
                                        option.selected
                                    }?.let { selectedOption ->
                                        (binding.zaldeFenPriceTextView as AppCompatTextView).text =
                                            selectedOption.price.formatPrice()
                                    }
                                    ?: run {
                                        (binding.zaldeFenPriceTextView as AppCompatTextView).text =
                                            it.price.formatPrice()
                                    }
                            }
                        }
                        // A null enabled counts as disabled, just like false.
                        if ((it.enabled == true).not()) {
                            zaldeFenCoverContainer.setVisible()
                            // The visible, clickable cover takes taps over the row, so the
                            // listeners set in the enabled branch are not reached.
                            zaldeFenCoverContainer.isClickable = true
                            // Writing false into the model keeps the feature unchecked across
                            // later binds and toggles.
                            it.state = false
                            updateCheckedState(it.state)
                            // This check event is emitted on every bind of a disabled row, not
                            // only once.
                            clickSubject.onNext(
                                ZaldeFenCheckItem(it)
                            )
                        } else {
                            zaldeFenCoverContainer.setGone()
                            (binding.avatarView as AppCompatImageView).setOnClickListener(
                                ZaldeFenClickListener(it, viewHolder)
                            )
                            (binding.sideView as ConstraintLayout).setOnClickListener(
                                MyAdsInfoChildClickListener(viewHolder, 22)
                            )
                            // Invisible rather than gone keeps the more-info view's space in the
                            // layout when info is null.
                            zaldeFenItemMoreInfo.setVisibleOrInvisible(it.info != null)
                            // Passing viewHolder before item picks the listener's more-info
                            // constructor, while the avatar listener's reverse order picks
                            // toggling.
                            zaldeFenItemMoreInfo.setOnClickListener(
                                ZaldeFenClickListener(
                                    viewHolder,
                                    it
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder =
            LayoutInflater.from(parent.context).inflate(viewType, parent, false).run {
                if (viewType == R.layout.adapter_paid_feature_item) ZaldeFenViewHolder(
                    this
                )
                else PlaceholderViewHolder(this)
            }
        // Each holder is given to the listener at creation, before any bind.
        listener.invoke(viewHolder)
        return viewHolder
    }
}
