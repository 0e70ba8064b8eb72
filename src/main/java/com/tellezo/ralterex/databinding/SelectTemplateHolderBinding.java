/*
 * Exposes the three views of R.layout.select_template_holder as typed fields: an ImageView, a
 * DynamicTemplateView and a FrameLayout named root. The static inflate and bind overloads hand the
 * layout id to DataBindingUtil and cast the result to this type. Overloads without a component
 * fall back to DataBindingUtil's default component.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.tellezo.ralterex.DynamicTemplateView;
import com.tellezo.ralterex.R;

public abstract class SelectTemplateHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageWm;

  @NonNull
  public final DynamicTemplateView imageWmDynamic;

  /**
   * Separate from getRoot(): the subclass takes this FrameLayout from slot 1, while the outermost
   * FrameLayout sits in slot 0.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * Parameter order imageWm, imageWmDynamic, root must match the positional call in the subclass.
   */
  protected SelectTemplateHolderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageWm, DynamicTemplateView imageWmDynamic,
      FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageWm = imageWm;
    this.imageWmDynamic = imageWmDynamic;
    this.root = root;
  }

  /**
   * The root parameter is the parent container and is unrelated to the root field. With
   * attachToRoot true the inflated view is added to it.
   */
  @NonNull
  public static SelectTemplateHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectTemplateHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Throws ClassCastException if select_template_holder maps to a binding class that does not
    // extend this one.
    return (SelectTemplateHolderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.select_template_holder, root, attachToRoot, component);
  }

  @NonNull
  public static SelectTemplateHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectTemplateHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (SelectTemplateHolderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.select_template_holder, null, false, component);
  }

  /**
   * Expects the top view of an inflated select_template_holder, not one of its children.
   */
  public static SelectTemplateHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static SelectTemplateHolderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (SelectTemplateHolderBinding)bind(component, view, R.layout.select_template_holder);
  }
}
