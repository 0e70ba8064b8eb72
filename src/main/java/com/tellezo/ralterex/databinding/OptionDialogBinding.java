/*
 * Gives typed access to the six views of R.layout.option_dialog: five TextViews and the
 * deleteLayout container. The inflate and bind factories go through DataBindingUtil with that
 * layout id. The object they return fills the fields once through the protected constructor.
 * Overloads without a component use DataBindingUtil's default component.
 */
package com.tellezo.ralterex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tellezo.ralterex.R;

public abstract class OptionDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout deleteLayout;

  @NonNull
  public final TextView modify;

  @NonNull
  public final TextView select;

  @NonNull
  public final TextView txtTitle;

  /**
   * Parameters follow the alphabetical order of the fields, and the subclass passes views by
   * position. The five TextView parameters can therefore be swapped by mistake without any compile
   * or cast error.
   */
  protected OptionDialogBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView cancel, TextView delete, LinearLayout deleteLayout,
      TextView modify, TextView select, TextView txtTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.delete = delete;
    this.deleteLayout = deleteLayout;
    this.modify = modify;
    this.select = select;
    this.txtTitle = txtTitle;
  }

  @NonNull
  public static OptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is added to root. The cast throws ClassCastException if
   * option_dialog maps to another binding class.
   */
  @NonNull
  public static OptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (OptionDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.option_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static OptionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached and without a parent; the caller must add the root to a container.
   */
  @NonNull
  public static OptionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (OptionDialogBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.option_dialog, null, false, component);
  }

  public static OptionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Builds the binding for a view that is already inflated; it should be the root of
   * option_dialog.
   */
  public static OptionDialogBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (OptionDialogBinding)bind(component, view, R.layout.option_dialog);
  }
}
