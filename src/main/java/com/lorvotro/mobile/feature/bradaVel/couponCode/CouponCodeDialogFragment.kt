/*
 * Shows a dialog where the user types a coupon code for a listing's payment, has it checked
 * through the injected presenter, and sees the discounted price. The arguments from newInstance
 * (listing_id, total_price, bumpType) are read by most steps. Typing a code enables Apply. Apply
 * sends a check request, and the presenter answers through onCouponChecked. A valid answer enables
 * Submit with a listener bound to that answer and relabels Apply as a remove action. Submit passes
 * the discounted total to the CouponCodeDialogListener found in onAttach and dismisses. Injection
 * happens in onCreateView and the injector is released in onDestroy.
 */
package com.lorvotro.mobile.feature.bradaVel.couponCode

import android.content.Context
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import com.lorvotro.mobile.R
import com.lorvotro.mobile.analytics.Analytics
import com.lorvotro.mobile.components.FloatEditText
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.feature.bradaVel.BradaVelModel
import com.lorvotro.mobile.feature.bradaVel.BradaVelPresenter
import com.lorvotro.mobile.feature.bradaVel.BradaVelView
import com.lorvotro.mobile.feature.bradaVel.couponCode.model.CouponCodeCheckResponse
import com.lorvotro.mobile.feature.bradaVel.couponCode.model.CouponCodeRequest
import com.lorvotro.mobile.utils.PriceFormatter

import javax.inject.Inject

/**
 * Implements BradaVelView so the presenter's callbacks (onCouponChecked, onError) arrive at this
 * dialog.
 */
class CouponCodeDialogFragment : DialogFragment(), BradaVelView {

    /**
     * Set by the inject call in onCreateView; the presenter must not be touched before that call
     * runs.
     */
    @Inject
    lateinit var mPresenter: BradaVelPresenter<BradaVelView, BradaVelModel>

