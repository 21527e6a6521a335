/*
 * Binds an InitialDetailsData row to its view by copying the row's title and price into two
 * TextViews that ButterKnife finds.
 */
package com.lorvotro.mobile.feature.details.holder

import android.view.View
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import com.lorvotro.mobile.R
import com.lorvotro.mobile.feature.details.data.InitialDetailsData
import com.lorvotro.mobile.log.Logger
import com.lorvotro.mobile.log.LoggerFactory

class InitialDetailsViewHolder(private val mView: View)
    : BaseRecyclerViewHolder<InitialDetailsData>(mView) {

    private val logger: Logger = LoggerFactory.getLogger(InitialDetailsViewHolder::class.java)

    @BindView(R.id.offerPrice) lateinit var mPriceView: TextView
    @BindView(R.id.offerTitle) lateinit var mTitleView: TextView

    init {
        // Runs during construction so both lateinit views are set before onBind uses them; reading
        // them before this throws.
        ButterKnife.bind(this, this.mView)
    }

    override fun onBind(data: InitialDetailsData) {
        super.onBind(data)

        mTitleView.text = data.offerTitle
        // A null price is passed straight to the TextView.
        mPriceView.text = data.offerPrice
    }
}
