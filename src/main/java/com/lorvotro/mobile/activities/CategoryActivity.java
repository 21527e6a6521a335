/*
 * Lets the user pick a category from a tree, one level at a time or through search suggestions,
 * and returns the choice as JSON in the result intent. Loading starts in onCreate; once the
 * prefetcher's state reaches READY or ERROR, the top level is requested from the repository. Lists
 * arrive through setCategories and setCategoryList. categoryStack holds the path picked so far,
 * and toFilterCategory empties it into a chain of parent categories when a result is built. The
 * TYPE extra and the SHOW_ALL flag decide whether a tap or a suggestion ends the screen or opens
 * the next level.
 */
package com.lorvotro.mobile.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.navigation.ScreenUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.google.gson.Gson;
import com.lorvotro.mobile.R;
import com.lorvotro.mobile.adapters.CategoryAdapter;
import com.lorvotro.mobile.adapters.CategoryClickListener;
import com.lorvotro.mobile.components.ListDividerDecoration;
import com.lorvotro.mobile.components.layoutmanagers.LinearLayoutManager;
import com.lorvotro.mobile.di.Injector;
import com.lorvotro.mobile.feature.staticdata.CategoryPrefetcher;
import com.lorvotro.mobile.feature.staticdata.LoadState;
import com.lorvotro.mobile.feature.search_suggestion.category_suggestion.CategorySuggestionArrayAdapter;
import com.lorvotro.mobile.feature.search_suggestion.category_suggestion.CategorySuggestionModel;
import com.lorvotro.mobile.feature.search_suggestion.category_suggestion.SuggestionLevel;
import com.lorvotro.mobile.views.CategoryListView;
import com.lorvotro.mobile.items.CategoryItem;
import com.lorvotro.mobile.items.SortOptionsItem;
import com.lorvotro.mobile.items.logic.CategoryModel;
import com.lorvotro.mobile.items.logic.SortOptionCategoryModel;
import com.lorvotro.mobile.items.mv3.FilterItem;
import com.lorvotro.mobile.repository.CategoryRepository;
import com.lorvotro.mobile.log.Logger;
import com.lorvotro.mobile.log.LoggerFactory;
import com.lorvotro.mobile.tools.ScreenTracker;
import com.lorvotro.mobile.utils.AnalyticsTracker;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import javax.inject.Inject;

