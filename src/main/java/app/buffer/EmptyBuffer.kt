/*
 * Wraps an array; only the shared EMPTY instance, holding zero elements, exists.
 */
package app.buffer

class EmptyBuffer private constructor(var buffer: Array<Any?>) {

    companion object {

        val EMPTY: EmptyBuffer = EmptyBuffer(arrayOfNulls(0))

    }

}
