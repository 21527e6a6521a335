/*
 * Combines separate province, city and district lookup results into one LocationObject when used
 * as an RxJava Function3, and when used as a ListenerSet event it forwards to a
 * DefaultAnalyticsCollector static picked by kind. The two roles share the owner and locationType
 * fields but read them as different types: apply casts owner to LocationRepositoryImpl, while
 * invoke casts it to AnalyticsListener.EventTime and passes locationType on unchanged. Any other
 * owner type makes the used method throw ClassCastException.
 */
package com.google.android.exoplayer2.analytics

import com.google.android.exoplayer2.util.ListenerSet
import com.lorvotro.core.common.data.db.entity.CityEntity
import com.lorvotro.core.common.data.db.entity.DistrictEntity
import com.lorvotro.core.common.data.db.entity.ProvinceEntity
import com.lorvotro.data.entity.mapper.toCityObject
import com.lorvotro.data.entity.mapper.toDistrictObject
import com.lorvotro.data.entity.mapper.toProvinceObject
import com.lorvotro.data.repository.LocationRepositoryImpl
import com.lorvotro.domain.entity.LocationObject
import io.reactivex.functions.Function3
import kotlin.Result

class LocationResultCombiner(
        val owner: Any,
        val locationType: Int,
        val kind: Int
) : Function3<Result<ProvinceEntity>, Result<CityEntity>, Result<DistrictEntity>, LocationObject>,
        ListenerSet.Event<AnalyticsListener> {

    override fun apply(
            provinceResult: Result<ProvinceEntity>,
            cityResult: Result<CityEntity>,
            districtResult: Result<DistrictEntity>
    ): LocationObject {
        (owner as LocationRepositoryImpl).run {
            // A failed lookup becomes null through getOrNull. A failed province gives a null
            // province, and a failed city gives a list holding one null element rather than an
            // empty list.
            return LocationObject(
                    provinceResult.getOrNull()?.toProvinceObject(),
                    arrayListOf(cityResult.getOrNull()?.toCityObject()),
                    // Whether the district is kept depends on the requesting location type
                    district = districtResult.getOrNull()?.let {
                        // Example: locationType 101 with showInPostListing false drops a district
                        // that was found. Types 102 and 104 test showInFilters instead, and any
                        // other type keeps the district.
                        when (locationType) {
                            101 -> {
                                if (it.showInPostListing) {
                                    it.toDistrictObject()
                                } else null
                            }
                            102, 104 -> {
                                if (it.showInFilters) {
                                    it.toDistrictObject()
                                } else null
                            }
                            else -> it.toDistrictObject()
                        }
                    }
            )
        }
    }

    /**
     * Kinds 0 to 4 each pick one collector method; every other kind falls through to A, with the
     * same three arguments.
     */
    override fun invoke(listener: AnalyticsListener) {
        when (kind) {
            0 -> DefaultAnalyticsCollector.o(owner as AnalyticsListener.EventTime, locationType, listener)
            1 -> DefaultAnalyticsCollector.f(owner as AnalyticsListener.EventTime, locationType, listener)
            2 -> DefaultAnalyticsCollector.r(owner as AnalyticsListener.EventTime, locationType, listener)
            3 -> DefaultAnalyticsCollector.V(owner as AnalyticsListener.EventTime, locationType, listener)
            4 -> DefaultAnalyticsCollector.m(owner as AnalyticsListener.EventTime, locationType, listener)
            else -> DefaultAnalyticsCollector.A(owner as AnalyticsListener.EventTime, locationType, listener)
        }
    }
}
