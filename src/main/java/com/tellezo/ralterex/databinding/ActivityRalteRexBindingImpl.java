/*
 * Fills the ActivityRalteRexBinding fields by walking the inflated view tree once. A static table
 * maps each view id to a slot, mapBindings collects the views into a 35-slot array, and the
 * private constructor hands the slots to the superclass in its field order. The layout binds no
 * variables and observes no fields, so the rebind cycle tracks only a dirty flag. invalidateAll
 * sets it, hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.tellezo.ralterex.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.tellezo.ralterex.R;

public class ActivityRalteRexBindingImpl extends ActivityRalteRexBinding  {

    /**
     * Null tells mapBindings there are no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 34 without gaps. Slot 0 is kept for the root view, which is why
        // mapBindings is asked for 35 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.btn_bck, 2);
        sViewsWithIds.put(R.id.txtheader, 3);
        sViewsWithIds.put(R.id.mute, 4);
        sViewsWithIds.put(R.id.textVideodurationLay, 5);
        sViewsWithIds.put(R.id.textVideoduration, 6);
        sViewsWithIds.put(R.id.sourceFrame, 7);
        sViewsWithIds.put(R.id.rel, 8);
        sViewsWithIds.put(R.id.video_view, 9);
        sViewsWithIds.put(R.id.txt_icon_rel, 10);
        sViewsWithIds.put(R.id.guidelines, 11);
        sViewsWithIds.put(R.id.logo_container, 12);
        sViewsWithIds.put(R.id.btn_up_down1, 13);
        sViewsWithIds.put(R.id.clr_stkr, 14);
        sViewsWithIds.put(R.id.lay_trans, 15);
        sViewsWithIds.put(R.id.trans_img, 16);
        sViewsWithIds.put(R.id.trans_seekBar, 17);
        sViewsWithIds.put(R.id.lay_hue, 18);
        sViewsWithIds.put(R.id.hue_img, 19);
        sViewsWithIds.put(R.id.hue_seekBar, 20);
        sViewsWithIds.put(R.id.lay_color, 21);
        sViewsWithIds.put(R.id.btn_resetclrs, 22);
        sViewsWithIds.put(R.id.btn_txtColor1, 23);
        sViewsWithIds.put(R.id.colorPicker, 24);
        sViewsWithIds.put(R.id.transitions, 25);
        sViewsWithIds.put(R.id.transitionSpinner, 26);
        sViewsWithIds.put(R.id.anim_reverse, 27);
        sViewsWithIds.put(R.id.lay_time, 28);
        sViewsWithIds.put(R.id.ed_delay, 29);
        sViewsWithIds.put(R.id.ed_duration, 30);
        sViewsWithIds.put(R.id.preview, 31);
        sViewsWithIds.put(R.id.preview_lay, 32);
        sViewsWithIds.put(R.id.cancel, 33);
        // For example, R.id.apply goes to slot 34, and the constructor passes bindings[34] as the
        // apply argument. A new id must take slot 35 and raise the count given to mapBindings.
        sViewsWithIds.put(R.id.apply, 34);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityRalteRexBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs as an argument expression, so the array is complete before the private
        // constructor and the superclass constructor see it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityRalteRexBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type of the superclass field and listed in field order, not
        // slot order. If a view's type changes in the layout, this throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[27]
            , (android.widget.Button) bindings[34]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[22]
            , (android.widget.ImageButton) bindings[23]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.Button) bindings[33]
            , (android.widget.RelativeLayout) bindings[14]
            , (uz.shift.colorpicker.LineColorPicker) bindings[24]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[30]
            , (com.tellezo.ralterex.GuidelineImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.SeekBar) bindings[20]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.Button) bindings[4]
            , (android.widget.Button) bindings[31]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.SeekBar) bindings[17]
            , (android.widget.Spinner) bindings[26]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (com.tellezo.ralterex.VideoViewCustom) bindings[9]
            );
        // Slot 0 holds the root RelativeLayout, which has no entry in the id table.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapBindings has read it; setRootTag then records this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks a binding pass as pending from the start, so the first rebind runs
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which this method and executeBindings both write, possibly
        // from different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is pending; there are no child bindings to ask as
            // well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, because the local field count is 0, so no change can ever request
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and resets the flag under the lock, so an invalidateAll that happens meanwhile
            // is either seen here or left set for the next pass. With no bound expressions,
            // nothing follows the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
