// The Play Core asset-pack provider the shrinker had merged into MultiLayoutBinding; nothing in the app calls it, kept out of the build.
package app.binding;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.play.core.assetpacks.f0_2;
import com.google.android.play.core.assetpacks.g0_2;
import com.google.android.play.core.assetpacks.i0;

import app.common.ContextHolder;
import app.common.ContextHolderProvider;
import app.common.GoodsBoxLayoutBinding;
import app.delegate.ItemDelegate;

import java.io.File;

/**
 * Implements s_2 with a single zza_4 that builds either a Z_2 or an f0_2 from seven injected
 * slots, chosen by variant. Nothing is cached, so every call resolves the slots again.
 */
public final class MultiLayoutLibInternals implements com.google.android.play.core.internal.s_2 {
    /**
     * A value of 12 selects the Z_2 branch; every other value, including the default 0 of an unset
     * int, selects f0_2.
     */
    public int variant;
    /**
     * What each slot must hold depends on variant. In both branches second is a B_2 and the rest
     * are s_2, except fourth in variant 12, which must be a ContextHolderProvider.
     */
    public Object root;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;

    @Override
    public Object zza_4() {
        switch (variant) {
            case 12:
                {
                    // root must resolve to a String or null; null makes the external files
                    // directory itself the target.
                    String directoryName = (String) ((com.google.android.play.core.internal.s_2) root).zza_4();
                    Object secondValue = ((com.google.android.play.core.assetpacks.B_2) second).zza_4();
                    Object thirdValue = ((com.google.android.play.core.internal.s_2) third).zza_4();
                    // fourth is not resolved through zza_4; its holder field is read and cast to
                    // ContextHolder to get the Context.
                    Context context = ((ContextHolder) ((ContextHolderProvider) this.fourth).holder).context;
                    Object fifthValue = ((com.google.android.play.core.internal.s_2) fifth).zza_4();
                    com.google.android.play.core.internal.r_2 lazySixth = com.google.android.play.core.internal.r_2.a((com.google.android.play.core.internal.s_2) sixth);
                    Object seventhValue = ((com.google.android.play.core.internal.s_2) seventh).zza_4();
                    Object sharedInstance = com.google.android.play.core.assetpacks.Z_2.g;
                    com.google.android.play.core.assetpacks.o_2 secondDependency = (com.google.android.play.core.assetpacks.o_2) secondValue;
                    com.google.android.play.core.assetpacks.J_2 thirdDependency = (com.google.android.play.core.assetpacks.J_2) thirdValue;
                    i0 fifthDependency = (i0) fifthValue;
                    g0_2 seventhDependency = (g0_2) seventhValue;
                    File file;
                    // Files go into the app's external files directory, optionally in a subdirectory.
                    if (directoryName != null) {
                        // For directoryName "packs", the result is <external files dir>/packs.
                        // getExternalFilesDir can return null when shared storage is unavailable.
                        // In that case new File with a null parent gives the relative path packs,
                        // and the else branch gives a null file.
                        File externalFilesDir = context.getExternalFilesDir(null);
                        file = new File(externalFilesDir, directoryName);
                    } else {
                        file = context.getExternalFilesDir(null);
                    }
                    // Z_2 takes the directory, the second result, the context, the fifth result
                    // and the r_2.a result for sixth, in that order.
                    return new com.google.android.play.core.assetpacks.Z_2(file, secondDependency, context, fifthDependency, lazySixth);
                }
            default:
                {
                    // In this branch second and fourth go through r_2.a instead of being resolved,
                    // and sixth must resolve to an ItemDelegate.
                    Object rootValue = ((com.google.android.play.core.internal.s_2) root).zza_4();
                    com.google.android.play.core.internal.r_2 lazySecond = com.google.android.play.core.internal.r_2.a((com.google.android.play.core.assetpacks.B_2) second);
                    Object thirdValue = ((com.google.android.play.core.internal.s_2) third).zza_4();
                    com.google.android.play.core.internal.r_2 lazyFourth = com.google.android.play.core.internal.r_2.a((com.google.android.play.core.internal.s_2) this.fourth);
                    Object fifthValue = ((com.google.android.play.core.internal.s_2) fifth).zza_4();
                    ItemDelegate delegate = (ItemDelegate) ((com.google.android.play.core.internal.s_2) sixth).zza_4();
                    Object seventhValue = ((com.google.android.play.core.internal.s_2) seventh).zza_4();
                    com.google.android.play.core.assetpacks.r_2 rootDependency = (com.google.android.play.core.assetpacks.r_2) rootValue;
                    com.google.android.play.core.assetpacks.U_2 thirdDependency = (com.google.android.play.core.assetpacks.U_2) thirdValue;
                    com.google.android.play.core.assetpacks.J_2 fifthDependency = (com.google.android.play.core.assetpacks.J_2) fifthValue;
                    g0_2 seventhDependency = (g0_2) seventhValue;
                    // f0_2 receives all seven slots in field order, each resolved or wrapped as
                    // above.
                    return new f0_2(rootDependency, lazySecond, thirdDependency, lazyFourth, fifthDependency, delegate, seventhDependency);
                }
        }
    }

}
