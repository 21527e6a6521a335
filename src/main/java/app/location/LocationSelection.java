/*
 * Mutable holder for a chosen province, city and district; each field stays null until it is
 * assigned.
 */
package app.location;

import com.lorvotro.core.common.data.db.entity.CityEntity;
import com.lorvotro.core.common.data.db.entity.DistrictEntity;
import com.lorvotro.core.common.data.db.entity.ProvinceEntity;

public final class LocationSelection {
    public ProvinceEntity province;
    public CityEntity city;
    public DistrictEntity district;
}
