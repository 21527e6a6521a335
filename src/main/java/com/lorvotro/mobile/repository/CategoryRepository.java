package com.lorvotro.mobile.repository;

import com.lorvotro.mobile.Lorvotro;
import com.lorvotro.mobile.activities.ListActivity;
import com.lorvotro.mobile.items.CategoryItem;
import com.lorvotro.mobile.items.logic.CategoryModel;
import com.lorvotro.mobile.items.logic.CategoryModelDao;
import com.lorvotro.mobile.views.CategoryListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The category picker's data, read from the older version's category table (greenDAO): the levels
 * the picker walks through, each category by id, and the whole tree for the picker's own lookups.
 * With showAll, a level is headed by an "all of ..." row that picks its parent.
 */
public class CategoryRepository {

    private final boolean showAll;
    private CategoryListView view;
    /** A list screen that only shows its category's title (the older home list). */
    private com.lorvotro.mobile.callbacks.CategoryListView titleView;

    public CategoryRepository(boolean showAll, CategoryListView view) {
        this.showAll = showAll;
        this.view = view;
    }

    /** For the post-a-listing screen, which only looks categories up by id. */
    public CategoryRepository(com.lorvotro.mobile.interfaces.CategoryListView listView) {
        this(false, (CategoryListView) null);
    }

    public CategoryRepository(boolean showAll, com.lorvotro.mobile.callbacks.CategoryListView titleView) {
        this(showAll, (CategoryListView) null);
        this.titleView = titleView;
    }

    public void setCallback(com.lorvotro.mobile.callbacks.CategoryListView callback) {
        this.titleView = callback;
    }

    /**
     * Hands the level under the category (the top level for id 0), each category with its brands,
     * to the list screen naming its category; nothing without one.
     */
    public void requestCategories(android.app.Activity activity, long id, String title) {
        if (titleView == null) {
            return;
        }
        List<CategoryModel> models;
        if (id == 0) {
            models = topLevel();
        } else {
            CategoryModel category = getCategory(id);
            models = category == null ? new ArrayList<CategoryModel>() : category.getChildren();
        }
        List<CategoryItem> items = new ArrayList<>();
        for (CategoryModel model : models) {
            CategoryItem item = new CategoryItem(model);
            item.setBrands(new ArrayList<>(CategoryItem.getFromCategoryModel(model.getBrands())));
            items.add(item);
        }
        titleView.updateCategoryTitles(items);
    }

    public void setView(CategoryListView view) {
        this.view = view;
    }

    private static CategoryModelDao dao() {
        return Lorvotro.getDaoSession().getCategoryModelDao();
    }

    /** The category with this id, or null when the table has none. */
    public CategoryModel getCategory(long id) {
        return dao().queryBuilder().where(CategoryModelDao.Properties.CategoryID.eq(id)).unique();
    }

    /** The category with this id, or null (for no id too). */
    public CategoryModel findCategoryById(Integer id) {
        return id == null ? null : getCategory(id.longValue());
    }

    /** The category with this id, or null. */
    public CategoryModel findCategory(long id) {
        return getCategory(id);
    }

    /** Shows the level under the category (the top level for id 0) on the list. */
    public void loadCategories(ListActivity list, long id, String title) {
        loadCategories(list, id, title, 0);
    }

    /**
     * As {@link #loadCategories(ListActivity, long, String)}; a category without children shows its
     * brands, unless the picker picks categories with their brands (types 1 and 4).
     */
    public void loadCategories(ListActivity list, long id, String title, int type) {
        List<CategoryModel> models;
        if (id == 0) {
            models = topLevel();
        } else {
            CategoryModel category = getCategory(id);
            models = category == null ? new ArrayList<CategoryModel>() : category.getChildren();
            if (category != null && models.isEmpty() && type != 1 && type != 4) {
                models = category.getBrands();
            }
        }
        list.updateList(CategoryItem.getFromCategoryModel(list, models, showAll, id, title), true);
    }

    /** Hands the whole tree, top level first, each category with its children, to the view. */
    public void loadCategoryTree() {
        if (view != null) {
            view.setCategories(toItems(topLevel()));
        }
    }

    private static List<CategoryModel> topLevel() {
        return dao().queryBuilder()
                .where(CategoryModelDao.Properties.ParentID.isNull(),
                        CategoryModelDao.Properties.BrandParentID.isNull())
                .orderAsc(CategoryModelDao.Properties.CategorySort)
                .list();
    }

    private static List<CategoryItem> toItems(List<CategoryModel> models) {
        List<CategoryItem> items = new ArrayList<>();
        for (CategoryModel model : models) {
            CategoryItem item = new CategoryItem(model);
            if (!model.getChildren().isEmpty()) {
                item.setChildren(new ArrayList<>(toItems(model.getChildren())));
            }
            items.add(item);
        }
        return items;
    }
}
