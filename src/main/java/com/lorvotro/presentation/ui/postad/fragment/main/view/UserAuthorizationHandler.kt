/*
 * Forwards the action code, possibly null, to the view model's checkUserIsAuthorized.
 */
package com.lorvotro.presentation.ui.postad.fragment.main.view

internal class UserAuthorizationHandler(
    private val fragment: PostAdFragment
) : (Int?) -> Unit {
    override fun invoke(action: Int?) {
        fragment.viewModel.checkUserIsAuthorized(action)
    }
}
