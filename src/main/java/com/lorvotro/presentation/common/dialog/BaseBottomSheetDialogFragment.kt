/*
 * Base bottom sheet for Dagger-injected dialogs. onAttach injects the fragment first,
 * onCreateDialog builds a BottomSheetDialog with the fixed theme from getTheme, and show adds the
 * fragment in a transaction that tolerates state loss.
 */
package com.lorvotro.presentation.common.dialog

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.lorvotro.analytics.log.CrashReportFilter
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.showCustomToast
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import android.app.Dialog
import javax.inject.Inject

open class BaseBottomSheetDialogFragment : BottomSheetDialogFragment(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    fun showToast(message: String) {
        context?.showCustomToast(message)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before the
        // superclass's attach handling runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The theme getter calls the getTheme override below, so subclasses get the rounded-corner
        // style unless they override getTheme.
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            // Committing with state loss lets the sheet be added even after the host has saved its
            // state, and any IllegalStateException that still occurs is reported instead of
            // crashing.
            ft.commitAllowingStateLoss()

        } catch (ex: IllegalStateException) {
            CrashReportFilter.reportCrash(Exception("Error in Showing Dialog ..... : ${ex.message}", ex))
        }
    }

    override fun getTheme(): Int = R.style.SolidRoundedCornerBottomSheetDialogTheme
}
