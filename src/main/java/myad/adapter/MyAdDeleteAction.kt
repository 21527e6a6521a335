package myad.adapter

import com.lorvotro.domain.entity.MyAdObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * Adapter item wrapping an ad, typed ActionType.MY_AD_DELETE. Unlike MyAdAction, it compares by
 * reference.
 */
class MyAdDeleteAction(val data: MyAdObject) : AdapterItem {
    override fun getType() = ActionType.MY_AD_DELETE
}
