/*
 * Holds one video's title, file path and duration in milliseconds, and lets it pass between
 * Android components as a Parcel.
 */
package video.picker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One video: its title, file path and duration in milliseconds.
 */
public class VideoInfo implements Parcelable {
    public String title;
    public String path;
    public long duration;

    public VideoInfo(String title, String path, long duration) {
        this.title = title;
        this.path = path;
        this.duration = duration;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them: title, path, duration. If one
     * order changes without the other, every field after the change is misread.
     */
    protected VideoInfo(Parcel in) {
        title = in.readString();
        path = in.readString();
        duration = in.readLong();
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(path);
        dest.writeLong(duration);
    }
}
