package com.lorvotro.postlisting.data.datasource.local;

import app.attributes.AttributeDetailsData;
import app.config.AttributeOptionData;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlinx.coroutines.flow.Flow;
import postlisting.request.PostAdRequest;

/**
 * The on-device side of the post-listing flow: category attributes from the database and the
 * draft in preferences.
 */
public interface PostAdLocalDataSource {
    Flow<List<AttributeDetailsData>> getAttributes(long categoryId);

    Map<Long, List<AttributeOptionData>> getAttributeOptions(List<Long> attributeIds);

    Flow<PostAdRequest> loadDraft();

    Flow<Unit> saveDraft(PostAdRequest draft);

    Flow<Unit> removeDraft();
}
