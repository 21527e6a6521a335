/*
 * Divider row holder that passes its view to the base holder and adds no binding.
 */
package com.lorvotro.mobile.feature.home_serp.holder

import android.view.View
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.home_serp.data.SerpDividerData

class SerpDividerViewHolder(private val mView: View) :
        BaseRecyclerViewHolder<SerpDividerData>(mView)
