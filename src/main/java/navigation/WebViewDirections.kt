package navigation

import androidx.navigation.NavDirections
import com.lorvotro.presentation.ui.addetails.fragment.base.view.AdDetailsToWebViewDirections

/**
 * The in-app web view's directions by the screen that opens it; 510 is the listing page, the one caller.
 */
object WebViewDirections {
    fun create(from: Int, url: String?): NavDirections = when (from) {
        else -> AdDetailsToWebViewDirections(url, false, true, false, false)
    }
}
