/*
 * Cancelable dialog in which the user types an offer against a shown price. The send view stays
 * disabled until the input holds non-blank text. A click hands the text and price to callback as
 * PriceSuggestionSendAction, then dismisses. The callback, price and optional prefill come from
 * fields set on the instance, not from arguments.
 */
package com.lorvotro.presentation.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.setTextChangeListener
import io.reactivex.disposables.CompositeDisposable

class PriceSuggestionDialog : BaseDialogFragment() {

    private val disposables = CompositeDisposable()

    /**
     * These var needs to be set before the dialog gets created
     */
    var callback: ((PriceSuggestionAction) -> Unit)? = null
    /**
     * Shown in the description through price_suggestion_desc and sent along with the offer; empty
     * when not set.
     */
    var price: String = ""
    var initialValue: String? = null

    private var _binding: DialogPriceSuggestionBinding? = null
    val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = DialogPriceSuggestionBinding.inflate(inflater, container, false)
        dialog?.window?.setBackgroundDrawableResource(R.drawable.bg_price_suggestion)
        // Set here because the base's final onCreate makes every dialog not cancelable.
        isCancelable = true
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Clears without disposing, so the same container can be reused when the view is created
        // again.
        disposables.clear()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // Starts disabled; the text listener that enables it is attached below, before
            // initialValue is applied.
            tertiaryView.isEnabled = false
            primaryView.text = getString(R.string.price_suggestion_desc, price)
            tertiaryView.setOnClickListener {
                // This check drops clicks while the input is blank.
                if (tertiaryView.isEnabled) {
                    callback?.invoke(PriceSuggestionSendAction(suggestionInputEditText.getInputViewEditText().text.toString(), price))
                    dismiss()
                }
            }
            with(suggestionInputEditText) {
                setTextChangeListener { tertiaryView.isEnabled = !it.isNullOrBlank() }
            }
            initialValue?.apply {
                suggestionInputEditText.setValue(this)
            }
            suggestionInputEditText.setViewTitle(getString(R.string.your_offer))
        }
    }

}
