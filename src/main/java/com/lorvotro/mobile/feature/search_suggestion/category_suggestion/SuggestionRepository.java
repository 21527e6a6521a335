package com.lorvotro.mobile.feature.search_suggestion.category_suggestion;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.items.logic.CategoryModel;
import com.lorvotro.mobile.items.logic.CategoryModelDao;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds categories whose title contains the key in the stored category table (greenDAO), each
 * with its parents, then an END marker. A non-zero level1 or level2 keeps only that category's
 * descendants. includeRemote would add the server's category suggestions: the Kotlin ApiService
 * that serves them is not yet built for the injector, so only stored categories are found.
 */
public final class SuggestionRepository {

    private static SuggestionRepository instance;

    public static synchronized SuggestionRepository getInstance() {
        if (instance == null) {
            instance = new SuggestionRepository();
        }
        return instance;
    }

    public Flowable<CategorySuggestionModel> search(String key, long level1, long level2, boolean includeRemote) {
        return Flowable.fromCallable(() -> find(key, level2 != 0 ? level2 : level1))
                .flatMapIterable(items -> items)
                .concatWith(Flowable.just(new CategorySuggestionModel(SuggestionLevel.END, null, null, null, 0)))
                .subscribeOn(Schedulers.io());
    }

    private List<CategorySuggestionModel> find(String key, long ancestorId) {
        CategoryModelDao dao = Lorvotro.getDaoSession().getCategoryModelDao();
        List<CategorySuggestionModel> result = new ArrayList<>();
        for (CategoryModel category : dao.queryBuilder().where(CategoryModelDao.Properties.CategoryTitle.like("%" + key + "%")).list()) {
            // The path runs root first: [level1, level2, level3].
            List<CategoryModel> path = new ArrayList<>();
            boolean underAncestor = ancestorId == 0;
            for (CategoryModel c = category; c != null && path.size() < 3; ) {
                path.add(0, c);
                Long parent = c.getParentID() != null ? c.getParentID() : c.getBrandParentID();
                c = parent == null ? null : dao.load(parent);
                underAncestor |= c != null && c.getCategoryID() == ancestorId;
            }
            if (underAncestor) {
                result.add(new CategorySuggestionModel(SuggestionLevel.values()[path.size() - 1], path.get(0),
                        path.size() > 1 ? path.get(1) : null, path.size() > 2 ? path.get(2) : null,
                        R.drawable.ic_search_grey_24dp));
            }
        }
        return result;
    }
}
