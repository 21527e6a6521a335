package action

import com.lorvotro.presentation.adapter.AdapterItem

/** A click action that a list emits: the adapter item under the name the payment view model uses. */
typealias ActionItem = AdapterItem
