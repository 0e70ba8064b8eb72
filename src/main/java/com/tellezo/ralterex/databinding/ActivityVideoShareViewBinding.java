/*
 * Exposes the videoView of activity_video_share_view as a final field and provides the static
 * inflate and bind factories for that layout. Overloads without a DataBindingComponent reuse
 * DataBindingUtil's default and call the overload that takes one. That overload passes the layout
 * id, so the concrete class is created and cast back.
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
import android.widget.VideoView;

import com.tellezo.ralterex.R;

/**
 * Typed holder for the views of R.layout.activity_video_share_view.
 */
public abstract class ActivityVideoShareViewBinding extends ViewDataBinding {
  @NonNull
  public final VideoView videoView;

  protected ActivityVideoShareViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, VideoView videoView) {
    // The subclass passes 0 for _localFieldCount, as it watches no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.videoView = videoView;
  }

  @NonNull
  public static ActivityVideoShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, root only supplies layout parameters and the tree is returned
    // unattached.
    return (ActivityVideoShareViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_video_share_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent: the tree is detached and lacks layout parameters from the XML.
    return (ActivityVideoShareViewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_video_share_view, null, false, component);
  }

  public static ActivityVideoShareViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityVideoShareViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // Valid only on a view inflated from activity_video_share_view, whose layout id selects the
    // binding class.
    return (ActivityVideoShareViewBinding)bind(component, view, R.layout.activity_video_share_view);
  }
}
