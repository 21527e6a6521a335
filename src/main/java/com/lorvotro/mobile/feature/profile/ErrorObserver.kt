/*
 * Passes each error from the presenter's LiveData to the fragment's showError; a null value
 * throws.
 */
package com.lorvotro.mobile.feature.profile

import android.arch.lifecycle.Observer

import com.lorvotro.mobile.network.RetrofitException

class ErrorObserver(private val fragment: ProfileFragment) : Observer<RetrofitException> {

    override fun onChanged(error: RetrofitException?) {
        fragment.showError(error!!)
    }
}
