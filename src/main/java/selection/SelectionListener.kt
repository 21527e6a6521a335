/*
 * A location picker calls these on its host to go one level deeper (city, then district) or to
 * finish with one id, two ids, or two ids plus a list.
 */
package selection

import com.lorvotro.domain.entity.CityObject
import com.lorvotro.domain.entity.ProvinceObject

/** The location pickers' moves to their host (LocationSelectActivity implements them). */
interface SelectionListener {

    fun openCitySelect(parent: ProvinceObject?)

    fun openDistrictSelect(object1: Int, province: ProvinceObject?, city: CityObject?)

    fun finishWithSingle(id: Long?)

    fun finishWithList(object1: Long?, object2: Long?, list: Array<Long>?)

    fun finishWithResult(object1: Long?, object2: Long?)

    fun onMultipleSelected(object1: Long?, object2: Long?, id: Long?)
}
