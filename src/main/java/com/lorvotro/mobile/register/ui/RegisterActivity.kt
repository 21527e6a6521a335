/*
 * Displays the registration screen: onCreate inflates activity_register, and layoutId gives
 * BaseActivity the registerHostFragment view id.
 */
package com.lorvotro.mobile.register.ui

import android.os.Bundle
import com.lorvotro.mobile.R
import com.lorvotro.mobile.base.BaseActivity

class RegisterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
    }

    override val layoutId: Int
        get() = R.id.registerHostFragment
}
