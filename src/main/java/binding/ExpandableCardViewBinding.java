/*
 * Binds the expandable card layout in two passes: it first checks that all four required ids are
 * present, and only then fetches and casts them into final fields. getRoot returns the view passed
 * to bind.
 */
package binding;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorvotro.presentation.R;

/**
 * Binds expandable_card_view: the card, its title, the expand arrow and the stub of the inner
 * view.
 */
public final class ExpandableCardViewBinding implements ViewBinding {
  public final View rootView;

  public final View expandableCardView;

  public final TextView title;

  public final ImageView expand;

  public final ViewStub stubInnerView;

  private ExpandableCardViewBinding(View rootView, View expandableCardView, TextView title,
      ImageView expand, ViewStub stubInnerView) {
    this.rootView = rootView;
    this.expandableCardView = expandableCardView;
    this.title = title;
    this.expand = expand;
    this.stubInnerView = stubInnerView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ExpandableCardViewBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    int[] ids = {R.id.expandableCardView, R.id.title, R.id.expand, R.id.stubInnerView};
    for (int id : ids) {
      // An id counts as present if a descendant holds it or root itself does, since
      // findChildViewById searches only below root. When root is the card view, the later
      // findViewById returns root itself.
      if (ViewBindings.findChildViewById(root, id) == null && root.getId() != id) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(root.getResources().getResourceName(id)));
      }
    }
    // The casts run after the presence check, so a view of the wrong class under title, expand or
    // stubInnerView throws ClassCastException here.
    return new ExpandableCardViewBinding(root, root.findViewById(R.id.expandableCardView),
        (TextView) root.findViewById(R.id.title), (ImageView) root.findViewById(R.id.expand),
        (ViewStub) root.findViewById(R.id.stubInnerView));
  }
}
