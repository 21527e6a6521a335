/*
 * Opens an order page in the fragment's web view on click. The URL combines the view model's base
 * URL, the preferences' xTicket value and the current theme, and all three are read at click time.
 */
package app.dranolin

import android.view.View
import com.lorvotro.core.common.data.preferences.AppPreferences
import com.lorvotro.presentation.ui.dranolin.view.DranoLinFragment

class DranoLinClickListener(
        private val fragment: DranoLinFragment,
        private val tab: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Tab 0 selects buyerOrders, and every other value, not only 1, selects sellerOrders.
        when (tab) {
            0 -> fragment.openWebView(
                    "${fragment.viewModel.baseUrl.value}session/buyerOrders?&xTicket=${(fragment.preferences as AppPreferences).getXTicket()}&fromApp=true&darkMode=${fragment.viewModel.isDarkTheme()}"
            )
            else -> fragment.openWebView(
                    "${fragment.viewModel.baseUrl.value}session/sellerOrders?&xTicket=${(fragment.preferences as AppPreferences).getXTicket()}&fromApp=true&darkMode=${fragment.viewModel.isDarkTheme()}"
            )
        }
    }

}
