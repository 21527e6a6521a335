/*
 * Click listener that sends a package action into the feedback panel holder's click subject.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder

import app.action.FeedbackPanelInfoAction
import app.action.IncreaseVisibilityAction
import android.view.View

class PackageActionClickListener(
	private final val holder:FeedbackPanelViewHolder,
	private final val kind:Int
):View.OnClickListener {
	override fun onClick(it:View) {
		// Kind 0 sends an increase-visibility action; any other kind sends an info action.
		when(kind) {
			0->holder.clickSubject.onNext(IncreaseVisibilityAction())
			else->holder.clickSubject.onNext(FeedbackPanelInfoAction())
		}
	}
}
