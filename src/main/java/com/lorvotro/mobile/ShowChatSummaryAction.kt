/*
 * Shows the chat summary notification, using the service as context, only when the flag is true.
 */
package com.lorvotro.mobile

internal class ShowChatSummaryAction(private val service: ActiveService) : (Boolean) -> Unit {
    override fun invoke(shouldShow: Boolean) {
        if (shouldShow) {
            service.notificationHandler.showChatSummary(service)
        }
    }
}
