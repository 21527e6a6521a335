/*
 * Binds the card shown when a search has no results. It picks the title and message strings from
 * two things: whether a search text exists, and whether the filter item already has a saved-search
 * id. It also shows a badge with the number of active filters and arranges the filter and
 * save-search cards. Every string resource goes through fromHtml and then makeBoldColored, so its
 * styled parts become colored plain text. The click listeners are set once, in init, and publish
 * actions through mSubject using whatever data is bound when the click happens.
 */
package com.lorvotro.mobile.feature.home_serp.holder

import android.os.Build
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import android.support.v4.content.ContextCompat
import android.support.v7.widget.AppCompatImageView
import android.support.v7.widget.CardView
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.home_serp.action.SerpFilterAction
import com.lorvotro.mobile.feature.home_serp.action.SerpSavedSearchAction
import com.lorvotro.mobile.feature.home_serp.data.SerpEmptyStateData

class SerpEmptyStateViewHolder(private val mView: View) : BaseRecyclerViewHolder<SerpEmptyStateData>(mView) {
    init {
        // mData is read at click time, not at construction, so a recycled holder sends the
        // filterItem of its latest bind.
        mView.findViewById<CardView>(R.id.filterLayout)!!.setOnClickListener {
            mSubject.onNext(SerpFilterAction((mData as SerpEmptyStateData).filterItem))
        }
        mView.findViewById<CardView>(R.id.saveSearchLayout)!!.setOnClickListener {
            mSubject.onNext(SerpSavedSearchAction((mData as SerpEmptyStateData).filterItem))
        }
    }

