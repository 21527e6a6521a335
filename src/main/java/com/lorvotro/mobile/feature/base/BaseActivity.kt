/*
 * A base for activities acting as a BaseView. It shows at most one loading dialog tracked by this
 * activity, reports errors as a long Snackbar with white text over the content view, and releases
 * a Butter Knife binding when destroyed. Subclasses hand that binding over through setUnBinder
 * after binding their views. Fragments call onFragmentAttached and onFragmentDetached, which do
 * nothing unless overridden.
 */
package com.lorvotro.mobile.feature.base

import android.app.ProgressDialog
import android.os.Bundle
import android.support.annotation.StringRes
import android.support.design.widget.Snackbar
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import butterknife.Unbinder
import com.lorvotro.mobile.R
import com.lorvotro.mobile.di.Injector
import com.lorvotro.mobile.utils.UiHelper

abstract class BaseActivity : AppCompatActivity(), BaseView {

    private var mProgressDialog: ProgressDialog? = null
    private var mUnBinder: Unbinder? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Injector.getInstance() /*Bind the Injector Before Anything Else*/
    }

    override fun showLoading() {
        // Hides any earlier dialog first, so a second showLoading does not leave the previous one
        // on screen with no reference to it.
        hideLoading()
        mProgressDialog = UiHelper.dialogHelper.showLoadingDialog(this)
    }

    override fun hideLoading() {
        // The field keeps the cancelled dialog, so the isShowing check makes repeated hide calls
        // do nothing.
        val loadingDialog = mProgressDialog ?: return
        if (loadingDialog.isShowing)
            loadingDialog.cancel()
    }

    override fun onError(message: String?) {
        // A null message falls back to the error_unknown string.
        if (message != null) {
            showSnackBar(message)
        } else {
            showSnackBar(getString(R.string.error_unknown))
        }
    }

    private fun showSnackBar(message: String) {
        // Anchored on android.R.id.content. The assertion throws if called before a content view
        // exists.
        val snackBar = Snackbar.make(findViewById<View>(android.R.id.content)!!, message, Snackbar.LENGTH_LONG)
        val sbView = snackBar.view
        val textView = sbView.findViewById<View>(R.id.snackbar_text) as TextView
        textView.setTextColor(ContextCompat.getColor(this, android.R.color.white))
        snackBar.show()
    }

    /**
     * Resolves the resource and reuses the string path, including the Snackbar styling.
     */
    override fun onError(@StringRes resId: Int) {
        onError(getString(resId))
    }

    fun setUnBinder(unBinder: Unbinder) {
        mUnBinder = unBinder
    }

    override fun onDestroy() {
        // Unbinds before super.onDestroy, and only if a binder was registered.
        if (mUnBinder != null) mUnBinder!!.unbind()
        super.onDestroy()
    }

    protected fun changeToolbarLayoutToRtl(toolbar: Toolbar) {
        // Only below API 17 is the toolbar mirrored, along with each child, using scaleX -1. On
        // later versions nothing changes. The inclusive range 0..childCount-1 is empty when there
        // are no children.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            toolbar.scaleX = -1f
            for (i in 0..toolbar.childCount - 1) {
                val child = toolbar.getChildAt(i)
                child.scaleX = -1f
            }
        }
    }

    open fun onFragmentAttached() {
        //Implement if needed
    }

    open fun onFragmentDetached(tag: String) {
        //Implement if needed
    }
}
