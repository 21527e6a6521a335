/*
 * Binds a scrolling form of twelve views passed straight into the constructor, with no variant and
 * no inflate or bind step of its own; getRoot returns the ScrollView.
 */
package app.binding;

import android.view.View;
import android.widget.RatingBar;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.support.ViewBindingHolder;

public final class ScrollFormBinding implements ViewBinding {

    public final ScrollView scrollView;
    public final View dividerView;
    public final AppCompatTextView titleView;
    /**
     * The editable input, the only AppCompatEditText in the form.
     */
    public final AppCompatEditText formField;
    /**
     * A constraint Group, which sets visibility on the views it references all at once.
     */
    public final Group groupView;
    public final AppCompatTextView labelView;
    public final RatingBar ratingBar;
    public final AppCompatImageView photoView;
    public final AppCompatButton submitButton;
    public final AppCompatTextView footerView;
    /**
     * A nested holder, so its views are reached through it, not through this binding's own fields.
     */
    public final ViewBindingHolder dialogHolder;
    public final AppCompatTextView captionView;

    /**
     * Arguments are positional, so swapping two of the same type, such as titleView and labelView,
     * compiles but binds the wrong views.
     */
    public ScrollFormBinding(ScrollView scrollView, View dividerView, AppCompatTextView titleView,
                             AppCompatEditText formField, Group groupView, AppCompatTextView labelView,
                             RatingBar ratingBar, AppCompatImageView photoView, AppCompatButton submitButton,
                             AppCompatTextView footerView, ViewBindingHolder dialogHolder,
                             AppCompatTextView captionView) {
        this.scrollView = scrollView;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.formField = formField;
        this.groupView = groupView;
        this.labelView = labelView;
        this.ratingBar = ratingBar;
        this.photoView = photoView;
        this.submitButton = submitButton;
        this.footerView = footerView;
        this.dialogHolder = dialogHolder;
        this.captionView = captionView;
    }

    @Override
    public final View getRoot() {
        return scrollView;
    }


}
