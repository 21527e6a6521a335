/*
 * Popup window that keeps its list view, adapter, items and dismissal subject in public fields,
 * none assigned here; dismissing it drops the dropdown window reference.
 */
package app.grid;

import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;

/**
 * Popup window showing a list of items
 */
public final class SuggestionPopup extends PopupWindow implements PopupListener, PopupWindow.OnDismissListener {

  public PopupWindow dropdownWindow;
  public RecyclerView recyclerView;

  public ItemAdapter adapter;
  public PublishSubject dismissSubject;
  public ArrayList items;


  @Override public final void onDismiss() {
    dropdownWindow = null;
  }
}
