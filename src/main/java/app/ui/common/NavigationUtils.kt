/*
 * Helpers around a fragment's NavController. They pass values between back stack entries through
 * each entry's SavedStateHandle and allow navigation only from the search home screen. The setter
 * writes to the current entry and the getter reads the previous one, so a value set on one screen
 * is read by the screen opened after it.
 */
package app.ui.common

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.lorvotro.postlisting.api.PostListingFragment
import dagger.android.support.DaggerFragment
import java.io.Serializable
import com.lorvotro.presentation.R

object NavigationUtils {

@JvmStatic
fun setCurrentBackStackValue(fragment: PostListingFragment, key: String, value: Serializable) {
    fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set(key, value)
}

@JvmStatic
fun <T> getPreviousBackStackValue(fragment: Fragment, key: String): T? {
    // Any exception during the lookup or the read returns null, just as a missing entry, handle or
    // key does.
    try {
        fragment.findNavController().previousBackStackEntry?.let {
            it.savedStateHandle?.let {
                return it.get<T>(key)
            }
        }
    } catch (e: Exception) {
        return null
    }

    return null
}

@JvmStatic
fun removePreviousAdId(fragment: DaggerFragment) {
    // After this removal, a getPreviousBackStackValue call for "adId" returns null.
    fragment.findNavController().previousBackStackEntry?.savedStateHandle?.remove<Any>("adId")
}

@JvmStatic
fun navigateIfOnDestination(fragment: Fragment, navDirections: NavDirections) {
    fragment.findNavController().currentDestination?.let {
        // Navigation runs only while the current destination is searchHomeFragment. From any other
        // destination the call does nothing.
        if (it.id == R.id.searchHomeFragment)
            fragment.findNavController().navigate(navDirections)
    }
}
}
