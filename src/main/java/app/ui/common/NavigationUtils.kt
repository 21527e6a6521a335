package app.ui.common

import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.lorvotro.postlisting.api.PostListingFragment
import dagger.android.support.DaggerFragment
import java.io.Serializable

fun setCurrentBackStackValue(fragment: PostListingFragment, key: String, value: Serializable) {
    fragment.findNavController().currentBackStackEntry?.savedStateHandle?.set(key, value)
}

/**
 * Returns null when there is no previous entry, the key is absent, or findNavController throws
 * outside a navigation host.
 */
fun getPreviousBackStackValue(fragment: Fragment, key: String): Any? {
    try {
        fragment.findNavController().previousBackStackEntry?.let {
            it.savedStateHandle?.let {
                return it.get<Any>(key)
            }
        }
    } catch (e: Exception) {
        return null
    }

    return null
}

fun removePreviousAdId(fragment: DaggerFragment) {
    // Later reads of "adId" from this entry then give null.
    fragment.findNavController().previousBackStackEntry?.savedStateHandle?.remove<Any>("adId")
}

fun navigateIfOnDestination(fragment: Fragment, navDirections: NavDirections) {
    fragment.findNavController().currentDestination?.let {
        // Navigation happens only while searchHomeFragment is current; otherwise the call is
        // ignored.
        if (it.id == R.id.searchHomeFragment)
            fragment.findNavController().navigate(navDirections)
    }
}
