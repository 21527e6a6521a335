/*
 * Formats a map entry as key=value; a null value prints as null.
 */
package com.lorvotro.analytics.base

internal object LogEntryFormatter : Function1<Map.Entry<String, *>, CharSequence> {
    override fun invoke(it: Map.Entry<String, *>): CharSequence {
        return it.key + "=" + it.value.toString()
    }
}
