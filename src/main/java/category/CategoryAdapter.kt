/*
 * Binds category rows in a RecyclerView. Each row's layout id doubles as its view type.
 * onCreateViewHolder picks the holder class and passes every new holder to the listener.
 * onBindViewHolder gives each item_level2 holder an AnimationFactory chosen from mode and
 * position. It then fills the icon, arrow, title and click listener from that row's
 * CategoryObject.
 */
package category

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.adapter.actions.ActionClickListener
import app.policy.AnimationFactory
import com.lorvotro.domain.entity.category.CategoryObject
import com.lorvotro.presentation.adapter.BaseRecyclerAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase
import com.lorvotro.presentation.common.extension.inflate2
import com.lorvotro.presentation.common.extension.loadImageWithOptions
import locale.getLocaleCode
import com.lorvotro.presentation.R

class CategoryAdapter(
    val mode: Int,
    private val showIcon: Boolean,
    private val listener: (ViewHolderBase) -> Unit
) : BaseRecyclerAdapter() {
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holderBase = holder as ViewHolderBase
        // The base class's load-more check runs for every holder, including placeholders, before
        // any category binding.
        super.checkLoadMore(holderBase, position)

        // Only holders reporting item_level2 are CategoryViewHolder, so this check guards the cast
        // below.
        if (holderBase.getLayoutId() == R.layout.item_level2) {
            with(holderBase as CategoryViewHolder) {

                // Modes 100, 104 and 102 behave the same: position 0 gets AnimationFactory(21) and
                // later rows get 22. Any other mode gets 20, so mode 104 at position 3 gives 22
                // and mode 101 at position 0 gives 20.
                policy = when {
                    mode == 100 && position == 0 ->
                        AnimationFactory(21)
                    mode == 100 && position > 0 ->
                        AnimationFactory(22)
                    mode == 104 && position == 0 ->
                        AnimationFactory(21)
                    mode == 104 && position > 0 ->
                        AnimationFactory(22)
                    mode == 102 && position == 0 ->
                        AnimationFactory(21)
                    mode == 102 && position > 0 ->
                        AnimationFactory(22)
                    else -> AnimationFactory(20)
                }

                // A non-CategoryObject entry leaves the row unbound apart from the policy set
                // above.
                val item = items[position] as? CategoryObject

                item?.let {
                    // Depth-0 items are wrapped in the main_category_title string; deeper items
                    // show their raw title.
                    val title = if (item.depth == 0)
                        itemView.context.getString(R.string.main_category_title, item.title)
                    else
                        item.title

                    // The same title serves as the accessibility label and as the text shown
                    // below.
                    itemView.contentDescription = title

                    (binding.contentView as AppCompatImageView).apply {
                        visibility = policy.iconVisibility()
                    }
                    // The icon is loaded only when the policy shows it. The URL is built from the
                    // locale code and item id, using the dark-mode path when the holder's darkMode
                    // is set.
                    if (policy.iconVisibility() == View.VISIBLE)
                        (binding.contentView as AppCompatImageView).loadImageWithOptions(
                            if (darkMode)
                                "https://www.classifieds.example/img/general/v2/icon/dark-mode/${itemView.context.getLocaleCode()}/${it.id}.png"
                            else
                                "https://www.classifieds.example/img/general/v2/icon/${itemView.context.getLocaleCode()}/${it.id}.png"
                        )

                    (binding.autoMetadata as View).apply {
                        // The arrow shows only when the policy allows it and the item has
                        // children.
                        visibility =
                            if (policy.arrowVisibility() != View.VISIBLE || !item.hasChildren) View.GONE else View.VISIBLE
                    }

                    (binding.extraView as TextView).text = title

                    (binding.footerView as View).setOnClickListener(
                        ActionClickListener(22, this, it)
                    )
                }
            }
        }
    }

    /**
     * viewType is a layout id, inflated directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        run {
            val view = inflate2(parent, viewType)
            // Any layout other than item_level2 gets a PlaceholderViewHolder.
            val viewBase = if (viewType != R.layout.item_level2) {
                PlaceholderViewHolder(view)
            } else {
                // showIcon is passed in as the holder's darkMode flag.
                CategoryViewHolder(view, showIcon)
            }
            // The listener sees each holder right after creation, before it is bound.
            listener(viewBase)
            viewBase
        }
}
