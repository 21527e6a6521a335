package app.common;

/** A parameter holder that is private or public (app/network's requests). */
public abstract class FlaggedBase extends FlagBase {

    protected FlaggedBase(boolean isPrivate) {
        super(isPrivate);
    }
}
