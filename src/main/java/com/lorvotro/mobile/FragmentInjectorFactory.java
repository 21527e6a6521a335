/*
 * Turns a stored int variant into an AndroidInjector for one fragment or dialog type. The
 * constructor keeps three components and the variant. create switches on that variant, casts the
 * given object to the type bound to it and rejects null. It then builds a new injector from the
 * three components, sometimes adding the cast instance or a fixed int. Several variants share one
 * injector class, so the class alone does not tell which fragment it serves, and the variant fixed
 * at construction must match the type of every object later passed to create, or the cast throws.
 */
package com.lorvotro.mobile;

import com.lorvotro.postlisting.api.PostListingFragment;
import com.lorvotro.presentation.common.dialog.nps.NpsDialog;
import com.lorvotro.presentation.common.dialog.secure.SecureActivationDialog;
import com.lorvotro.presentation.ui.chat.location.fragment.picker.view.PlacePickerFragment;
import com.lorvotro.presentation.ui.checkout.view.PaymentCheckoutFragment;
import com.lorvotro.presentation.ui.location.fragment.province.view.ProvinceSelectFragment;
import com.lorvotro.presentation.ui.myaccount.view.MyAccountFragment;
import com.lorvotro.presentation.ui.myads.fragment.base.view.MyAdsFragment;
import com.lorvotro.presentation.ui.myads.fragment.info.base.view.MyAdsInfoFragment;
import com.lorvotro.presentation.ui.mychats.view.mychat.MyChatsFragment;
import com.lorvotro.presentation.ui.mypackages.main.view.MyPackagesFragment;
import com.lorvotro.presentation.ui.mypayments.detail.view.MyPaymentDetailsFragment;
import com.lorvotro.presentation.ui.mypayments.payments.view.MyPaymentsFragment;
import com.lorvotro.presentation.ui.notifications.fragment.view.NotificationsFragment;
import com.lorvotro.presentation.ui.lormedor.packages.view.PackagesFragment;
import com.lorvotro.presentation.ui.bradavel.fragment.main.view.BradaVelFragment;
import com.lorvotro.presentation.ui.bradavel.fragment.terms.view.ZaldeFenTermsAndConditionsFragment;
import com.lorvotro.presentation.ui.postad.fragment.gallery.view.PhoneGalleryFragment;
import com.lorvotro.presentation.ui.postad.fragment.main.view.PostAdFragment;
import com.lorvotro.presentation.ui.postad.fragment.result.fail.view.PostAdFailFragment;
import com.lorvotro.presentation.ui.postad.fragment.result.success.view.PostAdSuccessFragment;
import com.lorvotro.presentation.ui.postad.switcher.PostAdSwitcherFragment;
import com.lorvotro.presentation.ui.profile.details.view.ProfileDetailsFragment;
import com.lorvotro.presentation.ui.reportlisting.view.ReportListingFragment;
import com.lorvotro.presentation.ui.savedsearch.fragment.view.SavedSearchFragment;
import com.lorvotro.presentation.ui.dranolin.view.DranoLinFragment;
import com.lorvotro.presentation.ui.serp.fragment.view.SerpFragment;
import com.lorvotro.presentation.ui.support.fragment.message.view.MessageFragment;
import com.lorvotro.promotion.api.BradaVelChildFragment;
import com.lorvotro.promotion.api.PromotionFragment;

import dagger.android.AndroidInjector;
import dagger.internal.Preconditions;

public final class FragmentInjectorFactory implements AndroidInjector.Factory {
    // Selects which fragment injector this factory builds.
    public final int variant;
    /**
     * These three components go unchanged into every injector that create builds, always in the
     * same order: app, session, screen.
     */
    public final AppComponent appComponent;
    public final MainActivityInjector sessionComponent;
    public final MainFragmentComponent screenComponent;

    /**
     * Stores the arguments as given, with no null or range check; a variant outside 0 to 28 is not
     * rejected here but falls to the default branch of create.
     */
    public FragmentInjectorFactory(AppComponent lorvotroDaggerComponent, MainActivityInjector mainActivityInjector, MainFragmentComponent mainFragmentComponent, int i) {
        this.variant = i;
        this.appComponent = lorvotroDaggerComponent;
        this.sessionComponent = mainActivityInjector;
        this.screenComponent = mainFragmentComponent;
    }

