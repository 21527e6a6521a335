package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.lorvotro.presentation.R;

/**
 * Binds dialog_location_changed under the slot names LocationChangedDialog and its click
 * listener use: tertiary the title, third the question, secondary the check box, first its label,
 * second the confirm button and auxiliary the cancel button.
 */
public final class DialogLocationChangedBinding implements ViewBinding {
  private final View rootView;
  public final TextView tertiary;
  public final TextView third;
  public final MaterialCheckBox secondary;
  public final TextView first;
  public final Button second;
  public final Button auxiliary;

  private DialogLocationChangedBinding(View rootView) {
    this.rootView = rootView;
    tertiary = rootView.findViewById(R.id.locationChangedTitle);
    third = rootView.findViewById(R.id.locationChangedQuestion);
    secondary = rootView.findViewById(R.id.locationChangedCheck);
    first = rootView.findViewById(R.id.locationChangedLabel);
    second = rootView.findViewById(R.id.locationChangedConfirm);
    auxiliary = rootView.findViewById(R.id.locationChangedCancel);
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static DialogLocationChangedBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_location_changed, parent, attachToParent);
    return new DialogLocationChangedBinding(root);
  }
}
