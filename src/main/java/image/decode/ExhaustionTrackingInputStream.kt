/*
 * Passes reads, skip and close through to the wrapped stream, but available() reports a large
 * fixed count rather than asking the delegate. Once any read overload returns -1, the count drops
 * to 0 and stays there. Callers can poll available() to tell whether the wrapped stream has been
 * read to its end; skip never changes the count.
 */
package image.decode

import java.io.InputStream

internal class ExhaustionTrackingInputStream(private val delegate: InputStream)
    : InputStream() {

    // Reported as available until the delegate hits the end of the stream.
    @Volatile
    private var remaining: Int = 1024*1024*1024

    override fun available(): Int {
        return remaining
    }

    override fun close() {
        delegate.close()
    }

    override fun read(): Int {
        val result = delegate.read()
        if (result == -1) {
            remaining = 0
        }
        return result
    }

    override fun read(b: ByteArray): Int {
        val result = delegate.read(b)
        if (result == -1) {
            remaining = 0
        }
        return result
    }

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        val result = delegate.read(b, off, len)
        if (result == -1) {
            remaining = 0
        }
        return result
    }

    override fun skip(n: Long): Long {
        return delegate.skip(n)
    }
}
