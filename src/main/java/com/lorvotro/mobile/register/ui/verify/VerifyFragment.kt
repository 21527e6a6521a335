/*
 * Shows a four-digit PIN entry screen: typing goes into one EditText, and after every change the
 * text is copied character by character into four digit TextViews and their underlines are
 * recolored. Tapping the verify button passes the typed text and the token from the fragment
 * arguments to VerifyViewModel, and each result it reports is routed to verify. On success the
 * activity gets RESULT_OK and finishes; on error the message is shown in a toast. The view getters
 * look views up on every access through requireView, so they and the lazy digit lists only work
 * once the layout from onCreateView exists.
 */
package com.lorvotro.mobile.register.ui.verify

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar

import com.bumptech.glide.load.resource.bitmap.n
import com.lorvotro.mobile.R
import com.lorvotro.mobile.base.BaseFragment
import com.lorvotro.mobile.util.livedata.observe
import com.lorvotro.presentation.ui.register.fragment.verify.view.VerifyFragmentArgs
import com.lorvotro.mobile.domain.common.ResultError
import com.lorvotro.mobile.domain.common.ResultState
import com.lorvotro.mobile.domain.common.ResultSuccess
import javax.inject.Inject

class VerifyFragment : BaseFragment() {

    // The views of fragment_verify that the screen uses, looked up in its view.
    private val confirmNum1 get() = requireView().requireViewById<View>(R.id.confirmNum1)
    private val confirmNum2 get() = requireView().requireViewById<View>(R.id.confirmNum2)
    private val confirmNum3 get() = requireView().requireViewById<View>(R.id.confirmNum3)
    private val confirmNum4 get() = requireView().requireViewById<View>(R.id.confirmNum4)
    private val confirmDigitLayout get() = requireView().requireViewById<View>(R.id.confirmDigitLayout)
    private val pinCodeEditText get() = requireView().requireViewById<EditText>(R.id.pinCodeEditText)
    private val codeResendButton get() = requireView().requireViewById<View>(R.id.codeResendButton)
    private val verifyButton get() = requireView().requireViewById<View>(R.id.verifyButton)
    private val toolbar get() = requireView().requireViewById<Toolbar>(R.id.toolbar)

    /**
     * Built once, on first use, from the four confirmNum containers, each holding its own
     * digitTextView; list index i shows character i of the PIN.
     */
    private val digits by lazy {
        arrayListOf<TextView>(confirmNum1.requireViewById(R.id.digitTextView), confirmNum2.requireViewById(R.id.digitTextView),
            confirmNum3.requireViewById(R.id.digitTextView), confirmNum4.requireViewById(R.id.digitTextView))
    }

    /**
     * Same order as digits, so digits[i] and digitsUnderline[i] come from the same container.
     */
    private val digitsUnderline by lazy {
        arrayListOf<View>(confirmNum1.requireViewById(R.id.underlineView), confirmNum2.requireViewById(R.id.underlineView),
            confirmNum3.requireViewById(R.id.underlineView), confirmNum4.requireViewById(R.id.underlineView))
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * viewModelFactory must already be injected when this is first read, which happens in
     * onCreate.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(VerifyViewModel::class.java)
    }

    /**
     * Read once from the arguments; both the verify and resend calls send this same token.
     */
    private val token by lazy {
        VerifyFragmentArgs.fromBundle(requireArguments()).token!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every ResultState the view model emits is handed to verify below.
        observe(viewModel.resultState, ::verify)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_verify, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only onTextChanged acts: the whole current text is redrawn into the digits each time, so
        // pastes and deletions take the same path as single key presses.
        pinCodeEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                showPinDigits(s.toString())
            }
        })

        // Focuses the PIN field and asks for the keyboard as soon as the view exists; tapping the
        // digit row repeats this.
        focusPinInput()

        confirmDigitLayout.setOnClickListener {
            focusPinInput()
        }

        codeResendButton.setOnClickListener {
            viewModel.resend(token)
        }
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupToolbar(toolbar)
        // Runs after onViewCreated, so the view lookups for toolbar and button succeed.
        verifyButton.setOnClickListener(::onClick)
    }

    private fun onClick(view: View) {
        // The raw text is sent as it is, even if it is shorter than four characters.
        viewModel.verify(pinCodeEditText.text.toString(), token)
    }

    private fun focusPinInput() {
        // Without a context the input method service can't be fetched, so nothing is done.
        if (context == null)
            return

        // The keyboard is only requested when the field actually took focus.
        if (pinCodeEditText.requestFocus()) {
            val inputManager = context!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(pinCodeEditText, InputMethodManager.SHOW_IMPLICIT)
        }

    }

    private fun verify(result: ResultState<Unit>) {
        // There is no else branch, so any other ResultState is ignored.
        when (result) {
            is ResultSuccess -> {
                activity?.setResult(Activity.RESULT_OK)
                activity?.finish()
            }
            is ResultError -> {
                Toast.makeText(context, result.error.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Fills digit i with character i of the PIN or clears it, sets every underline to b500, then
     * gives the last typed character's underline n400. Example: "37" shows 3, 7, empty, empty,
     * with underline index 1 highlighted.
     */
    private fun showPinDigits(pinCode: String?) {

        // Colors are resolved through a Context, so a detached fragment stops here.
        val context = context ?: return

        for (index in digitsUnderline.indices) {
            if (confirmDigitLayout == null)
                return

            digits[index].text = if (index < pinCode!!.length) pinCode[index].toString() else ""
            digitsUnderline[index].setBackgroundColor(n.a(context, R.color.b500))
        }

        // Highlight the underline of the last entered digit
        if (pinCode?.isNotEmpty() == true) {
            digitsUnderline[pinCode.length - 1]
                .setBackgroundColor(n.a(context, R.color.n400))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
