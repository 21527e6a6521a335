package app.location2;

import compose.ComposeHelper;
import location.LocationIdState;

/**
 * A LocationIdState variant that carries a single location id; equality, hashing and the text form
 * all derive from that id alone.
 */
public final class SetLocation extends LocationIdState {
  public final long locationId;

   public SetLocation(long locationId) {
    this.locationId = locationId;
  }

   @Override
  public boolean equals(Object object) {
    if (this == object) return true;

    if (!(object instanceof SetLocation)) return false;

    SetLocation other = (SetLocation) object;
     if (locationId != other.locationId) return false;
     return true;
  }

   @Override
  public int hashCode() {
    // Folds the high 32 bits into the low 32 before narrowing to int. For example, id (1L << 32) |
    // 1 becomes (1L << 32) ^ 1 = 1L << 32, which narrows to a hash of 0.
    return (int) (locationId ^ (locationId>>>32));
  }

   @Override
   public String toString() {
    StringBuilder builder = new StringBuilder("SetLocation(locationId=");
    return ComposeHelper.appendAndClose(')', locationId, builder);
  }
}
