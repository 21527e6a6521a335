/*
 * Sets a SerpActivity's filterManager field from a FilterManager provider. injectMembers takes one
 * instance from the provider per call and hands it to the static setter, which other injection
 * code can also call directly.
 */
package com.lorvotro.mobile.feature.home_serp;

import dagger.MembersInjector;

import com.lorvotro.mobile.utils.FilterManager;

public final class SerpActivity_MembersInjector implements MembersInjector<SerpActivity> {
  private final javax.inject.Provider<FilterManager> filterManagerProvider;

  public SerpActivity_MembersInjector(javax.inject.Provider<FilterManager> filterManagerProvider) {
    this.filterManagerProvider = filterManagerProvider;
  }

  public static MembersInjector<SerpActivity> create(javax.inject.Provider<FilterManager> filterManagerProvider) {
    return new SerpActivity_MembersInjector(filterManagerProvider);
  }

  public final void injectMembers(SerpActivity instance) {
    injectFilterManager(instance, filterManagerProvider.get());
  }

  /**
   * Writes the field directly, so filterManager must stay non-private and visible within this
   * package.
   */
  public static void injectFilterManager(SerpActivity instance, FilterManager filterManager) {
    instance.filterManager = filterManager;
  }
}
