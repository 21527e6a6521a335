/*
 * Declares the saved-search operations; the first four calls return RxJava Singles, while the two
 * lookups at the end return plain Strings synchronously.
 */
package com.lorvotro.data.datasource.savedsearch;

import com.lorvotro.data.entity.model.remote.savedsearch.NewSaveSearch;
import com.lorvotro.data.entity.model.remote.savedsearch.SavedSearch;
import com.lorvotro.domain.entity.savedsearch.DeleteSaveSearchResponseObject;
import com.lorvotro.domain.entity.savedsearch.SavedSearchNotifyStatus;

import java.util.List;

import io.reactivex.Single;

/**
 * The user's saved searches: save one, page through them, and name their locations and categories.
 */
public interface SavedSearchDataSourceContract {
    Single<NewSaveSearch.Response> save(String searchQuery, SavedSearchNotifyStatus notify);

    /**
     * Neither loadMore nor refresh takes a page argument, so the implementation has to keep the
     * paging position between calls.
     */
    Single<List<SavedSearch>> loadMore();

    Single<List<SavedSearch>> refresh();

    Single<DeleteSaveSearchResponseObject> delete(String id);

    String getLocationName(Long locationId, Long locationType);

    String getCategoryTitlePath(Long categoryId);
}
