/*
 * Holds the createdWmList RecyclerView from activity_select_template and supplies the static
 * inflate and bind factories for that layout. Each overload lacking a DataBindingComponent
 * forwards DataBindingUtil's default to its sibling that takes one. Those siblings pass the layout
 * id so the concrete class is created and cast back to this type. createdWmList is final and is
 * filled once by the subclass constructor.
 */
package com.tellezo.ralterex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellezo.ralterex.R;

/**
 * Typed holder for the views of R.layout.activity_select_template.
 */
public abstract class ActivitySelectTemplateBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView createdWmList;

  protected ActivitySelectTemplateBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView createdWmList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createdWmList = createdWmList;
  }

  @NonNull
  public static ActivitySelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the inflated tree to root; false uses root only to build the layout
    // parameters of the tree's root view.
    return (ActivitySelectTemplateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_select_template, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySelectTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySelectTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivitySelectTemplateBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_select_template, null, false, component);
  }

  public static ActivitySelectTemplateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySelectTemplateBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must come from activity_select_template, as the layout id chooses the binding class
    // that is built.
    return (ActivitySelectTemplateBinding)bind(component, view, R.layout.activity_select_template);
  }
}
