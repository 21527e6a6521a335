/*
 * Replaces any string containing @ with a asterisks; otherwise returns it unchanged.
 */
package com.microsoft.clarity.q

class w_2(@JvmField val a: Int) : (String) -> String {
    override fun invoke(it: String): String {
        return if (it.contains("@")) "*".repeat(a) else it
    }
}
