/*
 * Wraps a byte array as a Payload built with the flag true, holding the result of
 * BooleanIntMapper.copy.
 */
package app.payload;

import params.Payload;
import app.util3.BooleanIntMapper;

public final class CompressedBytes extends Payload {
    public final byte[] data;
    public CompressedBytes(byte[] bytes) {
        super(true);
        this.data = BooleanIntMapper.copy(bytes);
    }
}
