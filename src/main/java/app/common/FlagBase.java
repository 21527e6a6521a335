package app.common;

/** Base of the key and parameter holders (app/base, app/network): it keeps whether the holder is a private one. */
public abstract class FlagBase {

    public final boolean isPrivate;

    protected FlagBase(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }
}
