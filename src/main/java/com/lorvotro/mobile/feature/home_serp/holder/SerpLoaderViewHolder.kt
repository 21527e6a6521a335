/*
 * Wraps a loader row's view and adds no members beyond BaseRecyclerViewHolder.
 */
package com.lorvotro.mobile.feature.home_serp.holder

import android.view.View
import com.lorvotro.mobile.feature.details.holder.BaseRecyclerViewHolder
import com.lorvotro.mobile.feature.home_serp.data.SerpLoaderData

class SerpLoaderViewHolder(private val mView: View) : BaseRecyclerViewHolder<SerpLoaderData>(mView)
