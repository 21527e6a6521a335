/*
 * Forwards a value only if delivered was set true beforehand, atomically clearing it so each
 * arming lets exactly one value through.
 */
package app.livedata

import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventObserver<T : Any?>(
    private val observer: Observer<in T>
) : Observer<T> {
    val delivered = AtomicBoolean(false)

    override fun onChanged(value: T) {
        if (delivered.compareAndSet(true, false))
            observer.onChanged(value)
    }
}
