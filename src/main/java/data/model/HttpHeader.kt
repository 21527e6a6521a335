/*
 * Holds one HTTP header as a name and value pair; equal when both match.
 */
package data.model

data class HttpHeader(val name: String, val value: String)
