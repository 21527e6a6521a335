package com.lorvotro.presentation.ui.debug

import android.os.Bundle
import com.lorvotro.presentation.R
import dagger.android.support.DaggerAppCompatActivity

/**
 * Holds DebugFragment (layout/activity_debug); the graph injects it through DebugActivityModule.
 */
class DebugActivity : DaggerAppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)
    }
}
