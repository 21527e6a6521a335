package zd

import com.lorvotro.domain.entity.drawer.DrawerItemType
import com.lorvotro.presentation.adapter.ActionType
import com.lorvotro.presentation.adapter.AdapterItem

/**
 * A click on one of the drawer's menu rows, naming the row's item.
 */
class MenuItemAction(val drawerItem: DrawerItemType) : AdapterItem {
    override fun getType(): ActionType = ActionType.DRAWER_MENU_ITEM
}
