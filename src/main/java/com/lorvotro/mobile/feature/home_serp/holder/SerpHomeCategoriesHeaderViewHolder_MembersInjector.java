package com.lorvotro.mobile.feature.home_serp.holder;

import androidx.navigation.o;

import com.lorvotro.mobile.data.parcel.ParcelableUtils;
import com.lorvotro.mobile.database.dao.CategoryDao;

/**
 * Sets mParcelableUtils and mCategoryDao on a view holder that is already constructed. Both stay
 * unset until injectMembers runs.
 */
public final class SerpHomeCategoriesHeaderViewHolder_MembersInjector implements o<SerpHomeCategoriesHeaderViewHolder> {
  private final javax.a.a_2<ParcelableUtils> mParcelableUtilsProvider;

  private final javax.a.a_2<CategoryDao> mCategoryDaoProvider;

  public SerpHomeCategoriesHeaderViewHolder_MembersInjector(
      javax.a.a_2<ParcelableUtils> mParcelableUtilsProvider,
      javax.a.a_2<CategoryDao> mCategoryDaoProvider) {
    this.mParcelableUtilsProvider = mParcelableUtilsProvider;
    this.mCategoryDaoProvider = mCategoryDaoProvider;
  }

  public static o<SerpHomeCategoriesHeaderViewHolder> create(
      javax.a.a_2<ParcelableUtils> mParcelableUtilsProvider,
      javax.a.a_2<CategoryDao> mCategoryDaoProvider) {
    return new SerpHomeCategoriesHeaderViewHolder_MembersInjector(
        mParcelableUtilsProvider, mCategoryDaoProvider);
  }

  /**
   * mParcelableUtils is assigned before mCategoryDao. If the first fetch throws, both fields stay
   * untouched.
   */
  public final void injectMembers(SerpHomeCategoriesHeaderViewHolder instance) {
    injectMParcelableUtils(instance, mParcelableUtilsProvider.get());
    injectMCategoryDao(instance, mCategoryDaoProvider.get());
  }

  /**
   * Usable without the stored providers when a caller already holds the value.
   */
  public static void injectMParcelableUtils(
      SerpHomeCategoriesHeaderViewHolder instance, ParcelableUtils mParcelableUtils) {
    instance.mParcelableUtils = mParcelableUtils;
  }

  public static void injectMCategoryDao(
      SerpHomeCategoriesHeaderViewHolder instance, CategoryDao mCategoryDao) {
    instance.mCategoryDao = mCategoryDao;
  }
}
