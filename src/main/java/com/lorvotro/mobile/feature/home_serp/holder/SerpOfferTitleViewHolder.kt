/*
 * Binds a section title row. onBind sets the title text and shows or hides the divider line from
 * showLine, looking both views up on each bind.
 */
package com.lorvotro.mobile.feature.home_serp.holder

import android.view.View
import android.widget.TextView

import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.home_serp.data.SerpOfferTitleData

class SerpOfferTitleViewHolder(private val mView: View) : BaseRecyclerViewHolder<SerpOfferTitleData>(mView) {

    override fun onBind(data: SerpOfferTitleData) {
        super.onBind(data)
        val titleTextView = mView.findViewById<TextView>(R.id.title)
        titleTextView!!.text = data.title
        val lineView = mView.findViewById<View>(R.id.line)
        // INVISIBLE rather than GONE keeps the line's space, so the layout leaves room for it
        // either way.
        if (data.showLine)
            lineView!!.visibility = View.VISIBLE
        else
            lineView!!.visibility = View.INVISIBLE
    }
}
