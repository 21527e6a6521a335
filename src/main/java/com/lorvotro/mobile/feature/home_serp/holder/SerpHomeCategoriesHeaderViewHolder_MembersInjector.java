/*
 * Injects the ParcelableUtils and CategoryDao fields of a SerpHomeCategoriesHeaderViewHolder.
 * injectMembers asks each provider for one instance and passes it to the matching static setter,
 * the parcelable utilities first and then the category DAO.
 */
package com.lorvotro.mobile.feature.home_serp.holder;

import dagger.MembersInjector;

import com.lorvotro.mobile.data.utils.ParcelableUtils;
import com.lorvotro.mobile.database.dao.CategoryDao;

public final class SerpHomeCategoriesHeaderViewHolder_MembersInjector implements MembersInjector<SerpHomeCategoriesHeaderViewHolder> {
  private final javax.inject.Provider<ParcelableUtils> mParcelableUtilsProvider;

  private final javax.inject.Provider<CategoryDao> mCategoryDaoProvider;

  public SerpHomeCategoriesHeaderViewHolder_MembersInjector(
      javax.inject.Provider<ParcelableUtils> mParcelableUtilsProvider,
      javax.inject.Provider<CategoryDao> mCategoryDaoProvider) {
    this.mParcelableUtilsProvider = mParcelableUtilsProvider;
    this.mCategoryDaoProvider = mCategoryDaoProvider;
  }

  public static MembersInjector<SerpHomeCategoriesHeaderViewHolder> create(
      javax.inject.Provider<ParcelableUtils> mParcelableUtilsProvider,
      javax.inject.Provider<CategoryDao> mCategoryDaoProvider) {
    return new SerpHomeCategoriesHeaderViewHolder_MembersInjector(
        mParcelableUtilsProvider, mCategoryDaoProvider);
  }

  /**
   * The holder must already exist, because this method only fills fields; any code in the holder's
   * constructor runs before mParcelableUtils and mCategoryDao are set.
   */
  public final void injectMembers(SerpHomeCategoriesHeaderViewHolder instance) {
    injectMParcelableUtils(instance, mParcelableUtilsProvider.get());
    injectMCategoryDao(instance, mCategoryDaoProvider.get());
  }

  public static void injectMParcelableUtils(
      SerpHomeCategoriesHeaderViewHolder instance, ParcelableUtils mParcelableUtils) {
    instance.mParcelableUtils = mParcelableUtils;
  }

  /**
   * Writes straight into the field, which must therefore be non-private and visible from this
   * package.
   */
  public static void injectMCategoryDao(
      SerpHomeCategoriesHeaderViewHolder instance, CategoryDao mCategoryDao) {
    instance.mCategoryDao = mCategoryDao;
  }
}
