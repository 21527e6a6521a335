/*
 * Holds the views of several chat-related layouts in one binding class, with one constructor per
 * layout. Each constructor stores that layout's widgets into the same shared fields and records
 * which layout it came from in variant. The static bind builds the chat-screen form: it looks up
 * ids under a given root and wraps some sub-sections in their own binding objects. getRoot then
 * uses variant to cast the shared root field back to that layout's root type. A field's content
 * depends on the layout, so code reading a field must check variant first; several fields are
 * typed Object because some layouts store nested binding objects there instead of views.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.lorvotro.presentation.R;
import com.lorvotro.presentation.ui.chat.fragment.components.InputAwareLayout;

public final class ChatFragmentBinding implements ViewBinding {
  // Which of the layouts sharing this class is bound; decides the root's type.
  public final int variant;

  /**
   * Typed ViewGroup so a CardView (variant 0), a RelativeLayout (variant 4) or a ConstraintLayout
   * (the rest) can share it; getRoot restores the exact type.
   */
  public final ViewGroup rootView;

  /**
   * Object because the stored type changes by variant: a plain View in 1, a MaterialButton in 2, a
   * ContentBinding in 3, a HeaderBinding in 4, a RelativeLayout in 5 and a CardView in 0. Cast
   * only after checking variant.
   */
  public final Object contentView;

  /**
   * Holds a binding object in variants 3 (PanelBinding) and 4 (DetailsBinding), a MaterialButton
   * in 2, and an AppCompatImageView in 0, 1 and 5.
   */
  public final Object listView;

  /**
   * Holds a binding in variants 2 (ActionsBinding) and 3 (PanelBinding); the other layouts put a
   * view here: a ConstraintLayout, FrameLayout, EpoxyRecyclerView or LinearLayout.
   */
  public final Object sideView;

  /**
   * A text view in every layout except variant 3, which keeps a RecyclerView here, so casting to a
   * text view without checking variant can fail.
   */
  public final View inputView;

  /**
   * A view in every layout except variant 4, which stores a SummaryBinding; in variant 3 as built
   * by bind it is null.
   */
  public final Object avatarView;

  /**
   * A RecyclerView in variant 3 and a text view in the other layouts.
   */
  public final View subtitleText;

  /**
   * The only non-root field whose type is the same in every layout, so it can be used without
   * checking variant.
   */
  public final AppCompatTextView titleText;

  /**
   * A FrameLayout in variant 3, a TabLayout in variant 5 and a text view elsewhere.
   */
  public final View actionView;

  /**
   * An InputAwareLayout in variant 3, a Toolbar in variant 5 and a text view or plain View
   * elsewhere.
   */
  public final View footerView;

  /**
   * Ranges from a FrameLayout (1) and a text view (2) to a ContentLoadingProgressBar (3), a
   * FooterBinding (4), an image button (5) and a RatingBar (0).
   */
  public final Object searchView;

  /**
   * Variant 3 expects a TransactionDaoBinding here but bind passes null; the other layouts store a
   * text view, RecyclerView, image button or Group.
   */
  public final Object countText;

  /**
   * Same split as countText: a TransactionDaoBinding slot (null from bind) in variant 3, an image
   * button in 5, a plain View in the others.
   */
  public final Object headerView;

  /**
   * Variant 1: a ConstraintLayout root holding only views. The parameter order differs from the
   * field order, so match arguments by name, not by position.
   */
  public ChatFragmentBinding(ConstraintLayout rootView, View headerView, View contentView,
      AppCompatImageView avatarView, ConstraintLayout sideView, FrameLayout searchView,
      AppCompatTextView titleText, AppCompatImageView listView, AppCompatTextView inputView,
      AppCompatTextView subtitleText, AppCompatTextView actionView,
      AppCompatTextView footerView, AppCompatTextView countText) {
    this.variant = 1;
    this.rootView = rootView;
    this.headerView = headerView;
    this.contentView = contentView;
    this.avatarView = avatarView;
    this.sideView = sideView;
    this.searchView = searchView;
    this.titleText = titleText;
    this.listView = listView;
    this.inputView = inputView;
    this.subtitleText = subtitleText;
    this.actionView = actionView;
    this.footerView = footerView;
    this.countText = countText;
  }

  @Override
  public final View getRoot() {
    // Each case matches the root type its constructor accepts: 0 is CardView, 4 is RelativeLayout,
    // and 1, 2, 3 and 5 (via default) are ConstraintLayout. The field is final and set only in
    // those constructors, so for objects built here the casts match.
    switch (variant) {
      case 0:
        return (CardView) rootView;
      case 1:
        return (ConstraintLayout) rootView;
      case 2:
        return (ConstraintLayout) rootView;
      case 3:
        return (ConstraintLayout) rootView;
      case 4:
        return (RelativeLayout) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Variant 2: a ConstraintLayout root whose sideView is a nested ActionsBinding, with
   * MaterialButtons in contentView and listView.
   */
  public ChatFragmentBinding(ConstraintLayout rootView, AppCompatTextView titleText,
      View headerView, AppCompatTextView inputView, AppCompatTextView subtitleText,
      AppCompatImageView avatarView, AppCompatTextView actionView, MaterialButton contentView,
      AppCompatTextView footerView, MaterialButton listView, ActionsBinding sideView,
      AppCompatTextView searchView, AppCompatTextView countText) {
    this.variant = 2;
    this.rootView = rootView;
    this.titleText = titleText;
    this.headerView = headerView;
    this.inputView = inputView;
    this.subtitleText = subtitleText;
    this.avatarView = avatarView;
    this.actionView = actionView;
    this.contentView = contentView;
    this.footerView = footerView;
    this.listView = listView;
    this.sideView = sideView;
    this.searchView = searchView;
    this.countText = countText;
  }

  /**
   * Variant 3, the form bind creates. Sub-sections arrive as ContentBinding and PanelBinding
   * objects, and the two TransactionDaoBinding slots are filled with null by bind.
   */
  public ChatFragmentBinding(ConstraintLayout rootView, ContentBinding contentView,
      PanelBinding listView, PanelBinding sideView, RecyclerView inputView,
      AppCompatImageView avatarView, RecyclerView subtitleText, AppCompatTextView titleText,
      FrameLayout actionView, InputAwareLayout footerView, ContentLoadingProgressBar searchView,
      TransactionDaoBinding countText, TransactionDaoBinding headerView) {
    this.variant = 3;
    this.rootView = rootView;
    this.contentView = contentView;
    this.listView = listView;
    this.sideView = sideView;
    this.inputView = inputView;
    this.avatarView = avatarView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.actionView = actionView;
    this.footerView = footerView;
    this.searchView = searchView;
    this.countText = countText;
    this.headerView = headerView;
  }

  /**
   * Variant 4, the only layout with a RelativeLayout root; contentView, avatarView, listView and
   * searchView receive nested bindings rather than views.
   */
  public ChatFragmentBinding(RelativeLayout rootView, HeaderBinding contentView, View headerView,
      AppCompatTextView titleText, AppCompatTextView inputView, SummaryBinding avatarView,
      DetailsBinding listView, FrameLayout sideView, View footerView,
      AppCompatTextView subtitleText, AppCompatTextView actionView, FooterBinding searchView,
      RecyclerView countText) {
    this.variant = 4;
    this.rootView = rootView;
    this.contentView = contentView;
    this.headerView = headerView;
    this.titleText = titleText;
    this.inputView = inputView;
    this.avatarView = avatarView;
    this.listView = listView;
    this.sideView = sideView;
    this.footerView = footerView;
    this.subtitleText = subtitleText;
    this.actionView = actionView;
    this.searchView = searchView;
    this.countText = countText;
  }

  /**
   * Variant 5 has no case of its own in getRoot and falls to the default ConstraintLayout cast.
   */
  public ChatFragmentBinding(ConstraintLayout rootView, AppCompatImageView avatarView,
      AppCompatImageView listView, AppCompatTextView titleText, AppCompatTextView inputView,
      RelativeLayout contentView, EpoxyRecyclerView sideView, TabLayout actionView,
      Toolbar footerView, AppCompatImageButton searchView, AppCompatImageButton countText,
      AppCompatImageButton headerView, AppCompatTextView subtitleText) {
    this.variant = 5;
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.listView = listView;
    this.titleText = titleText;
    this.inputView = inputView;
    this.contentView = contentView;
    this.sideView = sideView;
    this.actionView = actionView;
    this.footerView = footerView;
    this.searchView = searchView;
    this.countText = countText;
    this.headerView = headerView;
    this.subtitleText = subtitleText;
  }

  /**
   * Variant 0, the only layout with a CardView root, which getRoot casts back to CardView.
   */
  public ChatFragmentBinding(CardView rootView, AppCompatImageView avatarView,
      LinearLayout sideView, AppCompatTextView titleText, CardView contentView,
      AppCompatImageView listView, AppCompatTextView inputView, AppCompatTextView subtitleText,
      RatingBar searchView, Group countText, AppCompatTextView actionView,
      AppCompatTextView footerView, View headerView) {
    this.variant = 0;
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.sideView = sideView;
    this.titleText = titleText;
    this.contentView = contentView;
    this.listView = listView;
    this.inputView = inputView;
    this.subtitleText = subtitleText;
    this.searchView = searchView;
    this.countText = countText;
    this.actionView = actionView;
    this.footerView = footerView;
    this.headerView = headerView;
  }

  /**
   * Binds the chat screen (fragment_chat) as variant 3: the input bar in contentView, the
   * secure-purchase bar in listView, the blocked-chat card in sideView, the message list in
   * inputView, the predefined replies in subtitleText, the empty hint in titleText, the
   * attachment frame in actionView, the InputAwareLayout in footerView and the progress bar in
   * searchView. That layout has no image in avatarView and no rows for countText and headerView.
   */
  public static ChatFragmentBinding bind(View rootView) {
    // findViewById returns null for an id absent from the layout, and nothing here checks the
    // results, so a missing view becomes a null field instead of an error. The root cast throws
    // ClassCastException if the view is not a ConstraintLayout. Both PanelBinding objects are
    // built directly: the bar gives null as its third view, while the card passes both of its
    // buttons.
    return new ChatFragmentBinding((ConstraintLayout) rootView,
        ContentBinding.bind(rootView.findViewById(R.id.chatInput)),
        new PanelBinding(rootView.findViewById(R.id.dranoLinBar),
            rootView.findViewById(R.id.dranoLinButton), null),
        new PanelBinding(rootView.findViewById(R.id.chatActionCard),
            rootView.findViewById(R.id.unblockButton), rootView.findViewById(R.id.closeButton)),
        (RecyclerView) rootView.findViewById(R.id.chatMessagesRecyclerView), (AppCompatImageView) null,
        (RecyclerView) rootView.findViewById(R.id.chatPreDefinedMessagesRecyclerView),
        (AppCompatTextView) rootView.findViewById(R.id.chatEmptyHint),
        (FrameLayout) rootView.findViewById(R.id.chatAttachmentFrame),
        (InputAwareLayout) rootView.findViewById(R.id.chatInputAwareLayout),
        (ContentLoadingProgressBar) rootView.findViewById(R.id.chatProgressBar),
        (TransactionDaoBinding) null, (TransactionDaoBinding) null);
  }
}
