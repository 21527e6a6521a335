/*
 * Holder for one notification row. Its binding exposes the date, card and title views that
 * NotificationAdapter casts and fills in.
 */
package notifications

import com.lorvotro.presentation.R
import android.view.View
import android.view.ViewGroup
import app.binding.FormRowBinding
import com.lorvotro.presentation.adapter.ViewHolderBase

class NotificationViewHolder(view: View) : ViewHolderBase(view) {

    /**
     * The adapter compares this id to decide whether to cast to this holder and bind notification
     * data.
     */
    override fun getLayoutId(): Int = R.layout.adapter_notification_item

    // The date (primaryView), the tappable card (secondaryView) and the title (tertiaryView).
    val binding = FormRowBinding(
        view as ViewGroup,
        view.findViewById<View>(R.id.notificationDate),
        view.findViewById<View>(R.id.notificationTitle),
        view.findViewById<View>(R.id.notificationCard),
        28
    )
}
