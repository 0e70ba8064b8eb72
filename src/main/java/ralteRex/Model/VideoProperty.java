/*
 * Holds the settings of one watermark job on a video: source, watermark and destination paths,
 * plus placement, rotation, colour, transparency, timing, frame-rate and animation values, all
 * read and set through plain accessors. It can travel between components as a Parcel, where
 * writeToParcel and the Parcel constructor must handle the same fields in the same order. In this
 * document the service takes an instance from an intent extra, reads its destination path and
 * total duration, and hands the whole object to the watermark command.
 */
package ralteRex.Model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class VideoProperty implements Parcelable {
    /**
     * Held only in memory: neither writeToParcel nor the Parcel constructor touches it, so an
     * instance rebuilt from a Parcel has this list null.
     */
    List<VideoProperty> videoPropertyList;
    private String Source_Path, watermark_path, dest_path;
    private float pos_x, pos_y, width, height, rotation, rotation_y, transparency, fps;
    /**
     * brightnes_prog and saturation_prog are declared in the reverse of the order used by the
     * constructor and the Parcel, which is hue, saturation_prog, brightnes_prog; declaration order
     * has no effect on the parcel layout.
     */
    private int hue, diff_x, diff_y, anim_type, mode, delay, complete_time, total_duration, brightnes_prog, saturation_prog;

    /**
     * Leaves every path null and every number 0, to be filled in through the setters.
     */
    public VideoProperty() {
    }

    /**
     * Parameters follow the Parcel order rather than the field declaration order. With this many
     * adjacent float and int arguments, a swapped pair such as width and height, or saturation and
     * brightness, still compiles.
     */
    public VideoProperty(String source_Path, String watermark_path, String dest_path, float pos_x, float pos_y, float width,
    float height, float rotation, float rotation_y, int hue, int saturation_prog, int brightnes_prog, float transparency,
    int total_duration, int mode, int delay, int complete_time, float fps, int diff_x, int diff_y, int anim_type) {
        Source_Path = source_Path;
        this.watermark_path = watermark_path;
        this.dest_path = dest_path;
        this.pos_x = pos_x;
        this.pos_y = pos_y;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.rotation_y = rotation_y;
        this.hue = hue;
        this.saturation_prog = saturation_prog;
        this.brightnes_prog = brightnes_prog;
        this.transparency = transparency;
        this.total_duration = total_duration;
        this.mode = mode;
        this.delay = delay;
        this.complete_time = complete_time;
        this.fps = fps;
        this.diff_x = diff_x;
        this.diff_y = diff_y;
        this.anim_type = anim_type;
    }

    /**
     * Reads values strictly in the order writeToParcel wrote them: 3 strings, 6 floats, 3 ints, 1
     * float, 4 ints, 1 float, 3 ints. Adding, removing or moving a field on one side only shifts
     * every later read onto the wrong value.
     */
    protected VideoProperty(Parcel in) {
        Source_Path = in.readString();
        watermark_path = in.readString();
        dest_path = in.readString();
        pos_x = in.readFloat();
        pos_y = in.readFloat();
        width = in.readFloat();
        height = in.readFloat();
        rotation = in.readFloat();
        rotation_y = in.readFloat();
        hue = in.readInt();
        saturation_prog = in.readInt();
        brightnes_prog = in.readInt();
        transparency = in.readFloat();
        total_duration = in.readInt();
        mode = in.readInt();
        delay = in.readInt();
        complete_time = in.readInt();
        fps = in.readFloat();
        diff_x = in.readInt();
        diff_y = in.readInt();
        anim_type = in.readInt();
    }

    /**
     * Required by the Parcelable contract so the platform can rebuild single instances and arrays
     * of them when unpacking an intent extra or a bundle.
     */
    public static final Parcelable.Creator<VideoProperty> CREATOR
            = new Parcelable.Creator<VideoProperty>() {
        public VideoProperty createFromParcel(Parcel in) {
            return new VideoProperty(in);
        }

        public VideoProperty[] newArray(int size) {
            return new VideoProperty[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Source_Path);
        dest.writeString(watermark_path);
        dest.writeString(dest_path);
        dest.writeFloat(pos_x);
        dest.writeFloat(pos_y);
        dest.writeFloat(width);
        dest.writeFloat(height);
        dest.writeFloat(rotation);
        dest.writeFloat(rotation_y);
        dest.writeInt(hue);
        dest.writeInt(saturation_prog);
        dest.writeInt(brightnes_prog);
        dest.writeFloat(transparency);
        dest.writeInt(total_duration);
        dest.writeInt(mode);
        dest.writeInt(delay);
        dest.writeInt(complete_time);
        dest.writeFloat(fps);
        dest.writeInt(diff_x);
        dest.writeInt(diff_y);
        dest.writeInt(anim_type);
    }

    public String getSource_Path() {
        return Source_Path;
    }

    public void setSource_Path(String source_Path) {
        Source_Path = source_Path;
    }

    public String getWatermark_path() {
        return watermark_path;
    }

    public void setWatermark_path(String watermark_path) {
        this.watermark_path = watermark_path;
    }

    /**
     * The service copies this into the path it sends with every broadcast and passes to the media
     * scanner on success.
     */
    public String getDest_path() {
        return dest_path;
    }

    public void setDest_path(String dest_path) {
        this.dest_path = dest_path;
    }

    public float getPos_x() {
        return pos_x;
    }

    public void setPos_x(float pos_x) {
        this.pos_x = pos_x;
    }

    public float getPos_y() {
        return pos_y;
    }

    public void setPos_y(float pos_y) {
        this.pos_y = pos_y;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getRotation_y() {
        return rotation_y;
    }

    public void setRotation_y(float rotation_y) {
        this.rotation_y = rotation_y;
    }

    public int getHue() {
        return hue;
    }

    public void setHue(int hue) {
        this.hue = hue;
    }

    public float getTransparency() {
        return transparency;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    /**
     * The service divides the elapsed time parsed from ffmpeg output, in seconds, by this value to
     * get a percentage, and sends no progress broadcasts when it is 0.
     */
    public int getTotal_duration() {
        return total_duration;
    }

    public void setTotal_duration(int total_duration) {
        this.total_duration = total_duration;
    }

    /**
     * Returns the stored list reference itself, so changes made through it are seen by this
     * object.
     */
    public List<VideoProperty> getVideoProperty() {
        return videoPropertyList;
    }

    public void setVideoProperty(List<VideoProperty> videoPropertyList) {
        this.videoPropertyList = videoPropertyList;
    }

    public int getSaturation_prog() {
        return saturation_prog;
    }

    public void setSaturation_prog(int saturation_prog) {
        this.saturation_prog = saturation_prog;
    }

    public int getBrightnes_prog() {
        return brightnes_prog;
    }

    public void setBrightnes_prog(int brightnes_prog) {
        this.brightnes_prog = brightnes_prog;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getDelay() {
        return delay;
    }

    public void setDelay(int delay) {
        this.delay = delay;
    }

    public int getComplete_time() {
        return complete_time;
    }

    public void setComplete_time(int complete_time) {
        this.complete_time = complete_time;
    }

    public float getFps() {
        return fps;
    }

    public void setFps(float fps) {
        this.fps = fps;
    }

    public int getDiff_x() {
        return diff_x;
    }

    public void setDiff_x(int diff_x) {
        this.diff_x = diff_x;
    }

    public int getDiff_y() {
        return diff_y;
    }

    public void setDiff_y(int diff_y) {
        this.diff_y = diff_y;
    }

    public int getAnim_type() {
        return anim_type;
    }

    public void setAnim_type(int anim_type) {
        this.anim_type = anim_type;
    }
}
