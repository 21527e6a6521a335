/*
 * Produces the member injector for one fragment or dialog type, fixed per factory by caseId.
 * create casts the incoming object to the type that case expects, null-checks it, and returns a
 * new injector built from the three components held here. Some injector classes serve several
 * cases, taking either the fragment itself or a small int that differs per case. Each call
 * constructs a new injector, so nothing is shared between fragments through this factory.
 */
package com.lorvotro.mobile;

import com.lorvotro.presentation.ui.addetails.fragment.base.view.AdDetailsFragment;
import com.lorvotro.presentation.ui.addetails.fragment.gallery.view.GalleryFragment;
import com.lorvotro.presentation.ui.addetails.fragment.location.view.LocationOnMapFragment;
import com.lorvotro.presentation.ui.ads.fragment.view.AdsFragment;
import com.lorvotro.presentation.ui.category.level1.view.CategoryLevel1Fragment;
import com.lorvotro.presentation.ui.category.level2.view.CategoryLevel2Fragment;
import com.lorvotro.presentation.ui.category.level3.view.CategoryLevel3Fragment;
import com.lorvotro.presentation.ui.certificate.fragment.base.view.CertificateFragment;
import com.lorvotro.presentation.ui.certificate.fragment.child.view.CertificateChildFragment;
import com.lorvotro.presentation.ui.chat.fragment.image.view.ChatImageFragment;
import com.lorvotro.presentation.ui.chat.fragment.view.ChatBlockFragment;
import com.lorvotro.presentation.ui.chat.fragment.view.ChatFragment;
import com.lorvotro.presentation.ui.chat.location.fragment.suggestion.view.LocationSuggestionFragment;
import com.lorvotro.presentation.ui.favorite.ads.fragment.view.FavoriteAdsFragment;
import com.lorvotro.presentation.ui.favorite.fragment.view.FavoritesFragment;
import com.lorvotro.presentation.ui.filter.fragment.view.FilterFragment;
import com.lorvotro.presentation.ui.form.fragment.view.FormFragment;
import com.lorvotro.presentation.ui.legal.LegalFragment;
import com.lorvotro.presentation.ui.location.fragment.city.view.CitySelectFragment;
import com.lorvotro.presentation.ui.location.fragment.district.view.DistrictSelectFragment;
import com.lorvotro.presentation.ui.myads.fragment.delete.view.DeleteAdFragment;
import com.lorvotro.presentation.ui.myads.fragment.verify.view.CarVerificationBottomSheetDialog;
import com.lorvotro.presentation.ui.mypackages.buy.BuyLormeDorFragment;
import com.lorvotro.presentation.ui.lormedor.batchapply.view.BatchApplyFragment;
import com.lorvotro.presentation.ui.postad.fragment.result.adlimit.AdLimitFragment;
import com.lorvotro.presentation.ui.profile.commentreply.view.CommentReplyFragment;
import com.lorvotro.presentation.ui.profile.edit.view.EditProfileFragment;
import com.lorvotro.presentation.ui.serp.brandandmodelsearch.fragment.search.view.BrandsAndModelsSearchFragment;
import com.lorvotro.presentation.ui.support.fragment.contact.view.ContactFragment;

