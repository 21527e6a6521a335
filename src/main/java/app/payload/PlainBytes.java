/*
 * The same wrapper as CompressedBytes, except that it passes false to Payload, and data holds the
 * result of BooleanIntMapper.copy.
 */
package app.payload;

import params.Payload;
import app.util3.BooleanIntMapper;

public final class PlainBytes extends Payload {
    public final byte[] data;
    public PlainBytes(byte[] bytes) {
        super(false);
        this.data = BooleanIntMapper.copy(bytes);
    }
}
