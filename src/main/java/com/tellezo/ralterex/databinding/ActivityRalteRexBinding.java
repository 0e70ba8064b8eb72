/*
 * Exposes the views of the R.layout.activity_video_watermark layout as typed final fields, so
 * callers reach each widget without findViewById. The static inflate overloads create the view
 * tree through DataBindingUtil, and the bind overloads attach to a tree that already exists. Both
 * cast whatever binding object DataBindingUtil builds for that layout id to this type. That object
 * fills every field once through the protected constructor, and the fields cannot be reassigned
 * afterwards.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.tellezo.ralterex.GuidelineImageView;
import com.tellezo.ralterex.R;
import com.tellezo.ralterex.VideoViewCustom;

import uz.shift.colorpicker.LineColorPicker;

/**
 * Abstract so that a layout-specific subclass does the view lookup; callers depend only on these
 * fields and the static factories.
 */
public abstract class ActivityRalteRexBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox animReverse;

  @NonNull
  public final Button apply;

  @NonNull
  public final ImageButton btnBck;

  @NonNull
  public final ImageButton btnResetclrs;

  @NonNull
  public final ImageButton btnTxtColor1;

  @NonNull
  public final ImageButton btnUpDown1;

  @NonNull
  public final Button cancel;

  @NonNull
  public final RelativeLayout clrStkr;

  /**
   * Typed as the LineColorPicker from the uz.shift.colorpicker library rather than a framework
   * widget, so this class needs that library on the classpath.
   */
  @NonNull
  public final LineColorPicker colorPicker;

  @NonNull
  public final EditText edDelay;

  @NonNull
  public final EditText edDuration;

  @NonNull
  public final GuidelineImageView guidelines;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView hueImg;

  @NonNull
  public final SeekBar hueSeekBar;

  @NonNull
  public final RelativeLayout layColor;

  @NonNull
  public final LinearLayout layHue;

  @NonNull
  public final LinearLayout layTime;

  @NonNull
  public final LinearLayout layTrans;

  @NonNull
  public final RelativeLayout logoContainer;

  @NonNull
  public final Button mute;

  @NonNull
  public final Button preview;

  @NonNull
  public final RelativeLayout previewLay;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final RelativeLayout sourceFrame;

  @NonNull
  public final TextView textVideoduration;

  @NonNull
  public final RelativeLayout textVideodurationLay;

  @NonNull
  public final ImageView transImg;

  @NonNull
  public final SeekBar transSeekBar;

  @NonNull
  public final Spinner transitionSpinner;

  @NonNull
  public final LinearLayout transitions;

  @NonNull
  public final RelativeLayout txtIconRel;

  @NonNull
  public final TextView txtheader;

  @NonNull
  public final VideoViewCustom videoView;

  /**
   * Parameters follow the alphabetical order of the fields, and the subclass passes views by
   * position. Adding a view means inserting it at the same position in this list and in the
   * subclass call; otherwise views of the same type, such as the four ImageButtons, land silently
   * in the wrong fields.
   */
  protected ActivityRalteRexBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CheckBox animReverse, Button apply, ImageButton btnBck,
      ImageButton btnResetclrs, ImageButton btnTxtColor1, ImageButton btnUpDown1, Button cancel,
      RelativeLayout clrStkr, LineColorPicker colorPicker, EditText edDelay, EditText edDuration,
      GuidelineImageView guidelines, LinearLayout header, ImageView hueImg, SeekBar hueSeekBar,
      RelativeLayout layColor, LinearLayout layHue, LinearLayout layTime, LinearLayout layTrans,
      RelativeLayout logoContainer, Button mute, Button preview, RelativeLayout previewLay,
      RelativeLayout rel, RelativeLayout sourceFrame, TextView textVideoduration,
      RelativeLayout textVideodurationLay, ImageView transImg, SeekBar transSeekBar,
      Spinner transitionSpinner, LinearLayout transitions, RelativeLayout txtIconRel,
      TextView txtheader, VideoViewCustom videoView) {
    // ViewDataBinding receives the component, the root and the observed-field count before any
    // field is set; the subclass passes 0 as the count.
    super(_bindingComponent, _root, _localFieldCount);
    this.animReverse = animReverse;
    this.apply = apply;
    this.btnBck = btnBck;
    this.btnResetclrs = btnResetclrs;
    this.btnTxtColor1 = btnTxtColor1;
    this.btnUpDown1 = btnUpDown1;
    this.cancel = cancel;
    this.clrStkr = clrStkr;
    this.colorPicker = colorPicker;
    this.edDelay = edDelay;
    this.edDuration = edDuration;
    this.guidelines = guidelines;
    this.header = header;
    this.hueImg = hueImg;
    this.hueSeekBar = hueSeekBar;
    this.layColor = layColor;
    this.layHue = layHue;
    this.layTime = layTime;
    this.layTrans = layTrans;
    this.logoContainer = logoContainer;
    this.mute = mute;
    this.preview = preview;
    this.previewLay = previewLay;
    this.rel = rel;
    this.sourceFrame = sourceFrame;
    this.textVideoduration = textVideoduration;
    this.textVideodurationLay = textVideodurationLay;
    this.transImg = transImg;
    this.transSeekBar = transSeekBar;
    this.transitionSpinner = transitionSpinner;
    this.transitions = transitions;
    this.txtIconRel = txtIconRel;
    this.txtheader = txtheader;
    this.videoView = videoView;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters. This overload uses the default component set on DataBindingUtil.
   */
  @NonNull
  public static ActivityRalteRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRalteRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast assumes DataBindingUtil maps activity_video_watermark to a subclass of this type;
    // if the layout maps to another binding class, it throws ClassCastException here.
    return (ActivityRalteRexBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_video_watermark, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no container layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityRalteRexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityRalteRexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivityRalteRexBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_video_watermark, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The view should be the
   * root of activity_video_watermark, because the layout id passed below decides which binding is
   * built.
   */
  public static ActivityRalteRexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityRalteRexBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    return (ActivityRalteRexBinding)bind(component, view, R.layout.activity_video_watermark);
  }
}
