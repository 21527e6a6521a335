/*
 * Wraps a tapped notification as an adapter item of type NOTIFICATION, so click handlers can tell
 * it apart.
 */
package notifications

import com.lorvotro.domain.entity.notifications.NotificationObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

data class NotificationAction(
        val data: NotificationObject
) : AdapterItem {

    override fun getType(): ActionType = ActionType.NOTIFICATION
}
