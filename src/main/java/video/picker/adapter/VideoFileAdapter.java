/*
 * Fills one grid cell per VideoInfo with a thumbnail that Glide loads from the file path and a
 * duration label from VideoFileActivity.getDurationString. The adapter keeps the caller's list
 * object, so removals the caller makes and reports with notifyItemRemoved show up here. The
 * fromSavedVideo flag, set at construction, decides whether the delete button is made visible and
 * which screen a cell tap opens. Deletion itself is left to the DeleteClick callback.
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

import base.Activity.SelectTemplateActivity;
import base.Activity.VideoViewShareActivity;

import com.bumptech.glide.Glide;
import com.tellezo.ralterex.R;
import com.tellezo.ralterex.databinding.VideoFileHolderBinding;

import java.util.ArrayList;

import video.picker.VideoFileActivity;
import video.picker.VideoInfo;

public class VideoFileAdapter extends RecyclerView.Adapter<VideoFileAdapter.VideoFileHolder> {
    ArrayList<VideoInfo> videoInfoList = new ArrayList<>();
    Context context;
    boolean fromSavedVideo = false;

    /**
     * Stores the list reference, not a copy, so the caller and the adapter work on the same list.
     */
    public VideoFileAdapter(ArrayList<VideoInfo> videoInfoList, Context context,boolean fromSavedVideo, DeleteClick deleteClick) {
        this.videoInfoList = videoInfoList;
        this.context = context;
        this.deleteClick = deleteClick;
        this.fromSavedVideo = fromSavedVideo;
    }

    @NonNull
    @Override
    public VideoFileHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoFileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.video_file_holder, parent, false));

    }

    /**
     * Receives the position of the tapped delete button; the caller performs the file deletion and
     * the list update.
     */
    DeleteClick deleteClick;

    @Override
    public void onBindViewHolder(@NonNull VideoFileHolder holder, int position) {
        long duration = videoInfoList.get(position).duration;
        // Glide loads the video file at this path into the image view, giving a frame as the
        // thumbnail.
        Glide.with(context).load(videoInfoList.get(position).path).into(holder.binding.imageView);
        holder.binding.duration.setText(VideoFileActivity.getDurationString(duration));
    }

    @Override
    public int getItemCount() {
        // A null list, as a missing intent extra would give, counts as empty.
        return videoInfoList != null ? videoInfoList.size() : 0;
    }

    public class VideoFileHolder extends RecyclerView.ViewHolder {

        VideoFileHolderBinding binding;

        public VideoFileHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
            // Holders are created once and then recycled, so the button's visibility is set here
            // rather than on each bind.
            if(fromSavedVideo){

                binding.deleteFile.setVisibility(View.VISIBLE);
            }
            binding.deleteFile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position at click time rather than bind time, so the index stays
                    // correct after earlier removals; an item being removed has no position.
                    if (getAdapterPosition() != RecyclerView.NO_POSITION)
                        deleteClick.onDelete(getAdapterPosition());
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapterPosition() == RecyclerView.NO_POSITION)
                        return;
                    // Saved mode opens the viewing and sharing screen, and picker mode passes the
                    // path on to template selection; both send it under "videoPath".
                    if(fromSavedVideo){

                        Intent intent = new Intent(context, VideoViewShareActivity.class);
                        intent.putExtra("videoPath", videoInfoList.get(getAdapterPosition()).path);
                        context.startActivity(intent);
                    }else {

                     context.startActivity(new Intent(context, SelectTemplateActivity.class).putExtra("videoPath", videoInfoList.get(getAdapterPosition()).path));
                    }
                }
            });
        }
    }

    public interface DeleteClick {
        void onDelete(int pos);
    }
}