public class CategoryActivity extends ListActivity implements CategoryClickListener,
                                                              CategoryListView {
    /**
     * Injected, together with analytics, by the inject call in onCreate; both stay null before it
     * runs.
     */
    @Inject
    CategoryPrefetcher         viewModel;
    private static final Logger logger = LoggerFactory.getLogger(CategoryActivity.class);
    private CategoryAdapter adapter;
    /**
     * Path of chosen items with the most recent on top: taps push, back pops, and a suggestion
     * click rebuilds it from the suggestion's levels.
     */
    private Stack<CategoryItem>               categoryStack;
    private boolean                           showAll;
    private CategoryRepository                categoryManager;
    /**
     * Full tree kept for depth and branch lookups. It stays null until setCategories runs; in that
     * case findCategoryDepth gives 0 and findCategoryBranch gives null.
     */
    private List<CategoryItem>                categories;
    private CategorySuggestionArrayAdapter    suggestionAdapter;
    private io.reactivex.disposables.CompositeDisposable                disposables;
    /**
     * Last keyword searched, so an unchanged keyword does not search again; empty text resets it.
     */
    private String                            lastKeyword;
    @BindView(R.id.search_text)
    public AppCompatAutoCompleteTextView autoCompleteSearch;
    /**
     * Mode from the TYPE extra, 0 when absent; the values 1, 4 and 5 change how taps and
     * suggestions finish.
     */
    private int type;
    @Inject
    AnalyticsTracker analytics;

    /**
     * Builds the launch intent; onCreate reads the same SHOW_ALL and TYPE keys back.
     */
    public static android.content.Intent createIntent(Context context, boolean showAll, int type) {
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra("SHOW_ALL", showAll);
        intent.putExtra("TYPE", type);
        return intent;
    }

    /**
     * The stack and disposables exist from construction, before any lifecycle callback uses them.
     */
    public CategoryActivity() {
        categoryStack = new Stack<>();
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    protected void onPause() {
        analytics.trackScreenPause("Category");
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before the viewModel subscription below and before onPause uses
        // analytics.
        Injector.getInstance().getComponent().inject(this);
        // Binding fills autoCompleteSearch, which is used further down.
        ButterKnife.bind(this);
        showAll = getIntent().getBooleanExtra("SHOW_ALL", false);
        type = getIntent().getIntExtra("TYPE", 0);
        adapter = new CategoryAdapter(this, this, showAll);
        mList.setLayoutManager(new LinearLayoutManager(this));
        ListDividerDecoration decor = new ListDividerDecoration(this);
        mList.addItemDecoration(decor);
        // The repository has to exist first, because loadCategories calls into it.
        categoryManager = new CategoryRepository(showAll, this);
        loadCategories();
        // State changes arrive on the main thread; the subscription is released by
        // disposables.clear() in onDestroy.
        disposables.add(viewModel.stateChanges()
                               .observeOn(AndroidSchedulers.mainThread())
                               .subscribe(state -> onScreenStateChanged
                                 (state), error -> logError(error)));
        List<CategorySuggestionModel> items = new ArrayList<>();
        // Starts empty; the third argument is true for every type except 4.
        suggestionAdapter = new CategorySuggestionArrayAdapter(this, items, type != 4);
        autoCompleteSearch.setAdapter(suggestionAdapter);
        autoCompleteSearch.setOnItemClickListener((av, v, position, id) -> onSuggestionClick(av, v,
          position, id));
        ScreenTracker.trackScreen("categorySelectPage");
    }

    /** Reads the category tree for the picker's lookups; the table's state then shows the top level. */
    private void loadCategories() {
        showLoading();
        categoryManager.loadCategoryTree();
    }

    private void onScreenStateChanged(LoadState state) throws Exception {
        // ERROR ends loading the same way as READY, so the top level (id 0, no title) is requested
        // either way.
        if(state == LoadState.READY || state == LoadState.ERROR) {
            hideLoading();
            selectCategory(0L, null);
        }
    }

    private static void logError(Throwable error) throws Exception {
        logger.e("Cannot reach here: " + error.getMessage());
    }

    @Override
    public final void setCategoryList(List list) {
        adapter.setItems(list);
    }

    /**
     * Clears the search box and asks the repository for the level under id; 0 with a null title is
     * how the top level is requested here. Clearing the text also resets lastKeyword through
     * onSearchKeywordChanged.
     */
    private void selectCategory(long id, String title) {
        autoCompleteSearch.setText("");
        categoryManager.loadCategories(this, id, title);
    }

    /**
     * Same as selectCategory, but passes the screen's type on to the repository.
     */
    private void selectCategoryWithType(long id, String title, int type) {
        autoCompleteSearch.setText("");
        categoryManager.loadCategories(this, id, title, type);
    }

    /**
     * Taps are ignored while loading. Type 5 always finishes with the tapped item. Otherwise, row
     * 0 with showAll finishes with its parent category's id and title. Any other row opens its
     * next level, unless the model is missing, has no children, or showAll is on and the item lies
     * at depth 2 or deeper.
     */
    @Override
    public final void onItemClick(int position) {
        if(isLoading()) {
            return;
        }
        CategoryItem item = adapter.getItem(position);
        // Pushed before deciding, because finishWithResult pops this top entry before chaining the
        // rest as parents.
        categoryStack.push(item);
        if(type != 5) {
            if(position == 0 && showAll) {
                CategoryModel parent = categoryManager.getCategory((long) item.getParentId()
                                                                    .intValue());
                if(parent != null) {
                    List<SortOptionCategoryModel> options = parent.getSortOptions();
                    if(!ScreenUtils.a(options)) {
                        item.setOption(new SortOptionsItem(options, parent.getDefaultSortOptionID()));
                    }
                }
                if(parent != null) {
                    item.setId((int) parent.getCategoryID());
                    item.setTitle(parent.getCategoryTitle());
                }
                finishWithResult(item, null);
            } else {
                CategoryModel model = categoryManager.getCategory((long) item.getId()
                                                                   .intValue());
                int pos = findCategoryDepth(item.getId().intValue(), categories);
                if(model != null) {
                    List<SortOptionCategoryModel> options = model.getSortOptions();
                    if(!ScreenUtils.a(options)) {
                        item.setOption(new SortOptionsItem(options, model.getDefaultSortOptionID()));
                    }
                }
                // For types 1 and 4, a model for which ScreenUtils.a(model.getBrands()) is false
                // ends the screen with a new item built from the model, not the tapped row.
                if((type == 1 || type == 4) && model != null && !ScreenUtils.a(model.getBrands())) {
                    this.finishWithResult(new CategoryItem(model), null);
                } else if(model == null || model.getChildren() == null || model.getChildren()
                                                              .size() <= 0 || showAll && pos >=
                  2) {
                    // Example: with showAll on, an item found among the children of a top-level
                    // entry has depth 2 and finishes here even if it has children of its own.
                    this.finishWithResult(item, null);
                } else {
                    // Otherwise the next level is loaded with the model's own id and title, and
                    // the pushed item stays on the stack as part of the path.
                    long id = model.getCategoryID();
                    selectCategoryWithType(id, model.getCategoryTitle(), type);
                }
            }
        } else {
            finishWithResult(item, null);
        }
    }

    /**
     * Checks every item of a level before descending, and returns 1 for a match in items plus one
     * per level below. 0 means not found, a null list or an id of 0. Example: an id among the
     * grandchildren of the top list gives 3.
     */
    private static int findCategoryDepth(int targetId, List<CategoryItem> items) {
        if(items != null && targetId != 0) {
            for(CategoryItem item : items) {
                if(item.getId()
                       .equals(Integer.valueOf(targetId))) {
                    return 1;
                }
            }
            for(CategoryItem item : items) {
                int depth = findCategoryDepth(targetId, item.getChildren());
                if(depth != 0) {
                    return depth + 1;
                }
            }
        }
        return 0;
    }

    /**
     * CATEGORY_ITEM always carries the category with its parent chain. CATEGORY_ITEMs is added
     * only when the item has brands, and BRAND_ITEM only when brandItem is given; both are Gson
     * JSON of a whole CategoryItem.
     */
    private void finishWithResult(@NonNull CategoryItem item, @Nullable CategoryItem brandItem) {
        Intent intent = new Intent();
        FilterItem.Category filterCategory = toFilterCategory(item);
        intent.putExtra("CATEGORY_ITEM", filterCategory.toJson());
        if(item.getBrands() != null && item.getBrands()
                                          .size() > 0) {
            Gson gson = new Gson();
            intent.putExtra("CATEGORY_ITEMs", gson.toJson(item, CategoryItem.class));
        }
        if(brandItem != null) {
            Gson gson = new Gson();
            intent.putExtra("BRAND_ITEM", gson.toJson(brandItem, CategoryItem.class));
        }
        setResult(RESULT_OK, intent);
        close();
    }

    /**
     * Drops the stack's top entry, the one just picked, then hangs each remaining entry on as the
     * next parent, nearest first, leaving the stack empty. Example: stack A, B, C with C on top
     * and item C gives C with parent B, whose parent is A.
     */
    private FilterItem.Category toFilterCategory(@NonNull CategoryItem item) {
        if(!categoryStack.isEmpty()) {
            categoryStack.pop();
        }
        FilterItem.Category root = new FilterItem.Category(item);
        FilterItem.Category tempResult = root;
        for(; !categoryStack.isEmpty(); tempResult = tempResult.getParent()) {
            tempResult.setParent(new FilterItem.Category(categoryStack.pop()));
        }
        return root;
    }

    /**
     * Pops one path entry, then reloads the list that contains the current parent: the children of
     * that category's own parent if it has one, else the top level. When the current parent id is
     * not found in categories, as at the top level where getParentId() gives null, the activity
     * closes instead of updating the list.
     */
    @Override
    public void onBackPressed() {
        if(!categoryStack.isEmpty()) {
            categoryStack.pop();
        }
        Integer currentCategoryId = adapter.getParentId();
        if(currentCategoryId != null) {
            CategoryModel currentCategory = categoryManager.getCategory((long) currentCategoryId
                                                                          .intValue());
            logger.log("parentId: " + currentCategoryId, currentCategory);
            if(currentCategory != null && currentCategory.getParentID() != null) {
                Long parentId = currentCategory.getParentID();
                String selectedCategory = categoryManager.getCategory(parentId.longValue())
                                                         .getCategoryTitle();
                selectCategory(parentId.longValue(), selectedCategory);
            } else {
                selectCategory(0L, null);
            }
        } else {
            selectCategory(0L, null);
        }
        List<CategoryItem> branch = findCategoryBranch(currentCategoryId, categories);
        if(branch != null) {
            updateList(branch, true);
        } else {
            close();
        }
    }

    /**
     * Returns the list of siblings that contains targetId, checking a whole level before searching
     * each item's children. It returns null when either argument is null or the id is absent.
     */
    private List<CategoryItem> findCategoryBranch(Integer targetId, List<CategoryItem> items) {
        if(items != null && targetId != null) {
            for(CategoryItem item : items) {
                if(item.getId()
                       .equals(targetId)) {
                    return items;
                }
            }
            for(CategoryItem item : items) {
                List<CategoryItem> branch = findCategoryBranch(targetId, item.getChildren());
                if(branch != null) {
                    return branch;
                }
            }
        }
        return null;
    }

    /**
     * Subscriptions are released on every destroy, but the repository loses its view only when the
     * activity is finishing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        disposables.clear();
        if(isFinishing()) {
            categoryManager.setView(null);
        }
    }

    /**
     * Keeps the full tree for the depth and branch lookups and attaches the adapter to the list,
     * ending the loading state.
     */
    @Override
    public final void setCategories(List<CategoryItem> categories) {
        hideLoading();
        this.categories = categories;
        adapter.setItems(this.categories);
        mList.setAdapter(adapter);
    }

    /**
     * Searches only for a keyword of two or more characters, with no space (code 32), that differs
     * from the last one. The scope follows the stack: an empty stack passes 0 and 0, one entry
     * passes its id as the first level, and a deeper path passes the top id as the second level.
     * Example: stack 10 then 25 gives 0 and 25.
     */
    @OnTextChanged(2131428316)
    public void onSearchKeywordChanged(CharSequence s, int start, int before, int count) {
        if(suggestionAdapter != null) {
            if(!TextUtils.isEmpty(s)) {
                String keyword = s.toString();
                if(keyword.indexOf(32) == -1 && keyword.length() > 1) {
                    if(keyword.equals(lastKeyword)) {
                        return;
                    }
                    lastKeyword = keyword;
                    long parentId;
                    long categoryId;
                    if(categoryStack.size() == 0) {
                        parentId = 0L;
                        categoryId = 0L;
                    } else if(categoryStack.size() == 1) {
                        parentId = (long) categoryStack.peek()
                                                       .getId().intValue();
                        categoryId = 0L;
                    } else {
                        parentId = 0L;
                        categoryId = (long) categoryStack.peek()
                                                         .getId().intValue();
                    }
                    searchCategories(keyword, parentId, categoryId);
                }
            } else {
                lastKeyword = null;
            }
        }
    }

    /**
     * Empties the suggestion list before starting; results are delivered on the main thread, and
     * the subscription is kept in disposables.
     */
    private void searchCategories(@NonNull String keyword,
      long categoryLevel1,
      long categoryLevel2) {
        suggestionAdapter.clear();
        suggestionAdapter.notifyDataSetChanged();
        disposables.add(suggestionAdapter.searchCategories(keyword, categoryLevel1, categoryLevel2)
                                       .toObservable()
                                       .observeOn(AndroidSchedulers.mainThread())
                                       .subscribe(suggestion -> onSuggestionLoaded(suggestion), error -> logSearchError
                                         (error), () -> onSearchComplete()));
    }

    /**
     * A suggestion of level END only refreshes the list; every other suggestion is added to it.
     */
    private void onSuggestionLoaded(CategorySuggestionModel suggestion) throws Exception {
        new StringBuilder("item: ").append(suggestion.getTitle());
        if(suggestion.getLevel() == SuggestionLevel.END) {
            suggestionAdapter.notifyDataSetChanged();
        } else {
            suggestionAdapter.add(suggestion);
        }
    }

    private static void logSearchError(Throwable error) throws Exception {
        logger.log("Error ", error);
    }

    private void onSearchComplete() throws Exception {
        suggestionAdapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds categoryStack from the suggestion's first, second and third levels, so the deepest
     * level is on top, then chooses by stack size. One entry finishes if it has no children and
     * otherwise opens its level. With two entries, the level opens when the type is neither 1 nor
     * 4 and the item has brands, and finishes otherwise.
     */
    private void onSuggestionClick(AdapterView av, View v, int position, long id) {
        CategorySuggestionArrayAdapter.SearchViewHolder viewHolder =
          (CategorySuggestionArrayAdapter.SearchViewHolder) v.getTag();
        // A clicked view without a holder tag does nothing.
        if(viewHolder != null) {
            CategorySuggestionModel item = viewHolder.getBoundItem();
            new StringBuilder("item title: ").append(item.getTitle());
            categoryStack.clear();
            if(item.getLevel1Category() != null) {
                categoryStack.push(toCategoryItem(item.getLevel1Category()));
            }
            if(item.getLevel2Category() != null) {
                categoryStack.push(toCategoryItem(item.getLevel2Category()));
            }
            if(item.getLevel3Category() != null) {
                categoryStack.push(toCategoryItem(item.getLevel3Category()));
            }
            if(categoryStack.size() == 1) {
                CategoryItem categoryItem = categoryStack.peek();
                if(categoryItem.getChildren() == null || categoryItem.getChildren()
                                                                     .size() == 0) {
                    finishWithResult(categoryStack.peek(), null);
                } else {
                    selectCategoryWithType(categoryStack.peek()
                                                        .getId().intValue(), categoryStack
                                                                     .peek()
                                                                     .getTitle(), type);
                }
            } else if(categoryStack.size() == 2) {
                CategoryItem categoryItem = categoryStack.peek();
                if((this.type != 1 && this.type != 4) && (categoryItem.getBrands() != null && categoryItem.getBrands()
                                                                                                            .size() != 0)) {
                    selectCategoryWithType(categoryStack.peek()
                                                        .getId().intValue(), categoryStack
                                                                     .peek()
                                                                     .getTitle(), type);
                } else {
                    finishWithResult(categoryStack.peek(), null);
                }
            } else if(this.type != 1 && this.type != 4) {
                // Other types finish with the top entry itself.
                finishWithResult(categoryStack.peek(), null);
            } else {
                // For types 1 and 4 the deepest level is taken off as the brand and the level
                // beneath it becomes the result; toFilterCategory then pops that level and chains
                // the first level as its parent.
                CategoryItem categoryItem = categoryStack.pop();
                finishWithResult(categoryStack.peek(), categoryItem);
            }
            // Suggestions are cleared once one has been chosen.
            suggestionAdapter.clear();
        }
    }

    /**
     * Converts recursively, children and brands included. The long id is narrowed to int by a
     * cast, and child or brand lists are set only when the model has entries.
     */
    @NonNull
    private CategoryItem toCategoryItem(@NonNull CategoryModel model) {
        long categoryID = model.getCategoryID();
        CategoryItem item = new CategoryItem(Integer.valueOf((int) categoryID), model.getCategoryTitle());
        List<SortOptionCategoryModel> options = model.getSortOptions();
        if(!ScreenUtils.a(options)) {
            item.setOption(new SortOptionsItem(options, model.getDefaultSortOptionID()));
        }
        if(model.getChildren() != null && model.getChildren()
                                               .size() > 0) {
            ArrayList<CategoryItem> children = new ArrayList<>();
            for(CategoryModel child : model.getChildren()) {
                children.add(toCategoryItem(child));
            }
            item.setChildren(children);
        }
        if(model.getBrands() != null && model.getBrands()
                                             .size() != 0) {
            ArrayList<CategoryItem> brands = new ArrayList<>();
            for(CategoryModel brand : model.getBrands()) {
                brands.add(toCategoryItem(brand));
            }
            item.setBrands(brands);
        }
        return item;
    }

    /**
     * Goes through onBackPressed, so the button and the system back key pop the stack the same
     * way.
     */
    @OnClick(2131427420)
    public void onBackButtonClick() {
        onBackPressed();
    }

    /**
     * The empty text reaches onSearchKeywordChanged, which resets lastKeyword.
     */
    @OnClick(2131427512)
    public void onClearSearchButtonClick() {
        autoCompleteSearch.setText("");
    }
}
