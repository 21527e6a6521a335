/*
 * Handles every button on the debug screen with one class, choosing the behaviour by the action
 * code given at construction. Code 0 applies a custom base URL, codes 1 to 3 switch to the LIVE,
 * STAGING or PR environment, and any other code requests the Firebase messaging token. Each branch
 * reads its inputs from the fragment's current binding and sends them to the fragment's view
 * model, passing the checkbox state along.
 */
package com.lorvotro.presentation.ui.debug.fragment.view

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.firebase.messaging.FirebaseMessaging
import com.lorvotro.domain.entity.SerpFilterAttributeObject
import com.lorvotro.presentation.common.extension.showCustomToast
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import com.lorvotro.presentation.common.widget.components.edittext.getValue
import com.lorvotro.presentation.ui.debug.fragment.viewmodel.DebugViewModel
import listener.TokenCompleteListener
import java.util.Locale

/**
 * action selects the branch in onClick; DebugFragment creates one instance per button with the
 * codes 0 to 4.
 */
class DebugButtonClickListener(private val fragment: DebugFragment, private val action: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                var baseUrl = (fragment.binding!!.listView as AppCompatEditText).text.toString()
                // An empty field shows a toast and stops, so no connection info is sent.
                if (baseUrl.isEmpty()) {
                    fragment.context?.let {
                        it.showCustomToast(
                            fragment.getString(2132018040),
                        )
                    }
                    return
                }

                val viewModel = fragment.viewModel
                // Addresses without a scheme default to plain http
                if (!baseUrl.lowercase(Locale.ROOT).startsWith("http://") &&
                    !baseUrl.lowercase(Locale.ROOT).startsWith("https://")
                ) {
                    baseUrl = "http://" + baseUrl
                }
                // The checkbox state is passed on with every connection or environment change, in
                // each of the branches 0 to 3.
                val isChecked = (fragment.binding!!.subtitleText as MaterialCheckBox).isChecked
                if (!baseUrl.isBlank()) {
                    viewModel.setConnectionInfo(
                        baseUrl + "/api/",
                        isChecked,
                        true,
                    )
                }
            }

            1 -> fragment.viewModel.setEnvironment(
                DebugViewModel.Environment.LIVE,
                (fragment.binding!!.subtitleText as MaterialCheckBox).isChecked,
                null,
            )

            2 -> fragment.viewModel.setEnvironment(
                DebugViewModel.Environment.STAGING,
                (fragment.binding!!.subtitleText as MaterialCheckBox).isChecked,
                null,
            )

            3 -> {
                val customServerName =
                    ((fragment.binding!!.contentView as EditTextComponent)
                        .getValue()
                        .second as SerpFilterAttributeObject)
                        .value
                // A null or empty server name leaves the environment unchanged.
                if (customServerName.isNullOrEmpty()) return

                // PR is the only environment that passes a server name; LIVE and STAGING pass null
                // instead.
                fragment.viewModel.setEnvironment(
                    DebugViewModel.Environment.PR,
                    (fragment.binding!!.subtitleText as MaterialCheckBox).isChecked,
                    ((fragment
                        .binding!!
                        .contentView as EditTextComponent)
                        .getValue()
                        .second as SerpFilterAttributeObject)
                        .value,
                )
            }

            else -> fetchToken()
        }
    }

    /**
     * The request completes asynchronously, and its result is handed to TokenCompleteListener
     * together with the fragment.
     */
    private fun fetchToken() {
        FirebaseMessaging
            .getInstance()
            .token
            .addOnCompleteListener(TokenCompleteListener(fragment, 16))
    }
}
