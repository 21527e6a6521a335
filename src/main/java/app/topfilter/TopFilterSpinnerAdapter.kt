/*
 * Serves one list in one of three modes, fixed by the constructor used. Sort rows show coloured
 * titles with dividers between them. Spinner rows show option titles, with the first drawn as a
 * grey prompt. Suggestion rows are inflated from a layout resolved per item and passed to a
 * listener. The source field holds either a LayoutInflater or that listener, and each mode casts
 * it to the type it needs. getView, getDropDownView and getFilter switch on the same viewType, so
 * sort and spinner rows look the same in the closed and open spinner.
 */
package app.topfilter

import com.lorvotro.presentation.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.filter.AdapterFilter
import app.filter.SuggestionClickListener
import app.filter.SuggestionViewHolder
import com.lorvotro.domain.entity.AttributeOptionObject
import com.lorvotro.domain.entity.DomainObject
import com.lorvotro.domain.entity.SortOptionObject
import com.lorvotro.domain.entity.category.CategorySuggestionObject
import com.lorvotro.presentation.adapter.AdapterLayoutIdResolver
import com.lorvotro.presentation.adapter.ListArrayAdapter
import com.lorvotro.presentation.adapter.PlaceholderViewHolder
import com.lorvotro.presentation.adapter.ViewHolderBase

class TopFilterSpinnerAdapter : ListArrayAdapter {

    /**
     * A LayoutInflater from the first constructor or a holder callback from the second. Code
     * reading it must cast it to whichever one the mode set.
     */
    val source: Any
    val viewType: Int

    /**
     * Intended for VIEW_TYPE_SORT or VIEW_TYPE_SPINNER. With any other code, getView takes the
     * suggestion branch and its cast of source to a function fails.
     */
    constructor(
        context: Context,
        viewType: Int
    ) : super(context) {
        this.viewType = viewType
        this.source = LayoutInflater.from(context)
    }

    /**
     * Always suggestion mode. Sort and spinner rendering would fail here, since they cast source
     * to LayoutInflater.
     */
    constructor(context: Context, listener: (ViewHolderBase) -> Unit) : super(context) {
        this.viewType = VIEW_TYPE_SUGGESTION
        this.source = listener
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (viewType) {
            VIEW_TYPE_SPINNER -> getSpinnerView(position, convertView, parent)
            VIEW_TYPE_SORT -> getSortView(convertView, parent, position)
            else -> {
                // This branch ignores convertView. Each call inflates a new view and builds a new
                // holder, so the callback runs once per getView call.
                val obj = getItem(position) as DomainObject
                val holder: ViewHolderBase?
                val layoutId = AdapterLayoutIdResolver.getLayoutId(obj)
                val view = LayoutInflater.from(this.context).inflate(layoutId, parent, false)
                // Both suggestion layouts get a SuggestionViewHolder. Any other resolved layout
                // gets a PlaceholderViewHolder.
                holder = if (layoutId == R.layout.item_suggestion || layoutId == R.layout.adapter_category_suggestion_item) {
                    SuggestionViewHolder(view)
                } else {
                    PlaceholderViewHolder(view)
                }
                (this.source as ((ViewHolderBase) -> Unit)).invoke(holder)
                // Text and click binding happen only when the holder reports item_suggestion and
                // the item is a CategorySuggestionObject. Otherwise the row is returned as the
                // callback left it.
                if (holder.getLayoutId() == R.layout.item_suggestion) {
                    val suggestionViewHolder = holder as SuggestionViewHolder?
                    (getItem(position) as? CategorySuggestionObject)?.let {
                        val titleText = suggestionViewHolder!!.binding.priceText
                        val subTitleText = suggestionViewHolder.binding.titleText
                        // The binding fields are used as they stand: the title goes into priceText
                        // and the subtitle into titleText.
                        titleText.text = it.title
                        // A null or empty subtitle is cleared and set to GONE, so a reused binding
                        // shows no stale text.
                        if ((it.subTitle?.length ?: 0) > 0) {
                            subTitleText.text = it.subTitle
                            subTitleText.visibility = View.VISIBLE
                        } else {
                            subTitleText.text = ""
                            subTitleText.visibility = View.GONE
                        }
                        suggestionViewHolder.itemView.setOnClickListener(
                            SuggestionClickListener(
                                0,
                                suggestionViewHolder,
                                it
                            )
                        )
                    }
                }
                view
            }
        }
    }

