/*
 * Holds an empty lambda that does nothing when invoked, and being private it is visible only in
 * this file.
 */
package com.lorvotro.trumpetds.ui.button

private val FilledButtonOnClick = {}
