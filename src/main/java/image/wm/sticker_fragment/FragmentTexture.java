/*
 * Shows a grid of texture images from Constants.Imageid1 and passes a tapped image to the hosting
 * activity through OnGetImageOnTouch, tagged "Texture" with the last flag false. The host activity
 * must implement that interface, because onCreateView casts it. When the view is destroyed,
 * Glide's disk cache is cleared on a new thread and its memory cache on the calling thread.
 * onUpdateBilling resends the image at pos with the flag true, once the "MyBilling" response
 * arrives and ads are marked disabled in the default preferences.
 */
package image.wm.sticker_fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import base.Utility.Constants;

import com.bumptech.glide.Glide;
import com.tellezo.ralterex.R;

import image.wm.adapter.FrameAdapter;
import image.wm.listener.OnGetImageOnTouch;

public class FragmentTexture extends Fragment {

    private GridView gridView;
    int pos;
    SharedPreferences prefs;
    boolean ch = false;
    SharedPreferences remove_ad_pref;

    SharedPreferences.Editor editor;

    OnGetImageOnTouch getImage;

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_my_backgund, container, false);

        editor = getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE).edit();
        prefs = getActivity().getSharedPreferences("MY_PREFS_NAME", Context.MODE_PRIVATE);

        remove_ad_pref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The cast throws ClassCastException if the host activity does not implement
        // OnGetImageOnTouch.
        getImage = (OnGetImageOnTouch) getActivity();


        this.gridView = view.findViewById(R.id.gridview);

        this.gridView.setAdapter(new FrameAdapter(getActivity(), Constants.Imageid1));
        this.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The click position indexes the same Constants.Imageid1 array the adapter was
                // built from, so grid cells and resources line up.
                getImage.ongetPosition(Constants.Imageid1[position], "Texture", "", null, null, "", 0, "", "hideVideo", false);
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ch) {
            ch = false;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Disk cache must be cleared off the main thread
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Glide.get(getActivity()).clearDiskCache();
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
            // clearMemory runs right away on this thread, while the disk clear may still be
            // running in the background.
            Glide.get(getActivity()).clearMemory();

        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();

        }
        Constants.freeMemory();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        gridView = null;
        Constants.freeMemory();

    }

    public void onUpdateBilling(final String response) {

        // The match is exact and case-sensitive, and a null response would throw here.
        if (response.equals("MyBilling")) {
            if (remove_ad_pref.getBoolean("isAdsDisabled", false)) {

                // Unlike the tap handler, this call passes true as the last argument.
                getImage.ongetPosition(Constants.Imageid1[pos], "Texture", "", null, null, "", 0, "", "hideVideo", true);

            }
        }

    }
}
