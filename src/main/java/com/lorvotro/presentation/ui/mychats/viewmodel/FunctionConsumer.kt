/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so it can be passed where a
 * subscribe callback is expected. The index picks a branch in accept, but every branch makes the
 * same call, including the else for indices outside 0 to 28: the value goes straight to the
 * function. The index therefore changes nothing about what accept does.
 */
package com.lorvotro.presentation.ui.mychats.viewmodel

import io.reactivex.functions.Consumer

/**
 * function is stored with a star-projected parameter type, so accept has to cast it before calling
 * it with a value.
 */
class FunctionConsumer(val function: Function1<*, Unit>, val index: Int) : Consumer<Any> {

    /**
     * Because generic parameters are erased, the cast to Function1<Any?, Unit> cannot fail at
     * runtime, and the null path of the safe call is never taken for a declared Function1. If
     * value has the wrong type for the wrapped function, the ClassCastException surfaces inside
     * that function's invocation instead.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        // For example, index 28 matches CHAT_SUBSCRIPTION_UPDATE and index 99 falls to else, yet
        // both invoke function(value) with the same argument. A null value is passed through
        // unchanged.
        when (index) {
            ALL_SUCCESS -> (function as? Function1<Any?, Unit>)?.invoke(value)
            ALL_ERROR -> (function as? Function1<Any?, Unit>)?.invoke(value)
            LOAD_NOTIFICATION_SUCCESS -> (function as? Function1<Any?, Unit>)?.invoke(value)
            LOAD_NOTIFICATION_ERROR -> (function as? Function1<Any?, Unit>)?.invoke(value)
            REFRESH_NOTIFICATION_SUCCESS -> (function as? Function1<Any?, Unit>)?.invoke(value)
            REFRESH_NOTIFICATION_ERROR -> (function as? Function1<Any?, Unit>)?.invoke(value)
            LOAD_CHAT_INBOX_SUCCESS -> (function as? Function1<Any?, Unit>)?.invoke(value)
            LOAD_CHAT_INBOX_ERROR -> (function as? Function1<Any?, Unit>)?.invoke(value)
            REFRESH_CHAT_INBOX_SUCCESS -> (function as? Function1<Any?, Unit>)?.invoke(value)
            REFRESH_CHAT_INBOX_ERROR -> (function as? Function1<Any?, Unit>)?.invoke(value)
            LOAD_ARCHIVE_INBOX_SUCCESS -> (function as? Function1<Any?, Unit>)?.invoke(value)
            LOAD_ARCHIVE_INBOX_ERROR -> (function as? Function1<Any?, Unit>)?.invoke(value)
            REFRESH_ARCHIVE_INBOX_SUCCESS -> (function as? Function1<Any?, Unit>)?.invoke(value)
            REFRESH_ARCHIVE_INBOX_ERROR -> (function as? Function1<Any?, Unit>)?.invoke(value)
            ARCHIVE_SUCCESS -> (function as? Function1<Any?, Unit>)?.invoke(value)
            ARCHIVE_ERROR -> (function as? Function1<Any?, Unit>)?.invoke(value)
            UNARCHIVE_SUCCESS -> (function as? Function1<Any?, Unit>)?.invoke(value)
            UNARCHIVE_ERROR -> (function as? Function1<Any?, Unit>)?.invoke(value)
            DELETE_SUCCESS -> (function as? Function1<Any?, Unit>)?.invoke(value)
            DELETE_ERROR -> (function as? Function1<Any?, Unit>)?.invoke(value)
            MARK_AS_READ_SUCCESS -> (function as? Function1<Any?, Unit>)?.invoke(value)
            MARK_AS_READ_ERROR -> (function as? Function1<Any?, Unit>)?.invoke(value)
            UPDATE_NOTIFICATION_SUCCESS -> (function as? Function1<Any?, Unit>)?.invoke(value)
            UPDATE_NOTIFICATION_ERROR -> (function as? Function1<Any?, Unit>)?.invoke(value)
            DISABLE_CHAT -> (function as? Function1<Any?, Unit>)?.invoke(value)
            ENABLE_CHAT -> (function as? Function1<Any?, Unit>)?.invoke(value)
            CHAT_UNLOCKED -> (function as? Function1<Any?, Unit>)?.invoke(value)
            DISPLAY_WARNING -> (function as? Function1<Any?, Unit>)?.invoke(value)
            CHAT_SUBSCRIPTION_UPDATE -> (function as? Function1<Any?, Unit>)?.invoke(value)
            else -> (function as? Function1<Any?, Unit>)?.invoke(value)
        }
    }

    /**
     * These constants are private and serve only as when labels in accept. They run consecutively
     * from 0 to 28, as success/error pairs up to 23 and then single events.
     */
    companion object {
        private const val ALL_SUCCESS = 0
        private const val ALL_ERROR = 1
        private const val LOAD_NOTIFICATION_SUCCESS = 2
        private const val LOAD_NOTIFICATION_ERROR = 3
        private const val REFRESH_NOTIFICATION_SUCCESS = 4
        private const val REFRESH_NOTIFICATION_ERROR = 5
        private const val LOAD_CHAT_INBOX_SUCCESS = 6
        private const val LOAD_CHAT_INBOX_ERROR = 7
        private const val REFRESH_CHAT_INBOX_SUCCESS = 8
        private const val REFRESH_CHAT_INBOX_ERROR = 9
        private const val LOAD_ARCHIVE_INBOX_SUCCESS = 10
        private const val LOAD_ARCHIVE_INBOX_ERROR = 11
        private const val REFRESH_ARCHIVE_INBOX_SUCCESS = 12
        private const val REFRESH_ARCHIVE_INBOX_ERROR = 13
        private const val ARCHIVE_SUCCESS = 14
        private const val ARCHIVE_ERROR = 15
        private const val UNARCHIVE_SUCCESS = 16
        private const val UNARCHIVE_ERROR = 17
        private const val DELETE_SUCCESS = 18
        private const val DELETE_ERROR = 19
        private const val MARK_AS_READ_SUCCESS = 20
        private const val MARK_AS_READ_ERROR = 21
        private const val UPDATE_NOTIFICATION_SUCCESS = 22
        private const val UPDATE_NOTIFICATION_ERROR = 23
        private const val DISABLE_CHAT = 24
        private const val ENABLE_CHAT = 25
        private const val CHAT_UNLOCKED = 26
        private const val DISPLAY_WARNING = 27
        private const val CHAT_SUBSCRIPTION_UPDATE = 28
    }
}
