package pendingMessages

/**
 * The host whose upkeep HostDbCallable runs under its lock: while it has an application it is
 * trimmed, and rebuilt when it asks for it, which resets its counter.
 */
abstract class ChartHost {
    @JvmField
    var application: Any? = null

    @JvmField
    var connectionStatusSubject: Int = 0

    abstract fun trim()

    abstract fun needsRebuild(): Boolean

    abstract fun rebuild()
}
