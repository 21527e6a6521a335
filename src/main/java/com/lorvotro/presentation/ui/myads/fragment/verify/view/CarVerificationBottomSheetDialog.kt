/*
 * Bottom sheet that collects an 11-character entry and enables a submit button to match the
 * verification ViewModel's state. onCreate obtains the ViewModel through the injected factory and
 * observes it, onCreateView validates the layout and fills TransactionDaoBinding, and
 * onViewStateRestored attaches the click listener and text watcher. The observers can fire while
 * no view exists, so they reach the button through safe calls, whereas the view callbacks use !!.
 */
package com.lorvotro.presentation.ui.myads.fragment.verify.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.binding.TransactionDaoBinding
import com.lorvotro.core.common.presentation.view.ViewModelFactory as ViewModelFactory2
import com.google.android.material.button.MaterialButton
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.dialog.BaseBottomSheetDialogFragment
import com.lorvotro.presentation.common.extension.hideKeyboard
import com.lorvotro.presentation.common.extension.observeLiveData
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import com.lorvotro.presentation.ui.myads.fragment.info.child.view.MyAdsInfoChildClickListener
import com.lorvotro.presentation.ui.myads.fragment.verify.viewmodel.CarVerificationViewModel
import dagger.android.AndroidInjector
import javax.inject.Inject

class CarVerificationBottomSheetDialog : BaseBottomSheetDialogFragment(), TextWatcher {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; its fourth member is cast to the
     * MaterialButton that the observers and text callbacks toggle.
     */
    internal var binding: TransactionDaoBinding? = null

    /**
     * Must be injected before onCreate reads it; otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var factory: ViewModelFactory2
    lateinit var viewModel: CarVerificationViewModel

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider keys the instance to this fragment's ViewModelStore, so a fragment
        // recreated after a configuration change gets back the same ViewModel and its LiveData
        // values.
        viewModel =
            ViewModelProvider(this, factory)[CarVerificationViewModel::class.java]
        with(viewModel) {
            // The button is disabled only while loading is true; false and null both enable it,
            // because null != true.
            loading.observeLiveData(this@CarVerificationBottomSheetDialog) { loading ->
                (binding?.fourth as? MaterialButton)?.isEnabled = loading != true
            }
            // Any verification result closes the sheet; the value itself is not read.
            observeLiveData(verificationResult, this@CarVerificationBottomSheetDialog) {
                dismiss()
            }
            // After an error the button is re-enabled so the user can submit again.
            observeLiveData(errorEvent, this@CarVerificationBottomSheetDialog) {
                (binding?.fourth as? MaterialButton)?.isEnabled = true
            }
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(
            R.layout.bottom_sheet_vertification_car, viewGroup, false
        )
        // Every required child must exist; otherwise the id of the missing one is reported
        var id = 2131362687
        // The edit text, the plain child view, the button and the progress bar go into the
        // binding; the two text views are only checked for presence.
        val codeEditText = ViewBindings.findChildViewById<EditTextComponent>(view, id)
        if (codeEditText != null) {
            id = 2131362688
            val childView = ViewBindings.findChildViewById<View>(view, id)
            if (childView != null) {
                id = 2131362689
                val verifyButton = ViewBindings.findChildViewById<MaterialButton>(view, id)
                if (verifyButton != null) {
                    id = 2131362690
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, id)
                    if (progressBar != null) {
                        id = 2131362691
                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                            id = 2131363896
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, id) != null) {
                                val root = view as ConstraintLayout
                                binding = TransactionDaoBinding(
                                    root, codeEditText, childView, verifyButton, progressBar, 12
                                )
                                return root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; id still holds the value that was looked up, so the
        // message names the missing child.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Runs after onCreateView and after the saved hierarchy state has been restored, so each new
     * view gets its click listener and text watcher only once restoration is done.
     */
    override fun onViewStateRestored(inState: Bundle?) {
        super.onViewStateRestored(inState)
        (binding!!.fourth as MaterialButton)
            .setOnClickListener(MyAdsInfoChildClickListener(this@CarVerificationBottomSheetDialog, 1))
        (binding!!.second as EditTextComponent)
            .addTextWatcher(this@CarVerificationBottomSheetDialog)
    }

    /**
     * Re-evaluated on every edit. For example, typing the 11th character enables the button and
     * hides the keyboard, while typing a 12th character or deleting back to 10 disables it again.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // The submit button is enabled only once exactly 11 characters are entered
        if (s == null || s.length != 11) {
            (binding!!.fourth as MaterialButton).isEnabled = false
        } else {
            (binding!!.fourth as MaterialButton).isEnabled = true
            (binding!!.second as EditTextComponent).hideKeyboard()
        }
    }

    /**
     * Required by TextWatcher; only onTextChanged reacts to edits.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
