/*
 * Handles clicks on a location-on-map screen, choosing a branch by an action code fixed at
 * construction. Both closing paths send an analytics event with code 14 and navigate up. The map
 * path sends code 18, builds a geo URI from the fragment's arguments and hands it to a system
 * chooser. Arguments and analytics are read from the fragment on each click. When analytics is
 * null, no event is sent and navigation still happens.
 */
package com.lorvotro.presentation.ui.addetails.fragment.location.view

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.navigation.fragment.findNavController
import com.lorvotro.core.common.general.extension.orFalse
import com.lorvotro.presentation.R
import ads.analytics.ProviderFieldEvent
import java.util.Locale

// action 0 opens the location in a map app (or closes when the position is approximate); any other value closes.
class LocationOnMapClickListener(
    private val fragment: LocationOnMapFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // orFalse treats a null approximatePosition as false, so an unknown flag opens the
                // map instead of closing.
                if (fragment.args.locationOnMapObject.approximatePosition.orFalse()) {
                    fragment.analytics?.dispatch(ProviderFieldEvent(14))
                    fragment.findNavController().navigateUp()
                } else {
                    fragment.analytics?.dispatch(ProviderFieldEvent(18))

                    val lat = fragment.args.locationOnMapObject.lat
                    val lng = fragment.args.locationOnMapObject.lng
                    // Locale.ENGLISH keeps the decimal separator a dot on every device, and %f
                    // prints six decimals, so lat 35.7 and lng 51.4 give
                    // "geo:35.700000,51.400000?z=17&q=35.700000,51.400000": z sets the zoom and q
                    // places a marker at the same point.
                    val uri = Uri.parse(
                        String.format(
                            Locale.ENGLISH,
                            "geo:%f,%f?z=17&q=%f,%f",
                            lat,
                            lng,
                            lat,
                            lng
                        )
                    )
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        uri
                    )
                    intent.data = uri
                    // The chooser lets the user pick which map app handles the geo URI instead of
                    // opening a default handler directly.
                    fragment.startActivity(
                        Intent.createChooser(
                            intent,
                            fragment.getString(R.string.nearby_choose_map)
                        )
                    )
                }
            }
            else -> {
                fragment.analytics?.dispatch(ProviderFieldEvent(14))
                fragment.findNavController().navigateUp()
            }
        }
    }
}
