package com.lorvotro.mobile.common.extensions

import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LifecycleRegistry
import android.arch.lifecycle.LiveData
import android.arch.lifecycle.Observer

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleEventObserver

/**
 * Observes an (architecture components 1.x) LiveData for as long as this (AndroidX) fragment's
 * view lives: [body] gets each value while the view is at least started, and the observer goes
 * with the view (used by the category tier).
 */
fun <T> Fragment.observe(liveData: LiveData<T>, body: (T?) -> Unit) {
    val owner = ViewLifecycleBridge()
    viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
        if (event != androidx.lifecycle.Lifecycle.Event.ON_ANY) {
            owner.registry.handleLifecycleEvent(android.arch.lifecycle.Lifecycle.Event.valueOf(event.name))
        }
    })
    liveData.observe(owner, Observer { body(it) })
}

/** An architecture components 1.x lifecycle driven by an AndroidX one's events. */
private class ViewLifecycleBridge : LifecycleOwner {
    val registry = LifecycleRegistry(this)

    override fun getLifecycle(): LifecycleRegistry = registry
}
