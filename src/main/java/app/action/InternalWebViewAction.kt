/*
 * Holds a URL for the internal web view action; equality is by identity.
 */
package app.action

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class InternalWebViewAction(val url: String) : AdapterItem {
    override fun getType(): ActionType = ActionType.INTERNAL_WEB_VIEW
}
