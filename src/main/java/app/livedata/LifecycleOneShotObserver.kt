/*
 * An observer that is also its own lifecycle owner. It starts in the resumed state, so a LiveData
 * it observes with itself as owner delivers at once. After the handler runs once, it moves to
 * destroyed, which makes that LiveData detach it.
 */
package app.livedata

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer

class LifecycleOneShotObserver<T : Any?>(
    private val handler: (T) -> Unit
) : Observer<T>, LifecycleOwner {

    private val lifecycleRegistry = LifecycleRegistry(this)

    init {
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onChanged(value: T) {
        handler(value)
        lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    }
}
