package com.lorvotro.mobile.activities.saveSearchList.components;

import com.lorvotro.mobile.items.mv3.SaveSearchDto;

/**
 * What the saved-search list reports to its screen: the next page wanted, a row's delete button,
 * a row tapped.
 */
public interface SaveSearchListener {

    void onLoadMore();

    void onDeleteClick(SaveSearchDto item, int position);

    void onItemClick(SaveSearchDto item);
}
