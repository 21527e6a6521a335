package com.lorvotro.presentation.ui.lormedor.batchapply.viewmodel

/**
 * The state of one batch request as the batch-apply screen reads it: success or not, still
 * loading, and the loaded data or the error.
 */
class Resource<T>(val success: Boolean, val loading: Boolean, val data: T? = null, val error: Throwable? = null) {
    companion object {
        fun <T> success(data: T) = Resource(true, false, data)
    }
}
