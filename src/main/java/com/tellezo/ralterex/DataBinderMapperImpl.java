/*
 * Resolves data-binding layouts to their generated binding classes. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a small private constant. A switch on that
 * constant then checks the root view's tag string and constructs the matching binding, throwing
 * when the tag is absent or different. The two nested holder classes give the reverse maps: tag
 * string to layout resource id, and BR id to field name. collectDependencies hands the framework
 * one more mapper, from the base adapters library, to consult.
 */
package com.tellezo.ralterex;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.tellezo.ralterex.databinding.ActivityMainBindingImpl;
import com.tellezo.ralterex.databinding.ActivitySelectTemplateBindingImpl;
import com.tellezo.ralterex.databinding.ActivityVideoPickerBindingImpl;
import com.tellezo.ralterex.databinding.ActivityVideoShareViewBindingImpl;
import com.tellezo.ralterex.databinding.ActivityRalteRexBindingImpl;
import com.tellezo.ralterex.databinding.OptionDialogBindingImpl;
import com.tellezo.ralterex.databinding.SelectTemplateHolderBindingImpl;
import com.tellezo.ralterex.databinding.VideoFileHolderBindingImpl;
import com.tellezo.ralterex.databinding.VideoFolderHolderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * The private layout constants start at 1 because SparseIntArray.get returns 0 for an absent
     * key, so 0 can only mean the layout is not one of these nine.
     */
    private static final int LAYOUT_ACTIVITYMAIN = 1;

    private static final int LAYOUT_ACTIVITYSELECTTEMPLATE = 2;

    private static final int LAYOUT_ACTIVITYVIDEOPICKER = 3;

    private static final int LAYOUT_ACTIVITYVIDEOSHAREVIEW = 4;

    private static final int LAYOUT_ACTIVITYVIDEOWATERMARK = 5;

    private static final int LAYOUT_OPTIONDIALOG = 6;

    private static final int LAYOUT_SELECTTEMPLATEHOLDER = 7;

    private static final int LAYOUT_VIDEOFILEHOLDER = 8;

    private static final int LAYOUT_VIDEOFOLDERHOLDER = 9;

    /**
     * Filled once in the static block below with one entry per layout constant; each layout also
     * has a case in getDataBinder and a tag string in InnerLayoutIdLookup, and the three must stay
     * in step.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellezo.ralterex.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellezo.ralterex.R.layout.activity_select_template, LAYOUT_ACTIVITYSELECTTEMPLATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellezo.ralterex.R.layout.activity_video_picker, LAYOUT_ACTIVITYVIDEOPICKER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellezo.ralterex.R.layout.activity_video_share_view, LAYOUT_ACTIVITYVIDEOSHAREVIEW);
        // The activity_video_watermark layout is paired with ActivityRalteRexBindingImpl in
        // getDataBinder, not with a class named after the layout.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellezo.ralterex.R.layout.activity_video_watermark, LAYOUT_ACTIVITYVIDEOWATERMARK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellezo.ralterex.R.layout.option_dialog, LAYOUT_OPTIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellezo.ralterex.R.layout.select_template_holder, LAYOUT_SELECTTEMPLATEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellezo.ralterex.R.layout.video_file_holder, LAYOUT_VIDEOFILEHOLDER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.tellezo.ralterex.R.layout.video_folder_holder, LAYOUT_VIDEOFOLDERHOLDER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, R.layout.option_dialog yields 6, which selects the option_dialog case; an
        // unregistered layout id yields 0, skips the block and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Each case accepts exactly one tag string, so a view whose tag differs, even under
            // the right layout id, is rejected with IllegalArgumentException instead of being
            // bound to the wrong class.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYMAIN: {
                    // equals is called on the literal, so any non-null tag object can be tested; a
                    // tag that is not an equal string simply fails the match.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSELECTTEMPLATE: {
                    if ("layout/activity_select_template_0".equals(tag)) {
                        return new ActivitySelectTemplateBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_select_template is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOPICKER: {
                    if ("layout/activity_video_picker_0".equals(tag)) {
                        return new ActivityVideoPickerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_picker is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOSHAREVIEW: {
                    if ("layout/activity_video_share_view_0".equals(tag)) {
                        return new ActivityVideoShareViewBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_share_view is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYVIDEOWATERMARK: {
                    if ("layout/activity_video_watermark_0".equals(tag)) {
                        return new ActivityRalteRexBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_video_watermark is invalid. Received: " + tag);
                }
                case  LAYOUT_OPTIONDIALOG: {
                    if ("layout/option_dialog_0".equals(tag)) {
                        return new OptionDialogBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for option_dialog is invalid. Received: " + tag);
                }
                case  LAYOUT_SELECTTEMPLATEHOLDER: {
                    if ("layout/select_template_holder_0".equals(tag)) {
                        return new SelectTemplateHolderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for select_template_holder is invalid. Received: " + tag);
                }
                case  LAYOUT_VIDEOFILEHOLDER: {
                    if ("layout/video_file_holder_0".equals(tag)) {
                        return new VideoFileHolderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for video_file_holder is invalid. Received: " + tag);
                }
                case  LAYOUT_VIDEOFOLDERHOLDER: {
                    if ("layout/video_folder_holder_0".equals(tag)) {
                        return new VideoFolderHolderBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for video_folder_holder is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from the lookup, since every registered constant has
        // a case that either returns a binding or throws.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before the lookup, which also keeps views[0] below
        // from failing.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views in the array are not inspected
            // here.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map, the same value given for a tag that is
        // not registered.
        if (tag == null) {
            return 0;
        }
        // For example, "layout/video_file_holder_0" returns R.layout.video_file_holder; any other
        // string gives a null Integer, which the check below turns into 0 instead of failing on
        // unboxing.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for an id with no entry, so only 0 maps to a name, "_all";
        // every other id yields null.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The base adapters mapper is listed so the framework can also resolve layouts and BR ids
        // that this mapper does not know.
        result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    /**
     * Nested holder classes are initialised by the JVM only on first access, so these maps are
     * built the first time getLayoutId or convertBrIdToString needs them.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            // Key 0 matches BR._all, the only id BR declares.
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keys are the same tag strings getDataBinder checks, so getLayoutId and getDataBinder
         * agree on which tag belongs to which layout.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

        static {
            sKeys.put("layout/activity_main_0", com.tellezo.ralterex.R.layout.activity_main);
            sKeys.put("layout/activity_select_template_0", com.tellezo.ralterex.R.layout.activity_select_template);
            sKeys.put("layout/activity_video_picker_0", com.tellezo.ralterex.R.layout.activity_video_picker);
            sKeys.put("layout/activity_video_share_view_0", com.tellezo.ralterex.R.layout.activity_video_share_view);
            sKeys.put("layout/activity_video_watermark_0", com.tellezo.ralterex.R.layout.activity_video_watermark);
            sKeys.put("layout/option_dialog_0", com.tellezo.ralterex.R.layout.option_dialog);
            sKeys.put("layout/select_template_holder_0", com.tellezo.ralterex.R.layout.select_template_holder);
            sKeys.put("layout/video_file_holder_0", com.tellezo.ralterex.R.layout.video_file_holder);
            sKeys.put("layout/video_folder_holder_0", com.tellezo.ralterex.R.layout.video_folder_holder);
        }
    }
}
