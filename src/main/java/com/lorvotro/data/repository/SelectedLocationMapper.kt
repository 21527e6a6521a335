package com.lorvotro.data.repository

import com.microsoft.clarity.m8.u
import com.microsoft.clarity.re.m0
import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.DistrictObject
import com.lorvotro.domain.entity.LocationObject
import com.lorvotro.domain.entity.ProvinceObject

object SelectedLocationMapper : (m0) -> LocationObject {

    override fun invoke(it: m0): LocationObject {
        // With zero or one entry in q, a single city is built from the top-level fields instead,
        // so an empty q still yields exactly one city.
        val cities = if (it.q.size <= 1) {
            arrayListOf(
                    CityObject(
                            it.d,
                            it.b_3,
                            it.e_3,
                            it.c,
                            false,
                            it.n,
                            it.p_2,
                            u.c(it.l),
                            u.c(it.m)
                )
            )
        } else {
            // Unlike the single-city branch, which fills coordinates from l and m through u.c,
            // cities mapped from q always get 0.0 for both.
            it.q.map { city ->
                CityObject(
                        city.a_4,
                        city.b_3,
                        city.d,
                        city.e_3,
                        city.f,
                        city.g,
                        city.j,
                        0.0,
                        0.0
                )
            }
        }

        return LocationObject(
                ProvinceObject(it.b_3, it.c, "", false),
                cities,
                it.r,
                DistrictObject(it.f_2, it.d, it.g)
        )
    }
}
