/*
 * A dialog that asks for a coupon code. The send button stays disabled until the input field holds
 * text, and its clicks go to a SendClickListener. A code set in couponCode before the view exists
 * is put into the field. A ResponseObserver watches responseLiveData without a lifecycle owner, so
 * onDestroyView has to remove it by the stored reference. Views are looked up through an id-keyed
 * cache that is cleared with the view.
 */
package com.lorvotro.presentation.common.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.lorvotro.domain.entity.dranolin.CheckoutCouponCodeObject
import com.lorvotro.presentation.common.widget.components.edittext.EditTextComponent
import ed.Colors
import ed.IdRes
import ed.LayoutRes2
import ed.R_string
import g4.asEnabled
import kd.BaseDialog
import kd.SendClickListener
import r0.ResponseObserver
import rm.CompositeDisposableHolder
import ud.ViewUtils
import ud.watch

class CheckoutCouponDialog : BaseDialog() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Keeps the exact observer instance passed to observeForever, because removeObserver needs
     * that same instance.
     */
    private var responseObserver: Observer<CheckoutCouponCodeObject.Response>? = null
    /**
     * Cleared in onDestroyView along with the view cache.
     */
    private val compositeDisposable = CompositeDisposableHolder(0)
    private val viewCache: MutableMap<Int, View> =
        mutableMapOf<Int, View>()
    /**
     * Read only in onViewCreated, so it must be set before the view is created to pre-fill the
     * field.
     */
    var couponCode: String? = null
    private var responseLiveData = MutableLiveData<CheckoutCouponCodeObject.Response>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutRes2.dialog_with_edittext, container, false)
        // The window background is made transparent, so only the inflated layout's own background
        // shows.
        dialog?.window?.setBackgroundDrawableResource(Colors.colorTransparent)
        isCancelable = true
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedViewById(IdRes.sendButtonText) as MaterialButton).isEnabled = false
        (findCachedViewById(IdRes.title) as AppCompatTextView).text = getString(R_string.please_insert_coupon_code)
        (findCachedViewById(IdRes.sendButtonText) as MaterialButton).setOnClickListener(SendClickListener(this))
        ViewUtils.configureInput(findCachedViewById(IdRes.suggestionInputEditText) as EditTextComponent)
        ViewUtils.configureTextInput(findCachedViewById(IdRes.suggestionTextInputEditText) as EditTextComponent)
        (findCachedViewById(IdRes.suggestionTextInputEditText) as EditTextComponent).watch { text ->
            (findCachedViewById(IdRes.sendButtonText) as MaterialButton).isEnabled = text.isNotEmpty().asEnabled()
        }
        // A null couponCode leaves the field as the layout defines it, and the send button stays
        // disabled.
        couponCode?.let { (findCachedViewById(IdRes.suggestionTextInputEditText) as EditTextComponent).setValue(it) }
        (findCachedViewById(IdRes.suggestionTextInputEditText) as EditTextComponent).setViewTitle(getString(R_string.coupon_code))
        // A new observer is made for each view creation and stored, so the matching removal in
        // onDestroyView can find it.
        responseObserver = ResponseObserver(this)
        // observeForever ignores any lifecycle, so the observer gets updates until it is removed
        // explicitly.
        responseLiveData.observeForever(responseObserver!!)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        if (responseLiveData.hasObservers()) {
            responseLiveData.removeObservers(this)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
        viewCache.clear()
        // Removes the observer added in onViewCreated, so it no longer receives responses after
        // the view is gone.
        responseObserver?.let { responseLiveData.removeObserver(it) }
    }

    /**
     * Overrides the base dialog's hook to empty the same cache that findCachedViewById fills.
     */
    override fun clearFindViewByIdCache() {
        viewCache.clear()
    }

    // Looks a view up by id once and keeps it until the view is destroyed.
    fun findCachedViewById(id: Int): View? {
        var cachedView = viewCache[id]
        if (cachedView == null) {
            // A missing view or id returns null and is not cached, so the lookup is retried next
            // time.
            cachedView = view?.findViewById<View>(id) ?: return null
            viewCache[id] = cachedView
        }
        return cachedView
    }

}