    /**
     * Suggestion mode falls back to the base drop-down view, unlike getView.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return when (viewType) {
            VIEW_TYPE_SORT -> getSortView(convertView, parent, position)
            VIEW_TYPE_SPINNER -> getSpinnerView(position, convertView, parent)
            else -> super.getDropDownView(position, convertView, parent)
        }
    }

    override fun getFilter(): Filter {
        return when (viewType) {
            // Only suggestion mode filters through AdapterFilter. The other modes use the base
            // adapter's filter.
            VIEW_TYPE_SUGGESTION -> AdapterFilter(this, 0)
            else -> super.getFilter()
        }
    }

    fun getSortView(convertView: View?, parent: ViewGroup, position: Int): View {
        val view: View
        val viewHolder: SortOptionViewHolder
        // A new row is tagged with its holder so later calls with it as convertView can skip the
        // lookups.
        if (convertView == null) {
            view = (source as LayoutInflater).inflate(R.layout.item_sort, parent, false)
            viewHolder = SortOptionViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            // A recycled row whose tag is not a SortOptionViewHolder gets a new holder built from
            // it, which is then stored as the tag.
            viewHolder = view.tag as? SortOptionViewHolder ?: SortOptionViewHolder(view)
            view.tag = viewHolder
        }
        val text = viewHolder.title
        with(getItem(position) as SortOptionObject) {
            text.text = this?.title
            // Options whose state is true are drawn in turquoise_blue, the others in
            // brownish_grey.
            val colors = if (this.state) {
                R.color.turquoise_blue
            } else {
                R.color.brownish_grey
            }
            val color = ContextCompat.getColor(view.context, colors)
            text.setTextColor(color)
        }
        // Only the last row hides its divider. Example: with count 3, positions 0 and 1 show it
        // and position 2 hides it.
        viewHolder.divider.visibility = if (position >= count - 1) View.GONE else View.VISIBLE
        return view
    }

    fun getSpinnerView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        if (convertView == null) {
            val viewHolder: SpinnerViewHolder?
            view = (source as LayoutInflater).inflate(R.layout.item_top_filter_spinner, parent, false)
            viewHolder = SpinnerViewHolder(view)
            view.tag = viewHolder
        } else {
            view = convertView
            // A recycled row must already carry a SpinnerViewHolder tag, or this cast throws.
            view.tag as SpinnerViewHolder
        }
        val obj = getItem(position) as? AttributeOptionObject
        with(view.tag as? SpinnerViewHolder?) {
            this?.textView?.text = obj?.title
        }
        // Position 0 is drawn grey with no content description, like a prompt. Later positions are
        // black and use the option title as their description. Example: position 2 with title
        // "Red" reads "Red".
        if (position == 0) {
            (view as AppCompatTextView).setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.brownish_grey
                )
            )
            (view.tag as SpinnerViewHolder).textView.contentDescription = null
        } else {
            (view as AppCompatTextView).setTextColor(ContextCompat.getColor(context, R.color.black))
            (view.tag as SpinnerViewHolder).textView.contentDescription = obj?.title
        }
        return view
    }
}

/**
 * Sort and suggestion codes are private to this file. Only VIEW_TYPE_SPINNER can be named by other
 * files when calling the first constructor.
 */
private const val VIEW_TYPE_SORT = 0
const val VIEW_TYPE_SPINNER = 1
private const val VIEW_TYPE_SUGGESTION = 2
