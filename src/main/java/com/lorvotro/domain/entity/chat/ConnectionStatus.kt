/*
 * Three connection states, each a plain enum constant without extra data.
 */
package com.lorvotro.domain.entity.chat

enum class ConnectionStatus {
    Connecting,
    Connected,
    NotConnected;
}
