package com.lorvotro.presentation.ui.postad.fragment.main.view

internal class LoginResultHandler(
    private val fragment: PostAdFragment
) : (Int) -> Unit {

    override fun invoke(resultCode: Int) {
        // Only result code 2033 submits the draft; every other code is ignored.
        when (resultCode) {
            2033 -> {
                fragment.saveDraftInternal()
            }
        }
    }
}
