/*
 * Shows a section heading in the offer details list. Its text is a string resource that onBind
 * resolves and parses as HTML.
 */
package com.lorvotro.mobile.feature.details.holder

import android.text.Html
import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsTitleData

internal class OfferDetailsTitleViewHolder(private val mView: View) : BaseRecyclerViewHolder<BaseRecyclerData>(mView) {
    @BindView(R.id.title) lateinit var mTitleView: TextView

    init {
        ButterKnife.bind(this, mView)
    }

    /**
     * The data is cast to OfferDetailsTitleData, so any other type passed here throws.
     */
    override fun onBind(data: BaseRecyclerData?) {
        super.onBind(data)
        val titleData = data as OfferDetailsTitleData
        // Html.fromHtml lets markup in the string resource render as styled text.
        mTitleView.text = Html.fromHtml(mView.resources.getString(titleData.titleRes))
        mTitleView.visibility = View.VISIBLE
    }
}
