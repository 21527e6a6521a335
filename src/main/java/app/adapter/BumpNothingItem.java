/*
 * An AdapterItem with no state whose getType always reports ActionType.BUMP_NOTHING_ITEM_SELECTED.
 */
package app.adapter;

import com.lorvotro.presentation.adapter.ActionType;
import com.lorvotro.presentation.adapter.AdapterItem;

public final class BumpNothingItem implements AdapterItem {
  @Override
  public ActionType getType() {
    return ActionType.BUMP_NOTHING_ITEM_SELECTED;
  }
}
