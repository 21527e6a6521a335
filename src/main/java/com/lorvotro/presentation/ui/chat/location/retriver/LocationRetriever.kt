/*
 * Receives lifecycle events from a LifecycleOwner and location updates as a LocationListener. Most
 * callbacks have empty bodies, but onStart and onLocationChanged each throw NullPointerException.
 * Observing a lifecycle that reaches the started state, or delivering a location, therefore ends
 * in that exception.
 */
package com.lorvotro.presentation.ui.chat.location.retriver

import android.location.Location
import android.location.LocationListener
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LocationRetriever : DefaultLifecycleObserver,LocationListener {
    override fun onLocationChanged(location: Location) {
        // No location source is attached to this retriever.
        throw NullPointerException()
    }

    override fun onStatusChanged(provider: String, status: Int, extras: Bundle?) {
    }

    override fun onProviderEnabled(provider: String) {
    }

    override fun onProviderDisabled(provider: String) {
    }

    /**
     * Create, pause, resume, stop and destroy events are accepted and have no effect.
     */
    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        // No context is attached to this retriever.
        throw NullPointerException()
    }

    override fun onStop(owner: LifecycleOwner) {
    }
}
