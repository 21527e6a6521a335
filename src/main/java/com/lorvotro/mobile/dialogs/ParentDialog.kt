/*
 * Base DialogFragment that is retained across recreation and is not cancelable by default. It
 * routes the back key, toolbar navigation, the home item and the close menu item to one cancel
 * method. onViewCreated wires the back key and, if the layout has a toolbar, inflates its menu and
 * forces right-to-left layout.
 */
package com.lorvotro.mobile.dialogs

import android.os.Build
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v4.view.ViewCompat
import android.support.v7.widget.Toolbar
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import com.lorvotro.mobile.R

open class ParentDialog : DialogFragment(), Toolbar.OnMenuItemClickListener {

    private var toolbar: Toolbar? = null

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            android.R.id.home -> {
                cancelDialog()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // retainInstance keeps this instance through configuration changes, which is why
        // onDestroyView clears the dismiss message.
        retainInstance = true
        // With the dialog not cancelable, the back key cancels it only through the key listener
        // set in onViewCreated.
        isCancelable = false
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The key and toolbar listeners are set on every creation, including from saved state.
        run {
            // Back key released: cancel the dialog and consume the event
            dialog.setOnKeyListener({ _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && !event.isCanceled) {
                    // cancel() works even when the dialog is not cancelable, and the ACTION_UP
                    // check makes one press cancel only once.
                    cancelDialog()
                    true
                } else {
                    false
                }
            })

            val toolbar = view.findViewById<Toolbar>(R.id.toolbar)
            if (toolbar != null) {
                this.toolbar = toolbar
                toolbar.inflateMenu(R.menu.menu_dialog)
                ViewCompat.setLayoutDirection(toolbar, ViewCompat.LAYOUT_DIRECTION_RTL)
                toolbar.setOnMenuItemClickListener(this)
                toolbar.setNavigationOnClickListener({ cancelDialog() })

                // Mirror the toolbar manually where RTL layout is not supported
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    // Flipping the toolbar mirrors its layout, and flipping each child as well
                    // mirrors the child's content back so its text is not drawn reversed.
                    toolbar.scaleX = -1f
                    for (i in 0 until toolbar.childCount) {
                        val child = toolbar.getChildAt(i)
                        child.scaleX = -1f
                    }
                }
            }
        }


        super.onViewCreated(view, savedInstanceState)
    }

    private fun cancelDialog() {
        dialog?.cancel()
    }

    override fun onDestroyView() {
        if (retainInstance && dialog != null) {
            // Without this, destroying the retained dialog's view during recreation would send its
            // dismiss message and remove the fragment.
            dialog.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    override fun dismiss() {
        // Only the Dialog object is dismissed, and nothing happens when it is null.
        dialog?.dismiss()
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == R.id.action_close)
            cancelDialog()

        // Returns false even after handling the close item, so the click is not reported as
        // consumed.
        return false
    }

    /** The dialog's view; the support library's fragment has no requireView. */
    fun requireView(): View =
        view ?: throw IllegalStateException("Fragment $this did not return a View from onCreateView()")
}
