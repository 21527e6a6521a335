/*
 * Adapter item wrapping an ad's secure data, typed ActionType.MY_AD_SECURE_ACTIVATION. It compares
 * by reference, not by content.
 */
package myad.adapter

import com.lorvotro.domain.entity.MyAdSecureDataObject
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

class MySecureActivationAction(val data: MyAdSecureDataObject) : AdapterItem {
    override fun getType() = ActionType.MY_AD_SECURE_ACTIVATION
}
