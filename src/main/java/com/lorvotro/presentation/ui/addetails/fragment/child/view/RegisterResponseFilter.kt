/*
 * Predicate on the current user: it hands a RegisterResponseContactAction for its type to invokeIf
 * along with whether a user is present, then returns that presence flag.
 */
package com.lorvotro.presentation.ui.addetails.fragment.child.view

import com.lorvotro.core.common.general.extension.invokeIf
import com.lorvotro.domain.entity.UserObject
import com.lorvotro.domain.entity.addetails.ContactInfoType

internal class RegisterResponseFilter(
    private val fragment: AdDetailsChildFragment,
    private val type: ContactInfoType
) : (UserObject?) -> Boolean {
    override fun invoke(user: UserObject?): Boolean {
        val userExists = user != null
        // The action is built on every call, even for a null user.
        userExists.invokeIf(RegisterResponseContactAction(fragment, type))
        // True for any non-null user, false for null.
        return user != null
    }
}
