package navigation

import androidx.navigation.NavDirections
import com.lorvotro.presentation.ui.addetails.fragment.base.view.AdDetailsToWebViewDirections

/** The listing page's web chat: the in-app web view on the site's chat page for the listing. */
object AdDetailsToChatWebViewDirections {
    fun adDetailsToChatWebView(url: String): NavDirections = AdDetailsToWebViewDirections(url, false, true, false, false)
}
