/*
 * Identity mapping that passes the history toggle through unchanged.
 */
package com.lorvotro.data.network.chat

private object ChatHistoryToggle : (Boolean) -> Boolean {
    override fun invoke(historyToggle: Boolean) = historyToggle
}
