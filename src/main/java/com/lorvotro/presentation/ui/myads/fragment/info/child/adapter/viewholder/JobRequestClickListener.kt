/*
 * Click listener that pushes a job request item, wrapping the given request, into the holder's
 * click subject.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder

import android.view.View
import com.lorvotro.domain.entity.JobRequestObject
import app.jobrequest.JobRequestItem

class JobRequestClickListener(
	private final val holder:MaterialButtonViewHolder,
	private final val jobRequest:JobRequestObject,
	private final val kind:Int
):View.OnClickListener {
	override fun onClick(it:View) {
		// Both branches send the same event, so kind does not change the result.
		when(kind) {
			0->holder.clickSubject.onNext(JobRequestItem(jobRequest))
			else->holder.clickSubject.onNext(JobRequestItem(jobRequest))
		}
	}
}
