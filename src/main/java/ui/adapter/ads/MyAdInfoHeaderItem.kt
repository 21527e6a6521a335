/*
 * Wraps MyAdInfoHeaderObject data as an adapter item whose type is always MY_AD_INFO_HEADER.
 */
package ui.adapter.ads

import com.lorvotro.domain.entity.MyAdInfoHeaderObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class MyAdInfoHeaderItem(val headerData: MyAdInfoHeaderObject) :
    AdapterItem {

    override fun getType(): ActionType {
        return ActionType.MY_AD_INFO_HEADER
    }
}
