/*
 * One shared ChatAdapterConfig, a plain static field for Java callers.
 */
package chatconfig

object ChatAdapterDefaults {
    @JvmField
    val CONFIG = ChatAdapterConfig()
}
