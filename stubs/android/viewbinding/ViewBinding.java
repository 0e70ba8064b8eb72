package android.viewbinding;

import android.view.View;

/**
 * Stand-in for the view binding interface that data binding 9.5.0's ViewDataBinding implements.
 * Its artifact is served in no version, so this one-method interface takes its place.
 */
public interface ViewBinding {
    View getRoot();
}
