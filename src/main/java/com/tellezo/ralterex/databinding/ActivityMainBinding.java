/*
 * Exposes the five id'd views of activity_main as final fields, with static factories that inflate
 * that layout or bind a tree already inflated from it. Overloads without a DataBindingComponent
 * pass DataBindingUtil's default on to the overload that takes one. That overload hands the layout
 * id to DataBindingUtil or ViewDataBinding.bind to create the concrete binding. The fields are set
 * once, in the constructor the concrete subclass calls with the views it found by id.
 */
package com.tellezo.ralterex.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tellezo.ralterex.R;

/**
 * Typed holder for the views of R.layout.activity_main. processView and selectVideoView are shown
 * one at a time.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView processTxt;

  @NonNull
  public final LinearLayout processView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button selectVideoView;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView processTxt, LinearLayout processView, ProgressBar progressBar,
      Button selectVideoView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.processTxt = processTxt;
    this.processView = processView;
    this.progressBar = progressBar;
    this.selectVideoView = selectVideoView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast relies on DataBindingUtil building an ActivityMainBinding for
    // R.layout.activity_main; attachToRoot decides whether the inflated tree is added to root.
    return (ActivityMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the tree comes back detached, and the root's layout_ attributes are not
    // turned into layout parameters.
    return (ActivityMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The view is expected to be the root of an activity_main tree, since the layout id passed
    // here selects which binding class is created.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
