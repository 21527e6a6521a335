/*
 * Adapter item that carries a URL and always reports the WEB action type.
 */
package com.lorvotro.presentation.common.deeplink

import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class WebUrlAction(val url: String) : AdapterItem {
    override fun getType(): ActionType = ActionType.WEB
}
