/*
 * Predicate on the current user: it hands a new CheckoutWebViewOpener to invokeIf along with
 * whether a user is present, then returns that presence flag.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.core.common.general.extension.invokeIf
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.presentation.ui.addetails.fragment.child.viewmodel.AdDetailsChildViewModel

internal class CheckoutWebViewFilter(
    private val model: AdDetailsChildViewModel,
    private val fragment: AdDetailsChildFragment
) : (UserObject?) -> Boolean {
    override fun invoke(user: UserObject?): Boolean {
        val userExists = user != null
        // The opener is built on every call, even for a null user. It only stores the model and
        // fragment until it is invoked.
        userExists.invokeIf(CheckoutWebViewOpener(model, fragment))
        // The result depends only on nullness: true for any non-null user, false for null.
        return user != null
    }
}
