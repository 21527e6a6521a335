/*
 * Holds a token string paired with an image string; both are required.
 */
package app.error

data class Captcha (val token: String, val image: String)
