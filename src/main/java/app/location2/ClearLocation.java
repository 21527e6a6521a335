package app.location2;

import location.LocationIdState;

/**
 * A field-less LocationIdState variant with one shared INSTANCE for callers to use.
 */
public final class ClearLocation extends LocationIdState {
  public final static ClearLocation INSTANCE = new ClearLocation();
}
