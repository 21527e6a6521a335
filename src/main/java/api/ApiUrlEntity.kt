/*
 * Holds a URL, the isDotIr flag and an optional username and password.
 */
package api

data class ApiUrlEntity(val url: String, val isDotIr: Boolean, val username: String?, val password: String?)
