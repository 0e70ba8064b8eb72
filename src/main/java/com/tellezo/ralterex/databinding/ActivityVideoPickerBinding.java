/*
 * Offers the textView and videoList views of activity_video_picker as final fields, with static
 * factories that inflate the layout or attach to an existing tree built from it. The overloads
 * without a component fill in DataBindingUtil's default and defer to the overloads taking one.
 * Those pass R.layout.activity_video_picker, so the matching concrete class is built.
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
import android.widget.TextView;

import com.tellezo.ralterex.R;

/**
 * Typed holder for the views of R.layout.activity_video_picker. textView is the empty-list text.
 */
public abstract class ActivityVideoPickerBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final RecyclerView videoList;

  protected ActivityVideoPickerBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView textView, RecyclerView videoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.videoList = videoList;
  }

  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When root is given and attachToRoot is false, root only shapes the layout parameters and the
    // tree stays unattached.
    return (ActivityVideoPickerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_video_picker, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent returns a detached tree whose root gets no layout parameters from the XML.
    return (ActivityVideoPickerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_video_picker, null, false, component);
  }

  public static ActivityVideoPickerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoPickerBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The cast is sound only for a view from activity_video_picker, since its layout id picks the
    // binding class.
    return (ActivityVideoPickerBinding)bind(component, view, R.layout.activity_video_picker);
  }
}
