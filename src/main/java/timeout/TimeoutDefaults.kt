package timeout

/**
 * Connect, read and write timeout of the API client, in seconds.
 */
object TimeoutDefaults {
    private const val DEFAULT_TIMEOUT_SECONDS = 30L

    @JvmStatic
    fun defaultTimeout(): Long = DEFAULT_TIMEOUT_SECONDS
}
