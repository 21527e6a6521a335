/*
 * Binds three chip layouts for brand and model search, and the holder's getLayoutId decides how
 * each row is bound. A plain chip shows a FeedbackObject title and sends action 0 when its close
 * icon is tapped. An alternate chip shows a summary built from a SelectedBrandsAndModelsObject and
 * sends action 1 when the chip is tapped. A container row only gets the cast. Every holder
 * created, placeholders included, is passed to the constructor callback.
 */
package app.adapter.actions

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.summary.formatSummary
import com.lorvotro.domain.entity.brandandmodelsearch.FeedbackObject
import com.lorvotro.domain.entity.brandandmodelsearch.SelectedBrandsAndModelsObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate

class BrandModelSearchAdapter(
    private val brandModelClickListener: (ViewHolderBase) -> Unit
) : BaseRecyclerAdapter() {

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        (viewHolder as ViewHolderBase).also {
            checkLoadMore(it, position)
            val data = items
            // The dispatch uses the holder's own layout id, not the item type. An item of the
            // wrong class for its layout is skipped by the safe casts below and leaves the chip as
            // it was.
            when (it.getLayoutId()) {
                R.layout.brand_and_model_chip -> (it as ChipViewHolder).also { holder ->
                    (data[position] as? FeedbackObject)?.also { feedback ->
                        holder.itemView.contentDescription = feedback.title
                        holder.binding.also { binding ->
                            binding.firstChip.text = feedback.title
                            // Only the close icon is wired on this chip, and a tap on it reports
                            // the removed feedback item.
                            binding.firstChip.setOnCloseIconClickListener(
                                ActionClickListener(
                                    actionType = 0,
                                    holder = holder,
                                    item = feedback
                                )
                            )
                        }
                    }
                }
                R.layout.brand_and_model_chip_alt -> (it as AltChipViewHolder).also { holder ->
                    (data[position] as? SelectedBrandsAndModelsObject)?.also { chip ->
                        holder.binding.also { binding ->
                            binding.firstChip.text = formatSummary(
                                holder.itemView.context,
                                chip.brands,
                                chip.models,
                                chip.firstBrandName,
                                chip.firstModelName,
                                chip.searchQuery
                            )
                            // Here the whole chip is the tap target, unlike the close icon on the
                            // plain chip.
                            binding.firstChip.setOnClickListener(
                                ActionClickListener(
                                    actionType = 1,
                                    holder = holder,
                                    item = chip
                                )
                            )
                        }
                    }
                }
                // The container layout has nothing to bind, and the cast throws if the holder is
                // of another class.
                R.layout.brand_and_model_chip_container -> it as ContainerViewHolder
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val parentView = parent.inflate(viewType)
        val holder = when (viewType) {
            R.layout.brand_and_model_chip -> {
                ChipViewHolder(
                    parentView
                )
            }

            R.layout.brand_and_model_chip_alt -> {
                AltChipViewHolder(
                    parentView
                )
            }

            R.layout.brand_and_model_chip_container -> {
                ContainerViewHolder(
                    parentView
                )
            }

            else -> {
                // Any view type not listed above becomes a placeholder, and unlike in the shop
                // adapter it still goes to the callback below.
                PlaceholderViewHolder(
                    parentView
                )
            }
        }
        brandModelClickListener.invoke(
            holder
        )
        return holder
    }
}
