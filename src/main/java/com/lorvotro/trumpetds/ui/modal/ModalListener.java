/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.lorvotro.trumpetds.ui.modal;

public interface ModalListener {
}
