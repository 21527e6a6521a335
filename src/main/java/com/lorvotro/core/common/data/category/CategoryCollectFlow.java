/*
 * Adapts an upstream Flow by putting one of twenty collector wrappers between it and the caller,
 * picked by an integer selector fixed at construction. Values 0 to 18 each map to a distinct
 * wrapper class from the category, location, user, post-listing and gallery packages. Any other
 * value falls to a result-wrapping collector. Every collect call builds a fresh wrapper around the
 * caller's collector, runs the upstream's collect with it, and then either passes the suspension
 * marker back or reports Unit.
 */
package com.lorvotro.core.common.data.category;

import com.lorvotro.core.common.data.location.CityMappingCollector;
import com.lorvotro.core.common.data.location.DistrictMappingCollector;
import com.lorvotro.core.common.data.location.ProvinceMappingCollector;
import com.lorvotro.core.common.data.user.PhoneNumberMapper;
import com.lorvotro.core.common.data.user.UserInfoMapper;
import com.lorvotro.postlisting.data.datasource.local.FormGroupMapCollector;
import com.lorvotro.postlisting.data.datasource.local.StaticAttributeMapCollector;
import com.lorvotro.postlisting.data.datasource.local.VirtualAttributeMapCollector;
import com.lorvotro.postlisting.data.repository.OptionSourceAttributeMapper;
import com.lorvotro.postlisting.data.repository.ResponseMappingCollector;
import com.lorvotro.postlisting.data.repository.UserPostedAdMapper;
import com.lorvotro.postlisting.data.repository.LoadDraftCollector;
import com.lorvotro.postlisting.data.repository.PostAdCollector;
import com.lorvotro.postlisting.data.repository.UploadImageCollector;
import com.lorvotro.postlisting.presentation.location.SuggestionMappingCollector;
import com.lorvotro.postlisting.presentation.post_ad.PostAdFlowCollector;
import com.lorvotro.presentation.ui.main.fragment.view.GalleryMediaFlowCollector;
import com.lorvotro.presentation.ui.main.fragment.view.ResultWrappingFlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * Collects the upstream flow through the collector chosen by the selector.
 */
public final class CategoryCollectFlow implements Flow {
  /**
   * Source flow, collected once per call to collect and each time into a newly built wrapper, so
   * repeated collections never share a wrapper instance.
   */
  public final Flow upstream;
  
  /**
   * Chooses the wrapper branch: 0 to 18 select specific collectors, and every other int, negatives
   * included, selects the default. For example, 2 picks the city mapping collector, while 19 or -1
   * picks the result-wrapping one. Because it is final, every collection of the same instance
   * takes the same branch.
   */
  public final int selector;

  /**
   * Neither argument is checked, so an out-of-range selector is accepted here and only takes
   * effect at collect time, when it routes to the default branch.
   */
  public CategoryCollectFlow(Flow upstream, final int selector) {
    this.selector = selector;
    this.upstream = upstream;
  }

