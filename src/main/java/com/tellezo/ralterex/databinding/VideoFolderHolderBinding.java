/*
 * Gives the folderName TextView of a video_folder_holder item as a final field and offers static
 * factories to inflate that layout or bind an existing one. Overloads without a
 * DataBindingComponent supply DataBindingUtil's default and defer to the ones that take it. Those
 * pass the layout id, so the concrete class is created and cast back.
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
import android.widget.TextView;

import com.tellezo.ralterex.R;

/**
 * Typed holder for a video_folder_holder item.
 */
public abstract class VideoFolderHolderBinding extends ViewDataBinding {
  @NonNull
  public final TextView folderName;

  protected VideoFolderHolderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView folderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.folderName = folderName;
  }

  @NonNull
  public static VideoFolderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoFolderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passing the parent with attachToRoot false sizes the item by the parent's layout parameters
    // without adding it.
    return (VideoFolderHolderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.video_folder_holder, root, attachToRoot, component);
  }

  @NonNull
  public static VideoFolderHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoFolderHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent the item comes back detached, and its root's XML layout attributes are not
    // applied.
    return (VideoFolderHolderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.video_folder_holder, null, false, component);
  }

  public static VideoFolderHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static VideoFolderHolderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // view must be the root of a video_folder_holder item, since the layout id decides which
    // binding is built.
    return (VideoFolderHolderBinding)bind(component, view, R.layout.video_folder_holder);
  }
}