    @Override // dagger.android.AndroidInjector.Factory
    public AndroidInjector<?> create(Object obj) {
        switch (this.variant) {
            // MessageSubcomponent serves seven variants, 0, 1, 6, 7, 8, 25 and 28, each time
            // taking the cast fragment as its last argument, so one injector class handles seven
            // different fragment types.
            case 0:
                MessageFragment messageFragment = (MessageFragment) obj;
                Preconditions.checkNotNull(messageFragment);
                return new MessageSubcomponent(this.appComponent, this.sessionComponent, this.screenComponent, messageFragment);
            case 1:
                MyAccountFragment myAccountFragment = (MyAccountFragment) obj;
                Preconditions.checkNotNull(myAccountFragment);
                return new MessageSubcomponent(this.appComponent, this.sessionComponent, this.screenComponent, myAccountFragment);
            case 2:
                MyAdsFragment myAdsFragment = (MyAdsFragment) obj;
                Preconditions.checkNotNull(myAdsFragment);
                // The fragment is checked here but not passed on; the injector is built from the
                // three components alone, as in variants 3, 5, 12, 13, 21 and 23.
                return new MyAdsFragmentInjector(this.appComponent, this.sessionComponent, this.screenComponent);
            case 3:
                MyAdsInfoFragment myAdsInfoFragment = (MyAdsInfoFragment) obj;
                Preconditions.checkNotNull(myAdsInfoFragment);
                return new MyAdsInfoSubcomponent(this.appComponent, this.sessionComponent, this.screenComponent);
            case 4:
                MyChatsFragment myChatsFragment = (MyChatsFragment) obj;
                Preconditions.checkNotNull(myChatsFragment);
                // FragmentInjector6 is also returned for variants 16 and 26, each time receiving
                // that variant's own fragment rather than a chats fragment.
                return new FragmentInjector6(this.appComponent, this.sessionComponent, this.screenComponent, myChatsFragment);
            case 5:
                MyPackagesFragment myPackagesFragment = (MyPackagesFragment) obj;
                Preconditions.checkNotNull(myPackagesFragment);
                // MainFragmentComponent2 is the same type that PackageFragmentInjectorFactory and
                // PackageFragmentInjector take as their packages component.
                return new MainFragmentComponent2(this.appComponent, this.sessionComponent, this.screenComponent);
            case 6:
                MyPaymentDetailsFragment myPaymentDetailsFragment = (MyPaymentDetailsFragment) obj;
                Preconditions.checkNotNull(myPaymentDetailsFragment);
                return new MessageSubcomponent(this.appComponent, this.sessionComponent, this.screenComponent, myPaymentDetailsFragment);
            case 7:
                MyPaymentsFragment myPaymentsFragment = (MyPaymentsFragment) obj;
                Preconditions.checkNotNull(myPaymentsFragment);
                return new MessageSubcomponent(this.appComponent, this.sessionComponent, this.screenComponent, myPaymentsFragment);
            case 8:
                NotificationsFragment notificationsFragment = (NotificationsFragment) obj;
                Preconditions.checkNotNull(notificationsFragment);
                return new MessageSubcomponent(this.appComponent, this.sessionComponent, this.screenComponent, notificationsFragment);
            case 9:
                NpsDialog npsDialog = (NpsDialog) obj;
                Preconditions.checkNotNull(npsDialog);
                // DialogMembersInjector is shared with variant 27 and never receives the dialog;
                // the two calls differ only in the trailing int, 1 here and 2 there.
                return new DialogMembersInjector(this.appComponent, this.sessionComponent, this.screenComponent, 1);
            case 10:
                PackagesFragment packagesFragment = (PackagesFragment) obj;
                Preconditions.checkNotNull(packagesFragment);
                // FragmentInjector3 is shared with variant 22; the fragment is not passed, and the
                // trailing int, 3 here and 4 there, is the only difference between the two calls.
                return new FragmentInjector3(this.appComponent, this.sessionComponent, this.screenComponent, 3);
            case 11:
                ZaldeFenTermsAndConditionsFragment zaldeFenTermsAndConditionsFragment = (ZaldeFenTermsAndConditionsFragment) obj;
                Preconditions.checkNotNull(zaldeFenTermsAndConditionsFragment);
                // LegalFragmentInjectorImpl is built only here in this factory and is given the
                // terms fragment itself.
                return new LegalFragmentInjectorImpl(this.appComponent, this.sessionComponent, this.screenComponent, zaldeFenTermsAndConditionsFragment);
            case 12:
                BradaVelChildFragment bradaVelChildFragment = (BradaVelChildFragment) obj;
                Preconditions.checkNotNull(bradaVelChildFragment);
                return new BradaVelChildInjector(this.appComponent, this.sessionComponent, this.screenComponent);
            case 13:
                BradaVelFragment bradaVelFragment = (BradaVelFragment) obj;
                Preconditions.checkNotNull(bradaVelFragment);
                return new FragmentInjectorImpl(this.appComponent, this.sessionComponent, this.screenComponent);
            case 14:
                PaymentCheckoutFragment paymentCheckoutFragment = (PaymentCheckoutFragment) obj;
                Preconditions.checkNotNull(paymentCheckoutFragment);
                // FragmentInjector2 also serves variant 18, where it receives the PostAdFragment
                // instead of the checkout fragment.
                return new FragmentInjector2(this.appComponent, this.sessionComponent, this.screenComponent, paymentCheckoutFragment);
            case 15:
                PhoneGalleryFragment phoneGalleryFragment = (PhoneGalleryFragment) obj;
                Preconditions.checkNotNull(phoneGalleryFragment);
                return new FragmentInjector5(this.appComponent, this.sessionComponent, this.screenComponent, phoneGalleryFragment);
            case 16:
                PlacePickerFragment placePickerFragment = (PlacePickerFragment) obj;
                Preconditions.checkNotNull(placePickerFragment);
                return new FragmentInjector6(this.appComponent, this.sessionComponent, this.screenComponent, placePickerFragment);
            case 17:
                PostAdFailFragment postAdFailFragment = (PostAdFailFragment) obj;
                Preconditions.checkNotNull(postAdFailFragment);
                // MultiFragmentInjector is shared with variant 19; neither call passes the
                // fragment, and only the trailing int differs, 4 here and 5 there.
                return new MultiFragmentInjector(this.appComponent, this.sessionComponent, this.screenComponent, 4);
            case 18:
                PostAdFragment postAdFragment = (PostAdFragment) obj;
                Preconditions.checkNotNull(postAdFragment);
                return new FragmentInjector2(this.appComponent, this.sessionComponent, this.screenComponent, postAdFragment);
            case 19:
                PostAdSuccessFragment postAdSuccessFragment = (PostAdSuccessFragment) obj;
                Preconditions.checkNotNull(postAdSuccessFragment);
                return new MultiFragmentInjector(this.appComponent, this.sessionComponent, this.screenComponent, 5);
            case 20:
                PostAdSwitcherFragment postAdSwitcherFragment = (PostAdSwitcherFragment) obj;
                Preconditions.checkNotNull(postAdSwitcherFragment);
                // This is the only variant here that builds SwitcherMembersInjector, with 1 as its
                // trailing int and without the switcher fragment.
                return new SwitcherMembersInjector(this.appComponent, this.sessionComponent, this.screenComponent, 1);
            case 21:
                PostListingFragment postListingFragment = (PostListingFragment) obj;
                Preconditions.checkNotNull(postListingFragment);
                // Like PromotionFragmentInjector for variant 23, PostListingInjector gets neither
                // the fragment nor an int, only the three components.
                return new PostListingInjector(this.appComponent, this.sessionComponent, this.screenComponent);
            case 22:
                ProfileDetailsFragment profileDetailsFragment = (ProfileDetailsFragment) obj;
                Preconditions.checkNotNull(profileDetailsFragment);
                return new FragmentInjector3(this.appComponent, this.sessionComponent, this.screenComponent, 4);
            case 23:
                PromotionFragment promotionFragment = (PromotionFragment) obj;
                Preconditions.checkNotNull(promotionFragment);
                return new PromotionFragmentInjector(this.appComponent, this.sessionComponent, this.screenComponent);
            case 24:
                ProvinceSelectFragment provinceSelectFragment = (ProvinceSelectFragment) obj;
                Preconditions.checkNotNull(provinceSelectFragment);
                // LocationFragmentInjector is built only here in this factory and takes the
                // province fragment as its last argument.
                return new LocationFragmentInjector(this.appComponent, this.sessionComponent, this.screenComponent, provinceSelectFragment);
            case 25:
                ReportListingFragment reportListingFragment = (ReportListingFragment) obj;
                Preconditions.checkNotNull(reportListingFragment);
                return new MessageSubcomponent(this.appComponent, this.sessionComponent, this.screenComponent, reportListingFragment);
            case 26:
                SavedSearchFragment savedSearchFragment = (SavedSearchFragment) obj;
                Preconditions.checkNotNull(savedSearchFragment);
                return new FragmentInjector6(this.appComponent, this.sessionComponent, this.screenComponent, savedSearchFragment);
            case 27:
                SecureActivationDialog secureActivationDialog = (SecureActivationDialog) obj;
                Preconditions.checkNotNull(secureActivationDialog);
                return new DialogMembersInjector(this.appComponent, this.sessionComponent, this.screenComponent, 2);
            case 28:
                DranoLinFragment dranoLinFragment = (DranoLinFragment) obj;
                Preconditions.checkNotNull(dranoLinFragment);
                return new MessageSubcomponent(this.appComponent, this.sessionComponent, this.screenComponent, dranoLinFragment);
            // Every variant not matched above lands here, including negative values and any value
            // above 28, so such a factory expects a SerpFragment and throws ClassCastException for
            // anything else.
            default:
                SerpFragment serpFragment = (SerpFragment) obj;
                Preconditions.checkNotNull(serpFragment);
                // FragmentInjector5 is shared with case 15, each receiving its own
                // fragment.
                return new FragmentInjector5(this.appComponent, this.sessionComponent, this.screenComponent, serpFragment);
        }
    }
}
