/*
 * Fills bump option rows in a RecyclerView: each BumpObject sets a BumpViewHolder's text, images,
 * remaining count or price, selected item and background, then gets click listeners.
 * onCreateViewHolder inflates the layout named by viewType and hands every new holder to the
 * constructor's listener; onBindViewHolder then fills it per position. Taps travel through
 * BumpClickListener into the holder's clickSubject as action items. Rows are recycled, so each
 * bind sets the visibility of every view it varies instead of trusting what the last bind left.
 */
package app.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvotro.core.common.general.extension.formatNumber
import com.lorvotro.core.common.general.extension.orZero
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.zaldefen.BumpItemObject
import com.lorvotro.domain.entity.zaldefen.BumpObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import com.lorvotro.presentation.common.extension.setGone
import com.lorvotro.presentation.common.extension.setInvisible
import com.lorvotro.presentation.common.extension.setVisible
import com.lorvotro.presentation.common.extension.setVisibleOrInvisible
import app.format.formatPrice

class BumpAdapter(private val listener: (ViewHolderBase) -> Unit) : BaseRecyclerAdapter() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.checkLoadMore(holder, position)
        val data: DomainObject? = items[position] as DomainObject
        // Only bump_item holders are filled; any other layout id, such as a
        // PlaceholderViewHolder's, gets nothing beyond the load-more check.
        when ((holder as ViewHolderBase).getLayoutId()) {
            R.layout.bump_item -> {
                with(holder as BumpViewHolder, {
                    data as BumpObject
                    with(binding, {
                        binding.title.text = data.title
                        binding.description.text = data.description
                        binding.bumpBadgeImageView.loadImageWithOptions(data.badgeUrl, 25)
                        binding.bumpImageView.loadImageWithOptions(data.imageUrl, placeholder = R.drawable.ic_gallery_backup)
                        binding.bumpMoreInfo.setVisibleOrInvisible(data.info != null)
                        // The subtitle shows the first item's title in parentheses, e.g. a title
                        // Weekly becomes (Weekly), only when remaining is above zero and
                        // hasOnlyOneItemWithRemaining() holds.
                        if (data.remaining.orZero() > 0 && data.hasOnlyOneItemWithRemaining()){
                            binding.bumpSubtitle.setVisible()
                            binding.bumpSubtitle.text = "(${(data.items?.first() as BumpItemObject).title})"
                        } else {
                            binding.bumpSubtitle.setGone()
                        }
                        val bumpItemsWithPrice = data.getBumpItemsWithPrice()
                        // Hidden first so that each branch below re-shows it only when
                        // getSelectedBumpItem() returns an item; a recycled row would otherwise
                        // keep it from its last bind.
                        binding.bumpSelectedItemTextContainer.setGone()
                        // With remaining above zero the row shows the count through
                        // pay_feature_remaining_format and hides the price; if
                        // hasOnlyOneItemWithRemaining() is false and an item is selected, the
                        // remaining labels turn invisible, keeping their space, and the selected
                        // item's title with its own remaining count is shown instead.
                        if (data.remaining.orZero() > 0) {
                            binding.bumpRemainingTextView.setVisible()
                            binding.bumpRemainingValueTextView.setVisible()
                            binding.bumpRemainingValueTextView.text = holder.itemView.resources.getString(R.string.pay_feature_remaining_format, data.remaining.toString())
                            binding.bumpPrice.setGone()
                            if (!data.hasOnlyOneItemWithRemaining()){
                                data.getSelectedBumpItem()?.let { bumpItemModel: BumpItemObject ->
                                    with(binding, {
                                        bumpRemainingTextView.setInvisible()
                                        bumpRemainingValueTextView.setInvisible()
                                        bumpSelectedItemTextContainer.setVisible()
                                        selectedItemText.text = "${bumpItemModel.title} ${holder.itemView.resources.getString(R.string.pay_feature_remaining_format, bumpItemModel.remaining.toString())}"
                                    })
                                }
                            }
                        }else{
                            // With nothing remaining the price is shown; a selected item hides it
                            // again and shows that item's title and formatted price beside an edit
                            // icon.
                            binding.bumpPrice.setVisible()
                            binding.bumpRemainingTextView.setInvisible()
                            binding.bumpRemainingValueTextView.setInvisible()
                            data.getSelectedBumpItem()?.let { bumpItemModel: BumpItemObject ->
                                with(binding, {
                                    bumpPrice.setGone()
                                    bumpSelectedItemTextContainer.setVisible()
                                    selectedItemText.text = "${bumpItemModel.title} ${bumpItemModel.price.formatNumber()}"
                                    selectedItemText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_edit_flat, 0, 0, 0)
                                })
                            }
                        }

                        // Price text prefers the object's own price via formatPrice, else the
                        // first entry of getBumpItemsWithPrice() via formatNumber; with neither,
                        // the text is not set on this bind.
                        if (data.price != null) {
                            binding.bumpPrice.text = data.price.formatPrice()
                        } else if (!bumpItemsWithPrice.isNullOrEmpty()) {
                            binding.bumpPrice.text = (bumpItemsWithPrice.first() as BumpItemObject).price.formatNumber()
                        }

                        // The disabled drawable appears only when state is false and no item is
                        // selected; an inactive row with a selected item still gets the enabled
                        // background.
                        if (!data.state && data.getSelectedBumpItem() == null){
                            binding.background.setBackgroundResource(R.drawable.ic_bump_item_disable)
                        }else{
                            binding.background.setBackgroundResource(R.drawable.background_switch_toggle_state_enable)
                        }

                        // A null enabled counts as enabled. Each bind attaches fresh listeners:
                        // the button gets type 0, the selected-item container type 1 and more info
                        // type 2, which BumpClickListener handles in its else branch.
                        if (data.enabled != false) {
                            binding.bumpCoverContainer.setGone()
                            binding.button.setOnClickListener(BumpClickListener(data, holder))
                            binding.bumpSelectedItemTextContainer.setOnClickListener(BumpClickListener(holder, data, 1))
                            binding.bumpMoreInfo.setOnClickListener(BumpClickListener(holder, data, 2))
                        } else {
                            // A disabled row shows the cover and makes it clickable so taps
                            // landing on it are consumed there; this bind attaches no listeners.
                            binding.bumpCoverContainer.setVisible()
                            binding.bumpCoverContainer.isClickable = true
                        }
                    })
                })
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderBase {
        // viewType is used directly as the layout resource to inflate; parent supplies layout
        // params without the view being attached.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)

        val holder = when (viewType) {

            R.layout.bump_item -> BumpViewHolder(view)
            else -> PlaceholderViewHolder(view)
        }
        listener.invoke(holder)
        return holder
    }
}
