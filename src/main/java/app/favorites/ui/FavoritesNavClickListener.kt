/*
 * Handles clicks on the favorites screen by logging an analytics event and navigating from the
 * fragment's containerId. A navType of 0 goes to the landing action with event 3; any other
 * navType uses a raw destination id with event 6.
 */
package app.favorites.ui

import events.AnalyticsEvent
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.navigateIfCurrent
import com.lorvotro.presentation.ui.favorite.fragment.view.FavoritesFragment

class FavoritesNavClickListener(
    private val fragment: FavoritesFragment,
    private val navType: Int
) : View.OnClickListener {

    /**
     * This is an instance field rather than a constant, but it is still compared by value.
     */
    private val NAV_TYPE_LANDING: Int = 0

    override fun onClick(v: View?) {
        when (navType) {
            NAV_TYPE_LANDING -> {
                fragment.analytics.dispatch(AnalyticsEvent(3))
                fragment.navigateIfCurrent(ActionOnlyNavDirections(R.id.action_favoritesFragment_to_landingFragmentNavigationAction), fragment.containerId)
            }
            else -> {
                fragment.analytics.dispatch(AnalyticsEvent(6))
                fragment.navigateIfCurrent(ActionOnlyNavDirections(2131361894), fragment.containerId)
            }
        }
    }

}
