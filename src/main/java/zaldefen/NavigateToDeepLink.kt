/*
 * UiAction holding a single deeplink string, unchecked by this class.
 */
package zaldefen

data class NavigateToDeepLink(
    val deeplink: String
) : UiAction
