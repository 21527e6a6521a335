package util

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/**
 * True for a text with at least one character; a true answer also tells the compiler the text is
 * not null.
 */
@OptIn(ExperimentalContracts::class)
fun CharSequence?.isNotNullOrEmpty(): Boolean {
    contract { returns(true) implies (this@isNotNullOrEmpty != null) }
    return !isNullOrEmpty()
}
