/*
 * Lists folders, one row per map entry, with the key shown as the folder name. Tapping a row opens
 * VideoFileActivity with that entry's video list under "videoPath". No "fromSavedVideo" extra is
 * sent, so that activity starts in picker mode and shows the passed list.
 */
package video.picker.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tellezo.ralterex.R;
import com.tellezo.ralterex.databinding.VideoFolderHolderBinding;

import java.util.ArrayList;
import java.util.Map;

import video.picker.VideoFileActivity;
import video.picker.VideoInfo;

public class VideoFolderAdapter extends RecyclerView.Adapter<VideoFolderAdapter.VideoFolderHolder> {
    /**
     * Each entry pairs a folder name with the videos in it, and rows follow this list's order.
     */
    ArrayList<Map.Entry<String, ArrayList<VideoInfo>>> videoList = new ArrayList<>();
    Context context;

    public VideoFolderAdapter(ArrayList<Map.Entry<String, ArrayList<VideoInfo>>> videoList, Context context) {
        this.videoList = videoList;
        this.context = context;
    }

    @NonNull
    @Override
    public VideoFolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoFolderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_folder_holder,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoFolderHolder holder, int position) {
    Map.Entry<String,ArrayList<VideoInfo>> videoInfoObj = videoList.get(position);
    // Only the name is bound here; the entry's video list is used only when the row is tapped.
    holder.binding.folderName.setText(videoInfoObj.getKey());
    }

    @Override
    public int getItemCount() {
        return videoList != null ? videoList.size() : 0;
    }

    public class VideoFolderHolder extends RecyclerView.ViewHolder {
        VideoFolderHolderBinding binding;
        public VideoFolderHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks up the entry by its adapter position at click time and sends its
                    // value, the whole video list for that folder.
                    context.startActivity(new Intent(context,VideoFileActivity.class).putExtra("videoPath",videoList.get(getAdapterPosition()).getValue()));
                }
            });
        }
    }
}
