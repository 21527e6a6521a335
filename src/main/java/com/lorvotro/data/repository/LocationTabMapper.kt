/*
 * Converts a LocationTab into a LocationTabObject by copying five fields one to one.
 */
package com.lorvotro.data.repository

import com.microsoft.clarity.re.LocationTab
import com.lorvotro.domain.entity.serp.LocationTabObject

internal object LocationTabMapper : (LocationTab) -> LocationTabObject {

    override fun invoke(it: LocationTab): LocationTabObject {
        // The arguments are positional, so their order must match the LocationTabObject
        // constructor.
        return LocationTabObject(it.id, it.parentId, it.type, it.title, it.subtitle)
    }

}
