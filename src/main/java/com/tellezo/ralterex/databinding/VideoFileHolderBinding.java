/*
 * Gives typed access to the three views of R.layout.video_file_holder: a deleteFile ImageView, a
 * duration TextView and an imageView of type CustomSquareImageView. The inflate and bind overloads
 * all route through DataBindingUtil with that layout id and cast the result back to this type.
 * Whatever binding object that layout maps to must therefore extend this class and fill the fields
 * through the protected constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.tellezo.ralterex.R;

import image.wm.CustomSquareImageView;

public abstract class VideoFileHolderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteFile;

  @NonNull
  public final TextView duration;

  @NonNull
  public final CustomSquareImageView imageView;

  /**
   * The subclass passes views by position in the order deleteFile, duration, imageView; the three
   * parameter types differ, so a misplaced view fails to compile or fails its cast.
   */
  protected VideoFileHolderBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView deleteFile, TextView duration,
      CustomSquareImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteFile = deleteFile;
    this.duration = duration;
    this.imageView = imageView;
  }

  @NonNull
  public static VideoFileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the view is added to root; the cast fails with ClassCastException if
   * the layout maps to an unrelated binding class.
   */
  @NonNull
  public static VideoFileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return (VideoFileHolderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.video_file_holder, root, attachToRoot, component);
  }

  @NonNull
  public static VideoFileHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching; the caller must add the root to a container.
   */
  @NonNull
  public static VideoFileHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (VideoFileHolderBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.video_file_holder, null, false, component);
  }

  public static VideoFileHolderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps an existing view, which should be the root of video_file_holder, since that layout id
   * decides which binding is built.
   */
  public static VideoFileHolderBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (VideoFileHolderBinding)bind(component, view, R.layout.video_file_holder);
  }
}
