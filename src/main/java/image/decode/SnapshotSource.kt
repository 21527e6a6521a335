package image.decode

import okio.Buffer
import okio.ForwardingSource
import okio.Source
import resource.Resource

internal class SnapshotSource : ForwardingSource {

    /**
     * Fixed at construction; it decides how read and close behave and what state holds.
     */
    private val mode: Int
    var state: Any? = null

    // Mode 0: remembers the exception thrown by a failed read in state.
    constructor(source: Source) : super(source) {
        mode = 0
    }

    // Mode 1: closes the given resource together with this source.
    constructor(source: Source, state: Resource) : super(source) {
        mode = 1
        this.state = state
    }

    override fun close() {
        when (mode) {
            0 -> super.close()
            1 -> {
                (state as Resource).close()
                super.close()
            }
        }
    }

    override fun read(sink: Buffer, byteCount: Long): Long = when (mode) {
        0 -> try {
            super.read(sink, byteCount)
        } catch (e: Exception) {
            // The exception is rethrown after recording, so callers still see the failure.
            state = e
            throw e
        }
        else -> super.read(sink, byteCount)
    }
}
