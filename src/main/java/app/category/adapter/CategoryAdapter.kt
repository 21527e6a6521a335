/*
 * Turns domain objects into category rows for a RecyclerView, steered by a level number fixed at
 * construction. setItems may put a localized view-all entry first; onCreateViewHolder picks a
 * holder from the view type; onBindViewHolder gives each holder an AnimationFactory from
 * resolvePolicy, then fills icon, title, arrow and click handler. The levels that add the view-all
 * entry at position 0 are the ones where resolvePolicy treats position 0 separately.
 */
package app.category.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.ActionClickListener
import locale.getLocaleCode
import app.policy.AnimationFactory
import com.lorvotro.domain.entity.category.AllCategoryObject
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.presentation.R
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.loadImageWithOptions

class CategoryAdapter(
    val context: Context,
    val level: Int,
    val darkMode: Boolean,
    val listener: (ViewHolderBase) -> Unit,
) : BaseRecyclerAdapter() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type is used directly as the layout to inflate, and the same id picks the
        // holder class; any other id gets a PlaceholderViewHolder.
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val holder = when (viewType) {
            R.layout.item_all_category -> AllCategoryViewHolder(view, darkMode)
            R.layout.item_level2 -> CategoryViewHolder(view, darkMode)
            else -> PlaceholderViewHolder(view)
        }
        // The listener sees each new holder once, at creation and before any bind.
        listener.invoke(holder)
        return holder
    }

    // The constructor argument selects the display policy variant.
    fun resolvePolicy(position: Int): AnimationFactory {
        // Checked in order: level 101 gives 19 at every position; 102 and 104 give 22 at position
        // 0 and 19 after; 105 gives 22 at position 0 and 21 after; any other level gives 20. For
        // example, level 105 at position 3 yields AnimationFactory(21).
        return when {
            level == 101 -> AnimationFactory(19)
            level == 104 && position == 0 -> AnimationFactory(22)
            level == 104 && position > 0 -> AnimationFactory(19)
            level == 102 && position == 0 -> AnimationFactory(22)
            level == 102 && position > 0 -> AnimationFactory(19)
            level == 105 && position == 0 -> AnimationFactory(22)
            level == 105 && position > 0 -> AnimationFactory(21)
            else -> AnimationFactory(20)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewHolderBase).apply {
            // checkLoadMore runs for every position before the type switch, whatever the holder
            // kind.
            super.checkLoadMore(this, position)
            when (getLayoutId()) {
                R.layout.item_all_category -> {
                    val adapterHolder = holder as AllCategoryViewHolder
                    // policy is lateinit, so it must be set here before iconVisibility is read; it
                    // is recomputed on each bind because a recycled holder can land at another
                    // position.
                    adapterHolder.policy = resolvePolicy(position)
                    // Safe cast: if the item here is not an AllCategoryObject, the let block is
                    // skipped and the row keeps whatever it showed before.
                    val data = items[position] as? AllCategoryObject
                    with(adapterHolder.binding) {
                        data?.let { object_ ->
                            (detailView as View).visibility = adapterHolder.policy.iconVisibility()
                            // The icon is requested only when the policy shows it; its URL joins a
                            // dark-mode or regular base path, the locale code and the item id with
                            // a .png suffix.
                            if (adapterHolder.policy.iconVisibility() == View.VISIBLE) {
                                (contentView as AppCompatImageView).loadImageWithOptions("${
                                    if (adapterHolder.darkMode) "https://www.marketplace.example/img/general/v2/icon/dark-mode/" else "https://www.marketplace.example/img/general/v2/icon/"
                                }${adapterHolder.itemView.context.getLocaleCode()}/${object_.id}.png")
                            }
                            (autoMetadata as View).visibility = View.GONE
                            (extraView as TextView).text = object_.title
                            (footerView as View).setOnClickListener(
                                ActionClickListener(
                                    19,
                                    adapterHolder,
                                    object_,
                                )
                            )
                        }
                    }
                }

                R.layout.item_level2 -> {
                    val adapterHolder = holder as CategoryViewHolder
                    adapterHolder.policy = resolvePolicy(position)
                    val data = items[position] as? CategoryObject
                    // Unlike the view-all row, this row also gets a content description from the
                    // title and shows autoMetadata only when arrowVisibility is VISIBLE and the
                    // category hasChildren.
                    with(adapterHolder.binding) {
                        data?.let { object_ ->
                            adapterHolder.itemView.contentDescription = object_.title
                            (contentView as View).visibility = adapterHolder.policy.iconVisibility()
                            if (adapterHolder.policy.iconVisibility() == View.VISIBLE) {
                                (contentView as AppCompatImageView).loadImageWithOptions("${
                                    if (adapterHolder.darkMode) "https://www.marketplace.example/img/general/v2/icon/dark-mode/" else "https://www.marketplace.example/img/general/v2/icon/"
                                }${adapterHolder.itemView.context.getLocaleCode()}/${object_.id}.png")
                            }
                            (autoMetadata as View).visibility =
                                if (adapterHolder.policy.arrowVisibility() == View.VISIBLE && object_.hasChildren) View.VISIBLE else View.GONE
                            (extraView as TextView).text = object_.title
                            (footerView as View).setOnClickListener(
                                ActionClickListener(
                                    20,
                                    adapterHolder,
                                    object_,
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    override fun setItems(items: List<DomainObject>) {
        // Only these three levels get a view-all row; any other level keeps the list unchanged.
        val shouldAddAllOption =
            level == 102 || level == 104 || level == 105
        if (shouldAddAllOption) {
            val allStr = context.getString(R.string.view_all)
            val allCat = AllCategoryObject(0, allStr)
            // The caller's list must be mutable. It then holds mixed types, which
            // onBindViewHolder sorts out with safe casts.
            (items as MutableList<DomainObject>).add(0, allCat)
        }
        // The base adapter gets the same list instance, now with the entry at index 0; each call
        // inserts another entry, so passing one list twice gives two view-all rows.
        super.setItems(items)
    }
}
