/*
 * Shows an offer's title and subtitle in two bound text views, trimming surrounding whitespace
 * from each.
 */
package com.lorvotro.mobile.feature.details.holder

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.BaseRecyclerData
import com.lorvotro.mobile.feature.details.data.OfferDetailsInitialData
import com.lorvotro.mobile.log.LoggerFactory

class OfferDetailsInitialViewHolder(mView: View) : BaseRecyclerViewHolder<BaseRecyclerData>(mView) {

    private val rootView = mView
    private val logger = LoggerFactory.create(OfferDetailsInitialViewHolder::class.java)

    @BindView(R.id.offerPrice)
    lateinit var mPriceView: TextView

    @BindView(R.id.offerTitle)
    lateinit var mTitleView: TextView

    init {
        ButterKnife.bind(this, rootView)
    }

    override fun onBind(data: BaseRecyclerData) {
        // Any item that is not OfferDetailsInitialData makes this cast throw ClassCastException.
        bindInitial(data as OfferDetailsInitialData)
    }

    fun bindInitial(initialData: OfferDetailsInitialData) {
        super.onBind(initialData)

        // offerTitle is non-null here. trim removes leading and trailing whitespace before
        // display.
        mTitleView.text = initialData.offerTitle.trim()
        // When subtitle is null, the safe call yields null and the TextView shows empty text.
        mPriceView.text = initialData.subtitle?.trim()
    }

}
