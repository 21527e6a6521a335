/*
 * Calls the callback with an event's content only when getContentIfNotHandled returns non-null.
 */
package app.viewmodel

import androidx.lifecycle.Observer

class EventObserver<T>(val onEventUnhandledContent: (T) -> Unit) : Observer<AppUpdateDialogEvent<T>> {
    override fun onChanged(value: AppUpdateDialogEvent<T>) {
        value.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