import app.myads.info.MyAdsInfoFragment2;
import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class FragmentInjectorFactory3 implements AndroidInjector.Factory {
    /**
     * Final and read only in create, so one factory always produces injectors for the same
     * fragment type.
     */
    public final int caseId;
    /**
     * The three components are passed unchanged to whichever injector create builds.
     */
    public final AppComponent appComponent;
    public final MainActivityInjector activityComponent;
    public final MainFragmentComponent childComponent;

    public FragmentInjectorFactory3(
            AppComponent appComponent, MainActivityInjector activityComponent, MainFragmentComponent childComponent,
           int caseId) {
        this.caseId = caseId;
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
        this.childComponent = childComponent;
        
    }

    // caseId selects which fragment type this factory builds an injector for.
    @Override
    public final AndroidInjector create(Object object) {
  // The cast comes before checkNotNull, so a wrong type throws ClassCastException even where the
  // cast result is discarded. A null passes the cast and then fails in Preconditions.checkNotNull
  // with NullPointerException.
  switch (caseId) {
    case 0: 
        Preconditions.checkNotNull((AdDetailsFragment) (object));
        // The fragment is not passed on; the returned DaggerAppComponent is built from the
        // components alone. It is also the type FragmentInjectorProvider case 0 casts its injector
        // to.
        return new DaggerAppComponent(appComponent, activityComponent, childComponent);

    case 1: 
        Preconditions.checkNotNull((AdLimitFragment) (object));
        // MultiFragmentInjector is shared by cases 1, 6, 15 and 28, which pass 0, 1, 2 and 3; the
        // fragment itself is not forwarded.
        return new MultiFragmentInjector(appComponent, activityComponent, childComponent, 0);

    case 2: 
        AdsFragment instance2 = (AdsFragment) (object);
        Preconditions.checkNotNull(instance2);
        // Here the checked fragment instance is forwarded, unlike the int-selected injectors.
        return new AdsFragmentInjector(appComponent, activityComponent, childComponent, instance2);

    case 3: 
        Preconditions.checkNotNull((MyAdsInfoFragment2) (object));
        // MembersInjectorImpl gets the fixed int 7 and no fragment.
        return new MembersInjectorImpl(appComponent, activityComponent, childComponent, 7);

    case 4: 
        Preconditions.checkNotNull((BatchApplyFragment) (object));
        // FragmentInjector3 serves cases 4, 11 and 26, with 0, 1 and 2.
        return new FragmentInjector3(appComponent, activityComponent, childComponent, 0);

    case 5: 
        BrandsAndModelsSearchFragment instance = (BrandsAndModelsSearchFragment) (object);
        Preconditions.checkNotNull(instance);
        return new BrandsSearchComponent(appComponent, activityComponent, childComponent, instance);

    case 6: 
        Preconditions.checkNotNull((BuyLormeDorFragment) (object));
        return new MultiFragmentInjector(appComponent, activityComponent, childComponent, 1);

    case 7: 
        Preconditions.checkNotNull((CarVerificationBottomSheetDialog) (object));
        // SwitcherMembersInjector is given 0 and no fragment.
        return new SwitcherMembersInjector(appComponent, activityComponent, childComponent, 0);

    case 8: 
        CategoryLevel1Fragment instance3 = (CategoryLevel1Fragment) (object);
        Preconditions.checkNotNull(instance3);
        // FragmentInjector5 is built for cases 8, 9, 20 and 21, each time with the fragment
        // instance; FragmentInjector6 likewise serves cases 10, 22 and default.
        return new FragmentInjector5(appComponent, activityComponent, childComponent, instance3);

    case 9: 
        CategoryLevel2Fragment instance4 = (CategoryLevel2Fragment) (object);
        Preconditions.checkNotNull(instance4);
        return new FragmentInjector5(appComponent, activityComponent, childComponent, instance4);

    case 10: 
        CategoryLevel3Fragment instance5 = (CategoryLevel3Fragment) (object);
        Preconditions.checkNotNull(instance5);
        return new FragmentInjector6(appComponent, activityComponent, childComponent, instance5);

    case 11: 
        Preconditions.checkNotNull((CertificateChildFragment) (object));
        return new FragmentInjector3(appComponent, activityComponent, childComponent, 1);

    case 12: 
        CertificateFragment instance6 = (CertificateFragment) (object);
        Preconditions.checkNotNull(instance6);
        // MessageSubcomponent is constructed with the fragment for seven cases (12, 13, 17, 18,
        // 19, 24 and 25), each of a different fragment type.
        return new MessageSubcomponent(appComponent, activityComponent, childComponent, instance6);

    case 13: 
        ChatBlockFragment instance7 = (ChatBlockFragment) (object);
        Preconditions.checkNotNull(instance7);
        return new MessageSubcomponent(appComponent, activityComponent, childComponent, instance7);

    case 14: 
        ChatFragment instance8 = (ChatFragment) (object);
        Preconditions.checkNotNull(instance8);
        // ChatFragment alone maps to ChatFragmentSubcomponentImpl.
        return new ChatFragmentSubcomponentImpl(appComponent, activityComponent, childComponent, instance8);

    case 15: 
        Preconditions.checkNotNull((ChatImageFragment) (object));
        return new MultiFragmentInjector(appComponent, activityComponent, childComponent, 2);

    case 16: 
        CitySelectFragment instance9 = (CitySelectFragment) (object);
        Preconditions.checkNotNull(instance9);
        // CitySelectFragment alone maps to LocationFragmentInjector, while DistrictSelectFragment
        // in case 20 uses FragmentInjector5.
        return new LocationFragmentInjector(appComponent, activityComponent, childComponent, instance9);

    case 17: 
        CommentReplyFragment instance10 = (CommentReplyFragment) (object);
        Preconditions.checkNotNull(instance10);
        return new MessageSubcomponent(appComponent, activityComponent, childComponent, instance10);

    case 18: 
        ContactFragment instance11 = (ContactFragment) (object);
        Preconditions.checkNotNull(instance11);
        return new MessageSubcomponent(appComponent, activityComponent, childComponent, instance11);

    case 19: 
        DeleteAdFragment instance12 = (DeleteAdFragment) (object);
        Preconditions.checkNotNull(instance12);
        return new MessageSubcomponent(appComponent, activityComponent, childComponent, instance12);

    case 20: 
        DistrictSelectFragment instance13 = (DistrictSelectFragment) (object);
        Preconditions.checkNotNull(instance13);
        return new FragmentInjector5(appComponent, activityComponent, childComponent, instance13);

    case 21: 
        EditProfileFragment instance14 = (EditProfileFragment) (object);
        Preconditions.checkNotNull(instance14);
        return new FragmentInjector5(appComponent, activityComponent, childComponent, instance14);

    case 22: 
        FavoriteAdsFragment instance15 = (FavoriteAdsFragment) (object);
        Preconditions.checkNotNull(instance15);
        return new FragmentInjector6(appComponent, activityComponent, childComponent, instance15);

    case 23: 
        FavoritesFragment instance16 = (FavoritesFragment) (object);
        Preconditions.checkNotNull(instance16);
        // FavoritesFragment maps to FragmentInjectorImpl, distinct from FavoriteAdsFragment, which
        // uses FragmentInjector6 in case 22.
        return new FragmentInjectorImpl(appComponent, activityComponent, childComponent, instance16);

    case 24: 
        FilterFragment instance17 = (FilterFragment) (object);
        Preconditions.checkNotNull(instance17);
        return new MessageSubcomponent(appComponent, activityComponent, childComponent, instance17);

    case 25: 
        FormFragment instance18 = (FormFragment) (object);
        Preconditions.checkNotNull(instance18);
        return new MessageSubcomponent(appComponent, activityComponent, childComponent, instance18);

    case 26: 
        Preconditions.checkNotNull((GalleryFragment) (object));
        return new FragmentInjector3(appComponent, activityComponent, childComponent, 2);

    case 27: 
        LegalFragment instance19 = (LegalFragment) (object);
        Preconditions.checkNotNull(instance19);
        // LegalFragment is the only case that uses LegalFragmentInjectorImpl.
        return new LegalFragmentInjectorImpl(appComponent, activityComponent, childComponent, instance19);

    case 28: 
        Preconditions.checkNotNull((LocationOnMapFragment) (object));
        return new MultiFragmentInjector(appComponent, activityComponent, childComponent, 3);

    default: 
        // Any caseId above 28 or below 0 expects a LocationSuggestionFragment. For example, caseId
        // 29 given a LegalFragment throws ClassCastException here.
        LocationSuggestionFragment instance20 = (LocationSuggestionFragment) (object);
        Preconditions.checkNotNull(instance20);
        return new FragmentInjector6(appComponent, activityComponent, childComponent, instance20);

  }
}

}
