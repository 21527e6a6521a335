package app.common;

/** A parameter holder that also carries the name of what it belongs to (app/network's named requests). */
public abstract class NamedFlaggedBase extends FlaggedBase {

    public final String name;

    protected NamedFlaggedBase(boolean isPrivate, String name) {
        super(isPrivate);
        this.name = name;
    }
}
