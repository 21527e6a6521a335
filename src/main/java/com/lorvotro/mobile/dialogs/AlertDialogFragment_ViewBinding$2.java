package com.lorvotro.mobile.dialogs;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class AlertDialogFragment_ViewBinding$2 extends DebouncingOnClickListener {
  AlertDialogFragment_ViewBinding$2(AlertDialogFragment_ViewBinding binding, AlertDialogFragment target) {
    this.binding = binding;
    this.target = target;
  }

  private AlertDialogFragment_ViewBinding binding;

  private AlertDialogFragment target;

  @Override
  public final void doClick(View p0) {
    target.onCancel();
  }
}
