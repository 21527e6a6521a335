/*
 * Declares an abstract class with no members or behavior.
 */
package com.lorvotro.trumpetds.ui.modal;

public abstract class ModalBase {
}
