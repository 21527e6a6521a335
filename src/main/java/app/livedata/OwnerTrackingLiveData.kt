/*
 * Observers of this LiveData only see values set after they subscribed. observe registers a
 * SingleEventObserver wrapper in place of each observer and records it per owner. setValue arms
 * every recorded wrapper before dispatching, so each wrapper passes on one value. Removal maps an
 * observer back to its wrapper and clears it from both maps.
 */
package app.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class OwnerTrackingLiveData<T : Any?> : MediatorLiveData<T>() {
    private val ownerObservers = ConcurrentHashMap<LifecycleOwner, MutableSet<SingleEventObserver<in T>>>()

    /**
     * Maps each observer passed to observe to the wrapper that is registered in its place.
     */
    private val wrappers = ConcurrentHashMap<Observer<in T>, SingleEventObserver<in T>>()

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        val singleEventObserver = SingleEventObserver(observer)
        wrappers[observer] = singleEventObserver
        ownerObservers[owner]
            ?.apply { add(singleEventObserver) }
            ?: ownerObservers.put(
                owner,
                Collections.newSetFromMap(ConcurrentHashMap<SingleEventObserver<in T>, Boolean>())
                    .apply { add(singleEventObserver) })

        super.observe(owner, singleEventObserver)
    }

    override fun removeObserver(observer: Observer<in T>) {
        // The argument may be the wrapper itself, which LiveData passes when it removes an
        // observer on its own, such as on owner destruction. So an observer not found as a key is
        // treated as a wrapper.
        val target: Observer<in T> = wrappers.remove(observer) ?: observer
        wrappers.values.remove(target)
        ownerObservers.forEach {
            // An owner's entry is dropped only when this removal emptied its set.
            if (it.value.remove(target) && it.value.isEmpty())
                ownerObservers.remove(it.key)
        }

        super.removeObserver(target)
    }

    override fun removeObservers(owner: LifecycleOwner) {
        ownerObservers.remove(owner)

        super.removeObservers(owner)
    }

    @MainThread
    public override fun setValue(value: T) {
        // Arming comes before super dispatches, so each tracked wrapper, active or not, passes on
        // the next value it receives.
        ownerObservers.forEach {
            it.value.forEach { observer ->
                observer.delivered.set(true)
            }
        }

        super.setValue(value)
    }
}
