package app.viewmodel

/**
 * A LiveData value meant to be handled once (a navigation, a message): EventObserver passes the
 * content on the first delivery only.
 */
open class AppUpdateDialogEvent<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) null else {
            hasBeenHandled = true
            content
        }

    fun peekContent(): T = content
}
