/*
 * A zero-argument action that passes the phone of a CallAction adapter item to the fragment's
 * onPhoneCallRequested.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import app.action.CallAction
import com.lorvotro.presentation.adapter.AdapterItem

internal class ContactPhoneCallAction(
    private val fragment: AdDetailsChildFragment,
    private val action: AdapterItem
) : () -> Unit {
    override fun invoke() {
        // Any AdapterItem that is not a CallAction throws ClassCastException here, at invocation
        // time.
        fragment.onPhoneCallRequested((action as CallAction).phone)
    }
}
