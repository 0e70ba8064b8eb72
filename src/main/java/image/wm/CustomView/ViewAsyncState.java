package image.wm.CustomView;

/**
 * Where a view's background load stands.
 */
public enum ViewAsyncState {
    INITIALIZED, ISRUNNING, COMPLETE, CANCELLED, DETACHEDFROMWINDOW
}