    override fun onBind(data: SerpEmptyStateData) {
        super.onBind(data)
        // A count of 0 hides the badge; a count of 3 shows the text "3".
        val countFilters = data.filterItem.countFilters()
        if (countFilters == 0) {
            mView.findViewById<TextView>(R.id.filtersCount)!!.visibility = View.GONE
        } else {
            mView.findViewById<TextView>(R.id.filtersCount)!!.visibility = View.VISIBLE
            mView.findViewById<TextView>(R.id.filtersCount)!!.text = countFilters.toString()
        }
        data.searchMessage?.let { searchMessage ->
            if (searchMessage.length > 30) {
                mView.findViewById<TextView>(R.id.title)!!.text =
                        makeBoldColored(fromHtml(mView.resources.getString(R.string.serp_empty_state_search_title,
                                "${searchMessage.substring(0, 29)}...")))
            } else {
                mView.findViewById<TextView>(R.id.title)!!.text =
                        makeBoldColored(fromHtml(mView.resources.getString(R.string.serp_empty_state_search_title,
                                searchMessage)))
            }
            // A non-null savedSearchId picks the wording for an already saved search.
            data.filterItem.savedSearchId?.let {
                mView.findViewById<TextView>(R.id.message)!!.text =
                        makeBoldColored(fromHtml(mView.resources.getString(R.string.serp_empty_state_search_message_saved)))
            } ?: run {
                mView.findViewById<TextView>(R.id.message)!!.text =
                        makeBoldColored(fromHtml(mView.resources.getString(R.string.serp_empty_state_search_message)))
            }
            // When there is a search text, the filter card appears only if some filters are
            // active.
            if (countFilters != 0) {
                appearFilterLayout()
            } else {
                disappearFilterLayout()
            }
        } ?: run {
            mView.findViewById<TextView>(R.id.title)!!.text =
                    makeBoldColored(fromHtml(mView.resources.getString(R.string.serp_empty_state_title)))
            data.filterItem.savedSearchId?.let {
                mView.findViewById<TextView>(R.id.message)!!.text =
                        makeBoldColored(fromHtml(mView.resources.getString(R.string.serp_empty_state_search_message_saved)))
            } ?: run {
                mView.findViewById<TextView>(R.id.message)!!.text =
                        makeBoldColored(fromHtml(mView.resources.getString(R.string.serp_empty_state_message)))
            }
            // Without a search text, the filter card is shown even when no filters are counted.
            appearFilterLayout()
        }
        // The save-search card's title and icon depend on whether the search is already saved.
        data.filterItem.savedSearchId?.let {
            mView.findViewById<TextView>(R.id.saveSearchTitle)!!.text =
                    mView.context.getString(R.string.serp_empty_state_saved_search)
            mView.findViewById<AppCompatImageView>(R.id.savedSearchIcon)!!
                    .setImageResource(R.drawable.ic_saved_search_notifications_bell)
        } ?: run {
            mView.findViewById<TextView>(R.id.saveSearchTitle)!!.text =
                    mView.context.getString(R.string.saveSearch)
            mView.findViewById<AppCompatImageView>(R.id.savedSearchIcon)!!
                    .setImageResource(R.drawable.ic_save_search_notifications_bell)
        }
        // This comes after the appear/disappear calls, so in home mode it overrides them and hides
        // everything except the title. The else branch leaves filterLayout and guideline as those
        // calls set them.
        if (data.isHomeOrSerp) {
            mView.findViewById<TextView>(R.id.message)!!.visibility = View.GONE
            mView.findViewById<CardView>(R.id.filterLayout)!!.visibility = View.GONE
            mView.findViewById<CardView>(R.id.saveSearchLayout)!!.visibility = View.GONE
            mView.findViewById<Guideline>(R.id.guideline)!!.visibility = View.GONE
        } else {
            mView.findViewById<TextView>(R.id.message)!!.visibility = View.VISIBLE
            mView.findViewById<CardView>(R.id.saveSearchLayout)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Places the save-search card to the left of the filter card by clearing its constraints to
     * both parent edges.
     */
    private fun appearFilterLayout() {
        mView.findViewById<CardView>(R.id.filterLayout)!!.visibility = View.VISIBLE
        mView.findViewById<Guideline>(R.id.guideline)!!.visibility = View.VISIBLE
        (mView.findViewById<CardView>(R.id.saveSearchLayout)!!.layoutParams as ConstraintLayout.LayoutParams)
                .rightToLeft = R.id.filterLayout
        (mView.findViewById<CardView>(R.id.saveSearchLayout)!!.layoutParams as ConstraintLayout.LayoutParams)
                .rightToRight = ConstraintLayout.LayoutParams.UNSET
        (mView.findViewById<CardView>(R.id.saveSearchLayout)!!.layoutParams as ConstraintLayout.LayoutParams)
                .leftToLeft = ConstraintLayout.LayoutParams.UNSET
        // Assigning the params back to the view makes it lay out again, so the changed constraints
        // take effect.
        mView.findViewById<CardView>(R.id.saveSearchLayout)!!.layoutParams =
                mView.findViewById<CardView>(R.id.saveSearchLayout)!!.layoutParams
    }

    /**
     * Centres the save-search card between the parent edges and drops its link to the hidden
     * filter card.
     */
    private fun disappearFilterLayout() {
        mView.findViewById<CardView>(R.id.filterLayout)!!.visibility = View.GONE
        mView.findViewById<Guideline>(R.id.guideline)!!.visibility = View.GONE
        (mView.findViewById<CardView>(R.id.saveSearchLayout)!!.layoutParams as ConstraintLayout.LayoutParams)
                .rightToRight = ConstraintLayout.LayoutParams.PARENT_ID
        (mView.findViewById<CardView>(R.id.saveSearchLayout)!!.layoutParams as ConstraintLayout.LayoutParams)
                .leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID
        (mView.findViewById<CardView>(R.id.saveSearchLayout)!!.layoutParams as ConstraintLayout.LayoutParams)
                .rightToLeft = ConstraintLayout.LayoutParams.UNSET
        mView.findViewById<CardView>(R.id.saveSearchLayout)!!.layoutParams =
                mView.findViewById<CardView>(R.id.saveSearchLayout)!!.layoutParams
    }

    /**
     * Uses FROM_HTML_MODE_LEGACY on API 24 and above, and the older one-argument form below that.
     */
    private fun fromHtml(value: String): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            Html.fromHtml(value, Html.FROM_HTML_MODE_LEGACY)
        else
            Html.fromHtml(value)
    }

    // Builds plain text where the styled parts of the HTML are colored instead
    private fun makeBoldColored(spanned: Spanned): SpannableString {
        // The result starts with no spans at all. Offsets from the spanned text still fit because
        // toString keeps every character.
        val result = SpannableString(spanned.toString())
        // Every StyleSpan is collected, whatever its style, and each one's range gets the same
        // color.
        val boldSpans = spanned.getSpans(0, spanned.length, StyleSpan::class.java)
        for (span in boldSpans) {
            val start = spanned.getSpanStart(span)
            val end = spanned.getSpanEnd(span)
            // A start or end of -1 means the span is not attached, so it is skipped.
            if (start != -1 && end != -1)
                result.setSpan(ForegroundColorSpan(ContextCompat.getColor(mView.context, R.color.n700)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        return result
    }
}
