/*
 * Creates a new use case on each get() from the two providers' current results, with the kind
 * chosen at construction picking one of thirty branches, 0 to 29. Every branch casts provider1's
 * value to the repository its use case takes and provider2's to a transformer base. These casts
 * are checked only at get() time, so a mismatched provider throws ClassCastException there, not
 * when the factory is built. Kinds outside 0 to 29 throw AssertionError with the kind. No instance
 * is kept: repeated calls yield distinct objects, and whether they share a repository depends on
 * provider1.
 */
package app.nps.usecase;

import app.injection.GetBradaVelUseCase;
import app.injection.GetZaldefenPaymentGatewaysUseCase;
import app.repository.DataRepository;
import app.rx.CompletableTransformerBase;
import app.rx.FlowableTransformerBase;
import app.rx.MaybeTransformerBase;
import app.rx.ObservableTransformerBase;
import app.rx.SingleTransformerBase;
import app.usecase.ClearPostAdDraftUseCase;
import app.usecase.EditAdUseCase;
import app.usecase.GetAdByIdUseCase;
import app.usecase.GetAdWithFlagUseCase;
import app.usecase.GetListUseCase;
import app.usecase.GetPhoneNumberUseCase;
import app.usecase.ListPostUseCase;
import app.usecase.ObserveAdFlagUseCase;
import app.usecase.PostAdUseCase;
import app.usecase.SavePostAdDraftUseCase;
import app.usecase.SubmitPostAdUseCase;
import app.usecase.UploadImageUseCase2;
import app.usecase.packages.BatchApplyUseCase;
import app.usecase.packages.LormeDorGatewaysUseCase;
import app.usecase.packages.PackageDetailsUseCase;
import app.usecase.packages.PackageStatusUseCase;
import app.usecase.packages.PackageUsageUseCase;
import app.usecase.packages.PackagesSearchUseCase;
import app.usecase.packages.PackagesUseCase;
import app.usecase2.GetCurrentUserUseCase;
import app.usecase2.GetProfileDetailsUseCase;
import app.usecase2.LoadMoreProfileDetailsUseCase;
import app.usecase2.SearchTextUseCase;
import app.usecase2.UpdateUserStatusUseCase;
import domain.PostAdRepository;
import repository.ChatSession;
import repository.NpsRepository;
import repository.OnlinePackageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The graph's merged factory of use cases over one repository (provider1) and one transformer
 * (provider2): 0-3 NPS, 4-10 online packages (4-6 and 10 the numbers the packages and batch-apply
 * injectors pass, as ModuleProviderFactory casts them), 12 promotion payment gateways, 13-24 the
 * post-ad screen's use cases (in the order the post-ad view model takes them), 25 and 29 the
 * profile editor's, 26-28 the profile details' (PostAdProvidersFactory's kind 5 casts them).
 * Kind 11 is named by no caller.
 */
public final class ChatDataFactory implements Factory<Object> {
    /**
     * Called again on every get(); the factory never holds on to the repository it returns.
     */
    public final Provider provider1;
    public final Provider provider2;
    /**
     * Set once; it is never range-checked before get() reaches the default branch.
     */
    public final int kind;

    /**
     * Only stores the arguments, so an invalid kind or a wrongly typed provider goes unnoticed
     * until the first get().
     */
    public ChatDataFactory(Provider provider1, Provider provider2, int kind) {
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            // Kinds 0 to 3 take an NpsRepository; 0 and 1 pair it with a SingleTransformerBase,
            // while 2 and 3 need a CompletableTransformerBase, so one provider2 cannot serve all
            // four.
            case 0:
                return new FetchNpsStatus((NpsRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 1:
                return new SubmitNpsFeedback((NpsRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 2:
                return new DeleteNpsFeedback((NpsRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 3:
                return new ClearNpsCache((NpsRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            // Kinds 4 to 10 all take an OnlinePackageRepository and a SingleTransformerBase, so
            // one provider pair fits all seven.
            case 4:
                return new BatchApplyUseCase((OnlinePackageRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 5:
                return new PackagesUseCase((OnlinePackageRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 6:
                return new PackageDetailsUseCase((OnlinePackageRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 7:
                return new PackagesSearchUseCase((OnlinePackageRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 8:
                return new LormeDorGatewaysUseCase((OnlinePackageRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 9:
                return new PackageStatusUseCase((OnlinePackageRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 10:
                return new PackageUsageUseCase((OnlinePackageRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            // Kinds 11 and 12 both take a ChatSession and a SingleTransformerBase, so a provider
            // pair built for 12 also builds 11.
            case 11:
                return new GetBradaVelUseCase((ChatSession) provider1.get(), (SingleTransformerBase) provider2.get());
            case 12:
                return new GetZaldefenPaymentGatewaysUseCase((ChatSession) provider1.get(), (SingleTransformerBase) provider2.get());
            // Kinds 13 to 24 all take a PostAdRepository, but their transformers differ: Single
            // for 13, 14, 16, 17, 19 and 21; Observable for 15 and 24; Flowable for 18; Maybe for
            // 20; Completable for 22 and 23.
            case 13:
                return new GetAdWithFlagUseCase((PostAdRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 14:
                return new EditAdUseCase((PostAdRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 15:
                return new ObserveAdFlagUseCase((PostAdRepository) provider1.get(), (ObservableTransformerBase) provider2.get());
            // Same repository as its neighbours, but provider2 must yield an
            // ObservableTransformerBase here, not the Single one of kinds 14 and 16.
            case 16:
                return new GetListUseCase((PostAdRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 17:
                return new GetAdByIdUseCase((PostAdRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            // The only branch that needs a FlowableTransformerBase.
            case 18:
                return new GetPhoneNumberUseCase((PostAdRepository) provider1.get(), (FlowableTransformerBase) provider2.get());
            case 19:
                return new ListPostUseCase((PostAdRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            // The only branch that needs a MaybeTransformerBase; a provider2 meant for kind 19 or
            // 21 fails the cast here.
            case 20:
                return new PostAdUseCase((PostAdRepository) provider1.get(), (MaybeTransformerBase) provider2.get());
            case 21:
                return new SubmitPostAdUseCase((PostAdRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            // Kinds 22 and 23 are the two Completable branches of the post-ad group.
            case 22:
                return new ClearPostAdDraftUseCase((PostAdRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 23:
                return new SavePostAdDraftUseCase((PostAdRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 24:
                return new UploadImageUseCase2((PostAdRepository) provider1.get(), (ObservableTransformerBase) provider2.get());
            // Kinds 25 to 29 take a DataRepository; 25 to 27 pair it with a Single transformer, 28
            // with a Completable one and 29 with an Observable one.
            case 25:
                return new GetCurrentUserUseCase((DataRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 26:
                return new GetProfileDetailsUseCase((DataRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 27:
                return new LoadMoreProfileDetailsUseCase((DataRepository) provider1.get(), (SingleTransformerBase) provider2.get());
            case 28:
                return new UpdateUserStatusUseCase((DataRepository) provider1.get(), (CompletableTransformerBase) provider2.get());
            case 29:
                return new SearchTextUseCase((DataRepository) provider1.get(), (ObservableTransformerBase) provider2.get());
            // For example, kind 30 or -1 throws AssertionError carrying that number.
            default:
                throw new AssertionError(kind);
        }
    }
}
