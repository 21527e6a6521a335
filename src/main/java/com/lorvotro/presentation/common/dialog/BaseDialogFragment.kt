/*
 * Base for the app's dialogs. It fixes the creation settings: retained, not cancelable, no title
 * and one style. It wires the Back key, an optional toolbar's close item and its navigation icon
 * to cancel the dialog. It shows itself through a transaction, and a failure from committing after
 * the state is saved is reported rather than thrown.
 */
package com.lorvotro.presentation.common.dialog

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.lorvotro.analytics.log.CrashReportFilter
import com.lorvotro.presentation.R

open class BaseDialogFragment : DialogFragment(), Toolbar.OnMenuItemClickListener {

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The instance is kept across configuration changes, and onDestroyView checks this flag.
        retainInstance = true
        // Subclasses cannot change these settings here because onCreate is final, so they set them
        // later in their own lifecycle.
        isCancelable = false
        setStyle(STYLE_NO_TITLE, R.style.AppCompatDialogBack)
    }

    /**
     * The Up item (home) cancels the dialog and consumes the event, and other items go to the
     * default handling.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                dialog?.cancel()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    final override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.close -> {
                dialog?.cancel()
            }
        }
        // False is returned for every item, including close after it cancels the dialog.
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Listener and toolbar setup run every time the view is created.
        run {
            // This runs before the superclass call, so a subclass that calls super first already
            // has these listeners set.
            dialog?.setOnKeyListener(DialogBackKeyListener(this))
            // Layouts with no view of id toolbar skip this setup.
            view.findViewById<Toolbar>(R.id.toolbar)?.let {
                it.inflateMenu(R.menu.dialog_menu)
                // Right-to-left is forced whatever the device locale.
                ViewCompat.setLayoutDirection(it, ViewCompat.LAYOUT_DIRECTION_RTL)
                it.setOnMenuItemClickListener(this)
                it.setNavigationOnClickListener {
                    dialog?.cancel()
                }
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            // The add may be lost if the manager's state is already saved, and an
            // IllegalStateException goes to the crash reporter instead of propagating.
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            CrashReportFilter.reportCrash(Exception("Error in Showing Dialog ..... : ${e.message}", e))
        }
    }

    final override fun dismiss() {
        // Does nothing when the dialog has not been created yet.
        dialog?.dismiss()
    }

    override fun onDestroyView() {
        if (retainInstance)
            // With the instance retained, clearing the dismiss message keeps the dialog's teardown
            // on rotation from dismissing the retained fragment.
            dialog?.setDismissMessage(null)
        super.onDestroyView()
    }

}
