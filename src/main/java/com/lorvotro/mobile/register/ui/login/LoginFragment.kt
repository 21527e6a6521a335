/*
 * Lets the user enter a phone number and request a login through LoginViewModel. A button click
 * validates the number, disables the button through the view model's state and submits the number
 * with setPhone. The resulting loginResult re-enables the button, then either navigates to the
 * verify screen with the returned string on success or shows the error message in a toast.
 * Observers are attached in onCreate, before the view exists, so handlers that touch views go
 * through the nullable view.
 */
package com.lorvotro.mobile.register.ui.login

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.design.button.MaterialButton
import android.support.design.widget.TextInputEditText
import android.support.design.widget.TextInputLayout
import androidx.appcompat.widget.Toolbar
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import com.lorvotro.mobile.R
import com.lorvotro.mobile.base.BaseFragment
import com.lorvotro.mobile.domain.common.ResultError
import com.lorvotro.mobile.domain.common.ResultState
import com.lorvotro.mobile.domain.common.ResultSuccess
import com.lorvotro.mobile.util.livedata.observe
import javax.inject.Inject

class LoginFragment : BaseFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy so that viewModelFactory is read only on first use; it must be injected before
     * onCreate, because the observe calls there are that first use.
     */
    private val viewModelDelegate = lazy {
        ViewModelProviders
            .of(this, viewModelFactory)
            .get(LoginViewModel::class.java)
    }

    private val viewModel by viewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observe(viewModel.loginResult) {
            login(it)
        }
        observe(viewModel.state) {
            stateChange(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both lookups throw if the layout lacks the id, so the toolbar and loginButton must exist
        // in fragment_login.
        setupToolbar(view.findViewById<Toolbar>(R.id.toolbar)!!)
        view.requireViewById<MaterialButton>(R.id.loginButton).apply {
            setOnClickListener { v ->
                onClick(v)
            }
        }
    }

    private fun onClick(view: View) {
        val phone = view.rootView.findViewById<TextInputEditText>(R.id.phoneTextInputEditText)!!
            .text.toString()
        // Valid means exactly eleven digits: "01234567890" passes, while "0123456789" or
        // "+1234567890" shows the error instead.
        if (viewModel.isValidPhone(phone)) {
            // Disables the button while the request runs; a null state is left null, though the
            // view model starts with a non-null one.
            viewModel.state.apply {
                value = if (value != null) {
                    LoginViewState.of(false)
                } else {
                    null
                }
            }
            view.rootView.findViewById<TextInputLayout>(R.id.phoneTextInputLayout)!!.apply {
                error = null
            }
            viewModel.setPhone(phone)
        } else {
            view.rootView.findViewById<TextInputLayout>(R.id.phoneTextInputLayout)!!.apply {
                error = getString(R.string.loginInvalidPhoneError)
            }
        }
    }

    /**
     * Re-enables the button for every result, including any that is neither success nor error.
     */
    private fun login(state: ResultState<String>) {
        viewModel.state.apply {
            value = if (value != null) {
                LoginViewState.of(true)
            } else {
                null
            }
        }
        if (state is ResultSuccess) {
            val directions = LoginFragmentDirections.toVerifyFragment(state.data)
            NavHostFragment.findNavController(this).navigate(directions)
        } else if (state is ResultError) {
            Toast.makeText(context, state.error.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun stateChange(viewState: LoginViewState) {
        view?.rootView?.findViewById<MaterialButton>(R.id.loginButton)?.apply {
            this.isEnabled = viewState.enabled
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
