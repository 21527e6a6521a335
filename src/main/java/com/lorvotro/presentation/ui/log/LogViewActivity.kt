/*
 * Shows a log viewer screen: the activity sets its layout, then puts a LogViewFragment into the
 * fragment container, using the shared add-with-animation extension.
 */
package com.lorvotro.presentation.ui.log

import android.os.Bundle
import com.lorvotro.presentation.R
import com.lorvotro.presentation.common.extension.addFragmentWithAnimation
import com.lorvotro.presentation.ui.log.fragment.view.LogViewFragment
import ui.BaseActivity

class LogViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_log_view)

        // Only a fresh start adds the fragment; after re-creation the fragment manager restores
        // the earlier one, so adding again would stack a duplicate.
        if (savedInstanceState == null) {
            val logViewFragment = LogViewFragment()
            supportFragmentManager.addFragmentWithAnimation(
                R.id.fragmentContainer,
                logViewFragment
            )
        }
    }
}
