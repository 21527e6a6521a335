package com.lorvotro.presentation.common.extension

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 *
 * An observer that passes values to [function]. It is equal to any other function-backed
 * observer that wraps the same function.
 *
 */
class FunctionObserver<T>(private val function: (T) -> Unit, private val kind: Int) : Observer<T>, FunctionAdapter {
    /**
     * Equality follows the wrapped function, so any wrapper of the same lambda matches this one,
     * for example in removeObserver.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.function == other.getFunctionDelegate()
        }

        return false
    }

    override fun getFunctionDelegate(): Function<*> {
        return this.function
    }

    override fun onChanged(value: T) {
        this.function(value)
    }

    /**
     * Hashes the function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return this.function.hashCode()
    }
}
