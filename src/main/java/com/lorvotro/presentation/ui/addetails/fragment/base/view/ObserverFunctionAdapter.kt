package com.lorvotro.presentation.ui.addetails.fragment.base.view

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to [function]; adapters wrapping the same function are equal.
 */
class ObserverFunctionAdapter(private val function: (t: Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate() = function

    override fun onChanged(t: Any?) {
        function(t)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter delegating to the same function,
     * whatever its concrete class.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) {
            return false
        }
        return function == other.getFunctionDelegate()
    }

    /**
     * Kept consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
}
