/*
 * Turns a device location into a coordinate lookup on the view model and feeds each found result
 * to collectNewLocation.
 */
package com.lorvotro.postlisting.presentation.location

import android.location.Location
import androidx.lifecycle.viewModelScope
import com.lorvotro.core.common.presentation.location.OnNewLocationListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class LocationCallbackHandler(private val viewModel: LocationPickViewModel) : OnNewLocationListener{
    override fun onNewLocation(location: Location?) {
        location?.let {
            // Cancelling the earlier job first means only the latest location's lookup can still
            // deliver results.
            viewModel.observerJob?.cancel()
            // flowOn sits after onEach, so both the lookup and collectNewLocation run on
            // Dispatchers.IO. The job ends when viewModelScope is cancelled, and null results are
            // skipped.
            viewModel.observerJob = viewModel.getLocationByCoordsUseCase(it.latitude, it.longitude)
                .onEach { found -> found?.let { viewModel.collectNewLocation(it) } }
                .flowOn(Dispatchers.IO)
                .launchIn(viewModel.viewModelScope)
        }
    }
}
