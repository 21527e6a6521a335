package params;

/** Base of the byte payloads (app/payload): it keeps whether the bytes are compressed. */
public abstract class Payload {

    public final boolean compressed;

    protected Payload(boolean compressed) {
        this.compressed = compressed;
    }
}
