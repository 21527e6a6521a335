/*
 * Wraps the settings screen's views so callers reach them as typed fields instead of repeated
 * lookups. inflate builds the layout and hands its root to bind. bind looks up each child by ID,
 * fails fast when one is absent, casts each to its expected widget type and keeps the root as the
 * LinearLayout that getRoot returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import com.lorvotro.presentation.R;

/**
 * Binds fragment_settings: the chat-notification row and its switch, the profile rows, the
 * contact, guide, web page and dark-mode rows and the version line.
 */
public final class SettingsBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final LinearLayout chatNotificationsButton;
  public final SwitchCompat chatNotificationsSwitch;
  public final LinearLayout settingsProfileSection;
  public final AppCompatTextView settingsEditProfile;
  public final AppCompatTextView contactUsButton;
  public final AppCompatTextView guideButton;
  public final AppCompatTextView webPageButton;
  public final LinearLayout settingsDarkModeSection;
  public final AppCompatTextView darkModeButton;
  public final AppCompatTextView versionText;

  public SettingsBinding(LinearLayout rootView, LinearLayout chatNotificationsButton, SwitchCompat chatNotificationsSwitch,
      LinearLayout settingsProfileSection, AppCompatTextView settingsEditProfile, AppCompatTextView contactUsButton,
      AppCompatTextView guideButton, AppCompatTextView webPageButton, LinearLayout settingsDarkModeSection,
      AppCompatTextView darkModeButton, AppCompatTextView versionText) {
    this.rootView = rootView;
    this.chatNotificationsButton = chatNotificationsButton;
    this.chatNotificationsSwitch = chatNotificationsSwitch;
    this.settingsProfileSection = settingsProfileSection;
    this.settingsEditProfile = settingsEditProfile;
    this.contactUsButton = contactUsButton;
    this.guideButton = guideButton;
    this.webPageButton = webPageButton;
    this.settingsDarkModeSection = settingsDarkModeSection;
    this.darkModeButton = darkModeButton;
    this.versionText = versionText;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards means the returned root
    // is always the inflated layout itself, not the parent, which bind needs because it casts the
    // root to LinearLayout; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsBinding bind(View root) {
    // Every child is required; the first one missing is named in the thrown exception.
    int[] ids = {R.id.chatNotificationsButton, R.id.chatNotificationsSwitch, R.id.settingsProfileSection,
        R.id.settingsEditProfile, R.id.contactUsButton, R.id.guideButton, R.id.webPageButton,
        R.id.settingsDarkModeSection, R.id.darkModeButton, R.id.versionText};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = root.findViewById(ids[i]);
      if (views[i] == null) {
        // getResourceName turns the numeric ID into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
      }
    }
    // The casts rely on views[k] matching ids[k]: reordering the id array without reordering these
    // casts would raise ClassCastException or wire a field to the wrong view; swapping the entries
    // at indexes 0 and 1, for example, would cast the switch to LinearLayout.
    return new SettingsBinding((LinearLayout) root, (LinearLayout) views[0], (SwitchCompat) views[1], (LinearLayout) views[2],
        (AppCompatTextView) views[3], (AppCompatTextView) views[4], (AppCompatTextView) views[5], (AppCompatTextView) views[6],
        (LinearLayout) views[7], (AppCompatTextView) views[8], (AppCompatTextView) views[9]);
  }
}
