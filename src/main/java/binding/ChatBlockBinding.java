/*
 * Carries the chat-block screen's views as public final fields and does no lookup of its own;
 * getRoot returns the ConstraintLayout given as rootView.
 */
package binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

/**
 * Views of fragment_chat_block, filled in by ChatBlockFragment's own lookups: the accept and cancel
 * buttons, the description, the reasons list and the progress bar.
 */
public final class ChatBlockBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final MaterialButton accept;
  public final MaterialButton cancel;
  public final AppCompatTextView description;
  public final EpoxyRecyclerView chatBlockRecyclerView;
  public final ContentLoadingProgressBar progressBar;

  /**
   * Stores each argument as given, with no null check. A view the caller failed to find stays null
   * in its field and fails only when it is first used.
   */
  public ChatBlockBinding(ConstraintLayout rootView, MaterialButton accept, MaterialButton cancel,
      AppCompatTextView description, EpoxyRecyclerView chatBlockRecyclerView, ContentLoadingProgressBar progressBar) {
    this.rootView = rootView;
    this.accept = accept;
    this.cancel = cancel;
    this.description = description;
    this.chatBlockRecyclerView = chatBlockRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
