/*
 * Callback that, when invoked, hides the expire text view and the horizontal divider of the
 * feedback panel row it holds.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder

import com.lorvotro.presentation.common.extension.setGone

class FeedbackPanelSetupActivePackageAction(
	holder:FeedbackPanelViewHolder
):Function0<Unit> {
	private val holder:FeedbackPanelViewHolder = holder

	override fun invoke() {
		holder.binding.feedbackPanelExpireTextView.setGone()
		holder.binding.feedbackPanelTabloHorizontalDividerView.setGone()
	}
}
