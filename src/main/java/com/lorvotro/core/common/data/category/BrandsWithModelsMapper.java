package com.lorvotro.core.common.data.category;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class BrandsWithModelsMapper
        implements Function {
  public final Function1 mapper;
  
  /**
   * Selects the transform applied in apply and is fixed at construction.
   */
  public final int selector;

  public BrandsWithModelsMapper(Function1 mapper, final int selector) {
    this.selector = selector;
    this.mapper = mapper;
  }

  @Override
  public final Object apply(Object v) {
    // Selectors 0 to 2 route to SmartCategoryDataSourceFunctions. Any other value takes
    // the default branch, whose result must be a SingleSource or the cast throws
    // ClassCastException.
    switch (selector) {
      case 0:
        return SmartCategoryDataSourceFunctions.invokeIterable(mapper, v);
        case 1:
        return SmartCategoryDataSourceFunctions.invokeAggregate(mapper, v);
        case 2:
        return SmartCategoryDataSourceFunctions.invokeSourceCategory(mapper, v);    default:
        return (SingleSource) com.google.android.gms.internal.ads.CheckedFunctionCall.invoke(mapper, "$tmp0", v, "p0", v);
    }
  }
}
