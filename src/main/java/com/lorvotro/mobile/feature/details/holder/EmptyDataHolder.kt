package com.lorvotro.mobile.feature.details.holder

import android.view.View
import com.lorvotro.mobile.feature.details.data.EmptyData

/**
 * Stands for a row whose type no holder knows: binds nothing.
 */
class EmptyDataHolder(view: View) : BaseRecyclerViewHolder<EmptyData>(view)
