/*
 * Inserts a CategoryViewPlaceFilter between the upstream flow and the caller, building it from the
 * caller's collector together with the stored flag and data source.
 */
package com.lorvotro.core.common.data.category;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the upstream flow through a CategoryViewPlaceFilter bound to the flag and data source.
 */
public final class SmartCategoryFlow implements Flow {
  public final int flag;
  
  public final Flow upstream;
  
  public final SmartCategoryDataSource dataSource;

  public SmartCategoryFlow(Flow upstream, int flag, SmartCategoryDataSource dataSource) {
    this.upstream = upstream;
    this.flag = flag;
    this.dataSource = dataSource;
  }

  @Override
  public final Object collect(FlowCollector collector,
      Continuation continuation) {
    // A new filter is built on every collect call, so no filter instance is shared between
    // collections.
    CategoryViewPlaceFilter filter = new CategoryViewPlaceFilter(collector, flag, dataSource);
    Object result = this.upstream.collect(filter, continuation);
    // The suspension marker is passed back unchanged so the caller's coroutine waits; otherwise
    // completion is reported as Unit.
    if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
      return result;
    }
    return Unit.INSTANCE;
  }
}
