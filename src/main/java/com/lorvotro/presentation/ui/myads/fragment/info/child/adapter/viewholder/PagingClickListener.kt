/*
 * Click listener that pages the feedback panel chart through impression stats, stores the new
 * offset on the holder and redraws with setupChart. Kind 0 steps forward and any other kind steps
 * back.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder

import android.view.View
import com.lorvotro.domain.entity.myad.EngagementPackageObject
import com.lorvotro.domain.entity.myad.ImpressionStatsObject

class PagingClickListener(
	private final val holder:FeedbackPanelViewHolder,
	private final val impressionStats:List<ImpressionStatsObject>,
	private final val engagementPackage:EngagementPackageObject?,
	private final val kind:Int
):View.OnClickListener {
	override fun onClick(it:View) {
		when(kind) {
			// Moves the chart one page forward
			0->{
				val offset = holder.pageOffset
				val limit = holder.pageSize
				// Clamped to the list size: with 10 stats, offset 8 and page size 5, the result is
				// 10, not 13.
				holder.pageOffset = Math.min(impressionStats.size, offset + limit)
				holder.setupChart(impressionStats, holder.pageOffset, limit, engagementPackage)
			}
			// Moves the chart one page back
			else->{
				val offset = holder.pageOffset
				val limit = holder.pageSize
				// Clamped at 0: offset 3 with page size 5 gives 0.
				holder.pageOffset = Math.max(0, offset - limit)
				holder.setupChart(impressionStats, holder.pageOffset, limit, engagementPackage)
			}
		}
	}
}