  /**
   * Java form of a suspending collect: the continuation carries the caller's coroutine, and the
   * return value is either the coroutine suspension marker or Unit.
   */
  @Override
  public final Object collect(FlowCollector collector,
      Continuation continuation) {
    // Every branch follows the same three steps: wrap the caller's collector, collect the upstream
    // into that wrapper with the same continuation, then translate the outcome. A new selector
    // value needs a new case written to that pattern.
    switch (selector) {
      case 0:
        // The caller's collector is handed only to the wrapper, so upstream values reach the
        // caller solely through the wrapper.
        CategoryListMapCollector categoryListCollector = new CategoryListMapCollector(collector);
        Object categoryListResult = this.upstream.collect(categoryListCollector, continuation);
        // The continuation is passed straight through, so if upstream collection suspends, the
        // marker it returns must be returned unchanged; the caller's coroutine then waits and is
        // resumed later through that continuation. Returning Unit here instead would report
        // completion before the upstream had finished.
        if (categoryListResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return categoryListResult;
        }
        // Any other result means upstream collection ran to completion without suspending, and the
        // upstream's own return value is replaced by Unit.
        return Unit.INSTANCE;
        case 1:
        CategorySuggestionMapCollector categorySuggestionCollector = new CategorySuggestionMapCollector(collector);
        Object categorySuggestionResult = this.upstream.collect(categorySuggestionCollector, continuation);
        if (categorySuggestionResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return categorySuggestionResult;
        }
        return Unit.INSTANCE;
        case 2:
        // Selectors 2 to 4 route through the three location collectors, city, district and
        // province, in that order.
        CityMappingCollector cityCollector = new CityMappingCollector(collector);
        Object cityResult = this.upstream.collect(cityCollector, continuation);
        if (cityResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return cityResult;
        }
        return Unit.INSTANCE;
        case 3:
        DistrictMappingCollector districtCollector = new DistrictMappingCollector(collector);
        Object districtResult = this.upstream.collect(districtCollector, continuation);
        if (districtResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return districtResult;
        }
        return Unit.INSTANCE;
        case 4:
        ProvinceMappingCollector provinceCollector = new ProvinceMappingCollector(collector);
        Object provinceResult = this.upstream.collect(provinceCollector, continuation);
        if (provinceResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return provinceResult;
        }
        return Unit.INSTANCE;
        case 5:
        // Selectors 5 and 6 use the user-data mappers, which are passed in as collectors just like
        // the other wrappers.
        UserInfoMapper userInfoMapper = new UserInfoMapper(collector);
        Object userInfoResult = this.upstream.collect(userInfoMapper, continuation);
        if (userInfoResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return userInfoResult;
        }
        return Unit.INSTANCE;
        case 6:
        PhoneNumberMapper phoneNumberMapper = new PhoneNumberMapper(collector);
        Object phoneNumberResult = this.upstream.collect(phoneNumberMapper, continuation);
        if (phoneNumberResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return phoneNumberResult;
        }
        return Unit.INSTANCE;
        case 7:
        // Selectors 7 to 15 use wrappers from the post-listing data layer: first the local
        // form-group and attribute collectors, then the repository mappers and collectors.
        FormGroupMapCollector formGroupCollector = new FormGroupMapCollector(collector);
        Object formGroupResult = this.upstream.collect(formGroupCollector, continuation);
        if (formGroupResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return formGroupResult;
        }
        return Unit.INSTANCE;
        case 8:
        StaticAttributeMapCollector staticAttributeCollector = new StaticAttributeMapCollector(collector);
        Object staticAttributeResult = this.upstream.collect(staticAttributeCollector, continuation);
        if (staticAttributeResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return staticAttributeResult;
        }
        return Unit.INSTANCE;
        case 9:
        VirtualAttributeMapCollector virtualAttributeCollector = new VirtualAttributeMapCollector(collector);
        Object virtualAttributeResult = this.upstream.collect(virtualAttributeCollector, continuation);
        if (virtualAttributeResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return virtualAttributeResult;
        }
        return Unit.INSTANCE;
        case 10:
        ResponseMappingCollector responseCollector = new ResponseMappingCollector(collector);
        Object responseResult = this.upstream.collect(responseCollector, continuation);
        if (responseResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return responseResult;
        }
        return Unit.INSTANCE;
        case 11:
        OptionSourceAttributeMapper optionSourceMapper = new OptionSourceAttributeMapper(collector);
        Object optionSourceResult = this.upstream.collect(optionSourceMapper, continuation);
        if (optionSourceResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return optionSourceResult;
        }
        return Unit.INSTANCE;
        case 12:
        UserPostedAdMapper userPostedAdMapper = new UserPostedAdMapper(collector);
        Object userPostedAdResult = this.upstream.collect(userPostedAdMapper, continuation);
        if (userPostedAdResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return userPostedAdResult;
        }
        return Unit.INSTANCE;
        case 13:
        LoadDraftCollector loadDraftCollector = new LoadDraftCollector(collector);
        Object loadDraftResult = this.upstream.collect(loadDraftCollector, continuation);
        if (loadDraftResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return loadDraftResult;
        }
        return Unit.INSTANCE;
        case 14:
        PostAdCollector postAdCollector = new PostAdCollector(collector);
        Object postAdResult = this.upstream.collect(postAdCollector, continuation);
        if (postAdResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return postAdResult;
        }
        return Unit.INSTANCE;
        case 15:
        UploadImageCollector uploadImageCollector = new UploadImageCollector(collector);
        Object uploadImageResult = this.upstream.collect(uploadImageCollector, continuation);
        if (uploadImageResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return uploadImageResult;
        }
        return Unit.INSTANCE;
        case 16:
        // Selectors 16 and 17 use post-listing presentation collectors, and 18 uses the gallery
        // media collector from the main UI package.
        SuggestionMappingCollector suggestionCollector = new SuggestionMappingCollector(collector);
        Object suggestionResult = this.upstream.collect(suggestionCollector, continuation);
        if (suggestionResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return suggestionResult;
        }
        return Unit.INSTANCE;
        case 17:
        PostAdFlowCollector postAdFlowCollector = new PostAdFlowCollector(collector);
        Object postAdFlowResult = this.upstream.collect(postAdFlowCollector, continuation);
        if (postAdFlowResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return postAdFlowResult;
        }
        return Unit.INSTANCE;
        case 18:
        GalleryMediaFlowCollector galleryMediaCollector = new GalleryMediaFlowCollector(collector);
        Object galleryMediaResult = this.upstream.collect(galleryMediaCollector, continuation);
        if (galleryMediaResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return galleryMediaResult;
        }
        return Unit.INSTANCE;    default:
        ResultWrappingFlowCollector resultWrappingCollector = new ResultWrappingFlowCollector(collector);
        Object resultWrappingResult = this.upstream.collect(resultWrappingCollector, continuation);
        if (resultWrappingResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
          return resultWrappingResult;
        }
        return Unit.INSTANCE;
    }
  }
}
