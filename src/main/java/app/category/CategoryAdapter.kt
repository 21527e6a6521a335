/*
 * Adapter that shows a list of category entries. getItemViewType returns a layout id per item.
 * onCreateViewHolder inflates that layout, builds the matching holder (category, suggestion or
 * placeholder) and passes it to the listener. onBindViewHolder fills category rows with title,
 * icon, arrow and click handling. The adapter's mode picks each row's animation policy, and
 * compact becomes each holder's darkMode flag.
 */
package app.category

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.ActionClickListener
import brandsearch.ui.ContainerViewHolder
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate2
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import app.policy.AnimationFactory
import locale.getLocaleCode

/**
 * mode only chooses the AnimationFactory argument in binding, compact is forwarded as each
 * CategoryViewHolder's darkMode, and listener is invoked once per created holder.
 */
internal class CategoryAdapter constructor(
    private val mode: Int,
    private val compact: Boolean,
    private val listener: (ViewHolderBase) -> Unit
) : BaseRecyclerAdapter() {
    // A category row is bound as this screen's category_item (the shared resolver gives CategoryObject the level-2 row,
    // which this adapter binds nothing into).
    override fun getItemViewType(position: Int): Int =
        if (items[position] is CategoryObject) R.layout.category_item else super.getItemViewType(position)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val base = holder as ViewHolderBase
        // Runs for every bound position before the layout switch, whatever the row type.
        checkLoadMore(base, position)
        when (base.getLayoutId()) {
            R.layout.category_item -> {
                val h = base as CategoryViewHolder
                // The policy is reassigned on each bind because holders are recycled; it must be
                // set before iconVisibility is read below. Mode 101 gives AnimationFactory(23),
                // any other mode gives AnimationFactory(20).
                h.policy = when (mode) {
                    101 -> AnimationFactory(23)
                    else -> AnimationFactory(20)
                }
                // With a safe cast, a non-category item skips the let block and leaves the row's
                // views as they were.
                val item = items[position] as? CategoryObject
                val binding = h.binding
                item?.let { category ->
                    h.itemView.contentDescription = category.title
                    val icon = binding.contentView as AppCompatImageView
                    icon.visibility = h.policy.iconVisibility()

                    // The icon is fetched only when the policy shows it.
                    if (h.policy.iconVisibility() == View.VISIBLE) {
                        val context = h.itemView.context
                        val id = category.id
                        // Dark mode picks the dark-mode icon folder. Both paths end in the locale
                        // code and the category id, so category id 42 loads 42.png for the current
                        // locale.
                        if (h.darkMode) {
                            icon.loadImageWithOptions(
                                "https://www.classifieds.example/img/general/v2/icon/dark-mode/${
                                    context.getLocaleCode()
                                }/$id.png"
                            )
                        } else {
                            icon.loadImageWithOptions(
                                "https://www.classifieds.example/img/general/v2/icon/${
                                    context.getLocaleCode()
                                }/$id.png"
                            )
                        }
                    }
                    val arrow = (binding.autoMetadata as AppCompatImageView)
                    // The arrow shows only when the policy shows it and the category has children;
                    // a leaf category always gets GONE.
                    arrow.visibility = if (h.policy.arrowVisibility() == View.VISIBLE && category.hasChildren) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                    (binding.extraView as AppCompatTextView).text = category.title
                    (binding.footerView as ConstraintLayout)
                        .setOnClickListener(ActionClickListener(23, h, category))
                }
            }
            R.layout.item_suggestion -> {
                val searchPlaceHolder = base as ContainerViewHolder
                items[position]
            }
            else -> {
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is itself a layout id from getItemViewType, so it is inflated directly.
        val view = parent.inflate2(viewType)
        val holder: ViewHolderBase = when (viewType) {
            R.layout.category_item -> {
                CategoryViewHolder(view, compact)
            }
            R.layout.item_suggestion -> {
                ContainerViewHolder(view)
            }
            else -> {
                PlaceholderViewHolder(view)
            }
        }
        // The listener receives each holder right after creation, before any bind.
        listener(holder)
        return holder
    }
}