    /**
     * Found in onAttach and cleared in onDetach; every call through it is a safe call, so with no
     * listener the callbacks are skipped.
     */
    private var listener: CouponCodeDialogListener? = null
    private var pendingRequests: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_coupon_code_dialog, container, false)
        // Injection must come before attachView, because attachView goes through the lateinit
        // presenter.
        Injector.get().bradaVelComponent().inject(this)
        mPresenter.attachView(this)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.trackEvent("Discount", "Open")
        requireView().findViewById<TextView>(R.id.couponCodeCancelTextView)!!.setOnClickListener(CancelClickListener(this))
        arguments?.let {
            // The price shown first is the full total_price; any comma PriceFormatter inserts
            // becomes "،", so "12,000" would show as "12،000".
            this.context?.let { context ->
                requireView().findViewById<TextView>(R.id.couponCodeDiscountTextView)!!.text =
                        String.format(context.getString(R.string.toman), PriceFormatter.format(it.getInt("total_price").toString()).replace(",", "،"))
                // Submit starts gray and disabled and stays so until a check succeeds in
                // onCouponChecked.
                requireView().findViewById<TextView>(R.id.couponCodeSubmitTextView)?.setTextColor(context.resources.getColor(R.color.n400))
                requireView().findViewById<TextView>(R.id.couponCodeSubmitTextView)?.isEnabled = false
            }
        }
        requireView().findViewById<TextView>(R.id.couponCodeApplyTextView)?.setOnClickListener(ApplyClickListener(this, view))
        requireView().findViewById<FloatEditText>(R.id.couponCodeEditText)!!.editText.textSize = 16f
        requireView().findViewById<FloatEditText>(R.id.couponCodeEditText)!!.editText.addTextChangedListener(CodeTextWatcher(this))
    }


    /**
     * Reports the unchanged total_price to the listener, then dismisses.
     */
    private class CancelClickListener(private val fragment: CouponCodeDialogFragment) :
            View.OnClickListener {

        override fun onClick(p0: View?) {
            fragment.arguments?.let {
                fragment.listener?.onCouponCancelled(it.getInt("total_price"))
            }
            fragment.trackEvent("Discount", "Cancel")
            fragment.dialog.dismiss()
        }

    }

    /**
     * Disables Submit on every edit, so a code changed after a successful check must be checked
     * again before it can be submitted.
     */
    private class CodeTextWatcher(private val fragment: CouponCodeDialogFragment) :
            TextWatcher {

        override fun afterTextChanged(s: Editable) {
            // Apply is enabled only while there is text; the field's hint is turned off in both
            // branches.
            if (s.isNotEmpty()) {
                fragment.activity?.let {
                    fragment.requireView().findViewById<TextView>(R.id.couponCodeApplyTextView)!!.setTextColor(it.resources.getColor(R.color.b500))
                    fragment.requireView().findViewById<TextView>(R.id.couponCodeApplyTextView)!!.isEnabled = true
                    fragment.requireView().findViewById<TextView>(R.id.couponCodeSubmitTextView)!!.setTextColor(it.resources.getColor(R.color.n400))
                    fragment.requireView().findViewById<TextView>(R.id.couponCodeSubmitTextView)!!.isEnabled = false
                    fragment.requireView().findViewById<FloatEditText>(R.id.couponCodeEditText)!!.setHintEnabled(false)
                }
            } else {
                fragment.activity?.let {
                    fragment.requireView().findViewById<TextView>(R.id.couponCodeApplyTextView)!!.setTextColor(it.resources.getColor(R.color.n400))
                    fragment.requireView().findViewById<TextView>(R.id.couponCodeApplyTextView)!!.isEnabled = false
                    fragment.requireView().findViewById<TextView>(R.id.couponCodeSubmitTextView)!!.setTextColor(it.resources.getColor(R.color.n400))
                    fragment.requireView().findViewById<TextView>(R.id.couponCodeSubmitTextView)!!.isEnabled = false
                    fragment.requireView().findViewById<FloatEditText>(R.id.couponCodeEditText)!!.setHintEnabled(false)
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

    }

    /**
     * Apply works in one of two modes, chosen only by its current label. That label is set to the
     * delete string by onCouponChecked, and back to apply when a coupon is removed.
     */
    private class ApplyClickListener(private val fragment: CouponCodeDialogFragment, private val view: View?) :
            View.OnClickListener {

        override fun onClick(v: View?) {
            fragment.trackEvent("Discount", "ApplyButton")
            // A label equal to the delete string means a coupon was already accepted, so this
            // click removes it instead of checking a code.
            if (fragment.requireView().findViewById<TextView>(R.id.couponCodeApplyTextView)!!.text == fragment.context?.getString(R.string.delete)) {
                // Clearing the field fires CodeTextWatcher with empty text, which disables Apply
                // and Submit before the label is reset below.
                fragment.requireView().findViewById<FloatEditText>(R.id.couponCodeEditText)!!.editText.text?.clear()
                fragment.trackEvent("Discount", "Remove")
                fragment.requireView().findViewById<TextView>(R.id.couponCodeApplyTextView)!!.text = fragment.context?.getString(R.string.apply)
                fragment.requireView().findViewById<TextView>(R.id.couponCodeApplyTextView)!!.setTextColor(view!!.resources.getColor(R.color.n400))
                fragment.context?.let {
                    // Puts the full, undiscounted total back and resets the shown discount to
                    // zero.
                    fragment.requireView().findViewById<TextView>(R.id.couponCodeDiscountTextView)!!.text =
                            String.format(it.getString(R.string.toman), PriceFormatter.format((fragment.arguments?.getInt("total_price")).toString()).replace(",", "،"))
                    fragment.requireView().findViewById<TextView>(R.id.couponCodePriceTextView)!!.text =
                            String.format(it.getString(R.string.toman), "0")
                    fragment.requireView().findViewById<TextView>(R.id.couponCodeSubmitTextView)!!.setTextColor(it.resources.getColor(R.color.n400))
                    fragment.requireView().findViewById<TextView>(R.id.couponCodeSubmitTextView)!!.isEnabled = false
                }
            } else {
                // Sends the listing id and the typed code, with bumpType falling back to "" when
                // the key is absent; the answer comes back through onCouponChecked.
                fragment.arguments?.let {
                    fragment.mPresenter.requestCouponCheck(it.getInt("listing_id"),
                            CouponCodeRequest(
                                    fragment.requireView().findViewById<FloatEditText>(R.id.couponCodeEditText)!!.editText.text.toString(),
                                    it.getString("bumpType", "")))
                }
            }
        }

    }

    /**
     * Holds the check response it was built from; each valid check installs a new instance on
     * Submit, so the latest accepted code is the one submitted.
     */
    private class SubmitClickListener(private val fragment: CouponCodeDialogFragment, private val checkResponse: CouponCodeCheckResponse) :
            View.OnClickListener {

        override fun onClick(p0: View?) {
            fragment.trackEvent("Discount", "Confirmed")
            fragment.arguments?.let {
                // The submitted amount is total_price minus the discount; for example, 50000 and
                // 10000 give 40000.
                fragment.listener?.onCouponSubmitted(it.getInt("total_price") - checkResponse.discount.amount,
                        fragment.requireView().findViewById<FloatEditText>(R.id.couponCodeEditText)!!.editText.text.toString(),
                        checkResponse)
                fragment.dismiss()
            }
        }
    }

    /**
     * Searches the parent fragment, target fragment, context and activity in that order; the first
     * that implements CouponCodeDialogListener wins, and if none does the listener is null.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        listener = listOf(parentFragment, targetFragment, context, activity).find {
            it is CouponCodeDialogListener
        } as CouponCodeDialogListener?
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; it makes the dialog full
        // width and only as tall as its content.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * On a valid code, Submit is enabled and Apply switches to remove mode in red. On an invalid
     * code, the server message is shown on the field and Submit is disabled.
     */
    override fun onCouponChecked(couponCodeCheckResponse: CouponCodeCheckResponse) {
        pendingRequests = 0
        if (couponCodeCheckResponse.isValid) {
            activity?.let {
                requireView().findViewById<TextView>(R.id.couponCodeSubmitTextView)!!
                        .setTextColor(it.resources.getColor(R.color.b500))
                requireView().findViewById<TextView>(R.id.couponCodeSubmitTextView)!!
                        .setOnClickListener(SubmitClickListener(this, couponCodeCheckResponse))
                requireView().findViewById<TextView>(R.id.couponCodeApplyTextView)!!.setTextColor(it.resources.getColor(R.color.r500))
                requireView().findViewById<TextView>(R.id.couponCodeSubmitTextView)?.isEnabled = true
                requireView().findViewById<TextView>(R.id.couponCodeApplyTextView)?.isEnabled = true
                // The listener hears the discount amount as soon as the check passes, before the
                // user presses Submit.
                listener?.onCouponApplied(couponCodeCheckResponse.discount.amount)
                this.context?.let { context ->
                    requireView().findViewById<TextView>(R.id.couponCodePriceTextView)!!.text =
                            String.format(context.getString(R.string.toman),
                                    PriceFormatter.format(couponCodeCheckResponse.discount.amount.toString()).replace(",", "،"))
                }
                // After this relabel, the next Apply click takes the remove branch in
                // ApplyClickListener.
                requireView().findViewById<TextView>(R.id.couponCodeApplyTextView)?.text = this.context?.getString(R.string.delete)
            }
            arguments?.let { arguments ->
                activity?.let {
                    // The discounted total is shown only when it is not negative. For total 30000
                    // and discount 40000 the result is -10000, so the previous text stays.
                    if (arguments.getInt("total_price") - couponCodeCheckResponse.discount.amount >= 0) {
                        requireView().findViewById<TextView>(R.id.couponCodeDiscountTextView)!!.text =
                                String.format(it.getString(R.string.toman),
                                        PriceFormatter.format(
                                                (arguments.getInt("total_price") - couponCodeCheckResponse.discount.amount).toString()).replace(",", "،"))
                    }
                }
            }

        } else {
            // Apply keeps its enabled state and label here, so the user can edit the code and
            // check again.
            this.trackEvent("Discount", "Error")
            activity?.let {
                pendingRequests = 0
                requireView().findViewById<FloatEditText>(R.id.couponCodeEditText)!!.showError(couponCodeCheckResponse.message)
                requireView().findViewById<TextView>(R.id.couponCodeSubmitTextView)!!
                        .setTextColor(it.resources.getColor(R.color.n400))
                requireView().findViewById<TextView>(R.id.couponCodeSubmitTextView)!!.isEnabled = false
            }
        }
    }

    override fun onError(messageId: Int) {
    }

    /**
     * Shows a generic error toast; the message argument is not displayed.
     */
    override fun onError(message: String?) {
        context?.let {
            Toast.makeText(it, it.getString(R.string.error_happened), Toast.LENGTH_LONG).show()
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the inject call in onCreateView.
        Injector.get().release()
    }


    /**
     * Passes through to the companion's logEvent, which adds the fixed category.
     */
    private fun trackEvent(screen: String, action: String) {
        logEvent(screen, action)
    }

    companion object {
        private fun logEvent(screen: String, action: String) {
            // All events from this dialog are sent under the "BradaVel" category.
            Analytics.sendEvent("BradaVel", screen, action)
        }

        /**
         * The dialog for a listing's payment of [totalPrice], checking codes for [bumpType] (""
         * without a bump), under the argument keys the dialog reads (see BradaVelFragment).
         */
        fun newInstance(listingId: Int, totalPrice: Int, bumpType: String): CouponCodeDialogFragment {
            // These keys must match the ones read with getInt and getString throughout the dialog.
            val args = Bundle()
            args.putInt("listing_id", listingId)
            args.putInt("total_price", totalPrice)
            args.putString("bumpType", bumpType)
            val fragment = CouponCodeDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
