// The Play Core provider part the shrinker had merged into DetailCardBinding; nothing in the app calls it, kept out of the build.
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.play.core.assetpacks.A_2;
import com.google.android.play.core.assetpacks.B_2;
import com.google.android.play.core.assetpacks.J_2;
import com.google.android.play.core.assetpacks.U_2;
import com.google.android.play.core.assetpacks.g0_2;
import com.google.android.play.core.assetpacks.o_2;
import com.google.android.play.core.assetpacks.s0_2;
import com.google.android.play.core.internal.s_2;
import com.lorvotro.presentation.common.widget.ExpandableTextView;
import app.assetpack.AssetPackExtractor;
import app.support.ViewBindingHolder;
import app.state.StateOwner;

/**
 * Implements s_2 by resolving ten injected objects and combining some of their results into a new
 * s0_2 each time zza_4 is called; nothing is cached, so every call resolves the objects again.
 */
public final class DetailCardLibInternals implements s_2 {
  /**
   * Each slot must be set before zza_4 runs. titleText and subtitleText must be B_2 instances and
   * the other eight s_2 instances, and detailsText and divider must resolve to an
   * AssetPackExtractor and a StateOwner, or the casts throw ClassCastException. An unset slot
   * other than titleText or footerView fails with NullPointerException when zza_4 is called on it.
   */
  public Object root, titleText, subtitleText, detailsText, imageView, iconView, contentView, footerView, divider, listView;

  // Resolves the stored providers and builds an s0_2 from their results
  @Override
  public Object zza_4() {
    // Slots are resolved in field order with one zza_4 call each, so any side effects of those
    // calls happen in that order before the s0_2 is built. titleText and footerView are not
    // resolved here; they are passed to r_2.a instead.
    Object rootProvided = ((s_2) root).zza_4();
    com.google.android.play.core.internal.r_2 titleLazy =
        com.google.android.play.core.internal.r_2.a((B_2) titleText);
    Object subtitleProvided = ((B_2) subtitleText).zza_4();
    AssetPackExtractor extractor = (AssetPackExtractor) ((s_2) detailsText).zza_4();
    Object imageProvided = ((s_2) imageView).zza_4();
    Object iconProvided = ((s_2) iconView).zza_4();
    Object contentProvided = ((s_2) contentView).zza_4();
    com.google.android.play.core.internal.r_2 footerLazy =
        com.google.android.play.core.internal.r_2.a((s_2) footerView);
    StateOwner stateOwner = (StateOwner) ((s_2) divider).zza_4();
    Object listProvided = ((s_2) listView).zza_4();
    Object sharedValue = s0_2.e;
    com.google.android.play.core.assetpacks.r_2 rootResult =
        (com.google.android.play.core.assetpacks.r_2) rootProvided;
    o_2 subtitleResult = (o_2) subtitleProvided;
    U_2 imageResult = (U_2) imageProvided;
    J_2 iconResult = (J_2) iconProvided;
    A_2 contentResult = (A_2) contentProvided;
    g0_2 listResult = (g0_2) listProvided;
    // The constructor takes root result, title wrapper, subtitle result, content result and footer
    // wrapper in that order, which is not the slot order, so keep it when changing either.
    return new s0_2(rootResult, titleLazy, subtitleResult, contentResult, footerLazy);
  }
}
