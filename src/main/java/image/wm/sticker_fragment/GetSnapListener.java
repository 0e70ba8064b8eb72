/*
 * Callback for passing a chosen snap filter by names or by a string array and int.
 */
package image.wm.sticker_fragment;

public interface GetSnapListener {
    public void onSnapFilter(String FrameName, String extra, String comename);

    public void onSnapFilterPosition(String[] FrameName, int extra, String comename);
}
