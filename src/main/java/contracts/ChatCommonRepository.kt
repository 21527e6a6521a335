/*
 * Declares a single query, chatEnabled, whose result type is left as Any.
 */
package contracts


interface ChatCommonRepository {
    fun chatEnabled(): Any
}
