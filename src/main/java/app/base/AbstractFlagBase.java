/*
 * Fixes the FlagBase constructor flag to false for every subclass.
 */
package app.base;

import app.common.FlagBase;

public abstract class AbstractFlagBase extends FlagBase {

    protected AbstractFlagBase() {
        super(false);
    }
}
