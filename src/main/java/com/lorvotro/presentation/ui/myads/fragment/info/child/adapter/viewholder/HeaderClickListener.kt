/*
 * Click listener that pushes an event into the header holder's click subject. Kinds 0 and 1 send a
 * header item wrapping the object. Any other kind sends a verification action carrying the
 * object's link.
 */
package com.lorvotro.presentation.ui.myads.fragment.info.child.adapter.viewholder

import app.action.EmtaVerificationAction
import ui.adapter.ads.MyAdInfoHeaderItem
import android.view.View
import com.lorvotro.domain.entity.MyAdInfoHeaderObject

class HeaderClickListener(
	private final val holder:HeaderViewHolder,
	private final val headerObject:MyAdInfoHeaderObject,
	private final val kind:Int
):View.OnClickListener {
	override fun onClick(it:View) {
		when(kind) {
			0->holder.clickSubject.onNext(MyAdInfoHeaderItem(headerObject))
			1->holder.clickSubject.onNext(MyAdInfoHeaderItem(headerObject))
			else->holder.clickSubject.onNext(EmtaVerificationAction(headerObject.link))
		}
	}
}
