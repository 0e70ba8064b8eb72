/*
 * Runs one ffmpeg watermark job in the background and reports its progress by broadcast.
 * onStartCommand takes a VideoProperty from the intent, records its destination path and starts
 * the command with a ResponseHandler that knows the job's total duration. The handler parses each
 * ffmpeg status line for time, speed and size, and turns them into a percentage and a
 * remaining-time text that it broadcasts. On success it has the media scanner index the output;
 * success, failure and finish each stop the service, and onDestroy kills any ffmpeg process still
 * running.
 */
package ralteRex;

import android.app.Service;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.IBinder;
import android.util.Log;

import base.Utility.NativeUtils;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.tellezo.ralterex.R;

import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ralteRex.Model.VideoProperty;

public class RalteRexService extends Service {

    /**
     * ffmpeg binary instance
     */
    FFmpeg ffmpeg;
    /**
     * Set from the job's destination path before the command starts, then read by every broadcast
     * and by the media scan.
     */
    String fileSavePath;
    VideoProperty videoProperty;

    /**
     * Loads ffmpeg when the service is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ffmpeg = NativeUtils.loadFFmpeg(this,ffmpeg,"I am in Service");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restarted service can be handed a null intent, and an intent without the extra yields
        // null; in both cases no command starts.
        if (intent != null) {
            videoProperty = intent.getParcelableExtra("videoProperty");
            if (videoProperty != null) {
                fileSavePath = videoProperty.getDest_path();
                NativeUtils.executeWatermarkCommand(this,videoProperty,ffmpeg,new ResponseHandler(videoProperty.getTotal_duration()),"FFMPEG Cyber Log Instantiation");
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * to send broadcast
     */
    private void sendBroadCast(String time, int progress) {
        // Sent with the action string "videoProperty" and three extras: the output path, an
        // integer percentage and a status or remaining-time text.
        Intent intent = new Intent("videoProperty");
        intent.putExtra("SAVED_PATH", fileSavePath);
        intent.putExtra("PROGRESS_TAG", progress);
        intent.putExtra("TIME_TAG", time);
        Log.i("onProgress", "onProgress: ");
        getApplicationContext().sendBroadcast(intent);
    }

    /**
     * Stops any running ffmpeg process when the service is destroyed
     */

    @Override
    public void onDestroy() {
        super.onDestroy();
        ffmpeg.killRunningProcesses();
        Log.i("onFinish", "onDestroy: ");
    }

    private class ResponseHandler extends ExecuteBinaryResponseHandler {
        int total_duration;
        /**
         * Carried over between status lines, so a line without a speed field reuses the last speed
         * parsed; onStart resets it for each run.
         */
        private float lastSpeed = 0;

        public ResponseHandler(int total_duration) {
            this.total_duration = total_duration;
        }

        @Override
        public void onSuccess(String message) {
            super.onSuccess(message);

            // updating the file in android library
            MediaScannerConnection.scanFile(RalteRexService.this,
                    new String[]{fileSavePath}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });
            // Completion reports 100 whatever the last parsed percentage was.
            sendBroadCast(getString(R.string.process_complete), 100);
            stopSelf();
        }

        @Override
        public void onProgress(String message) {
            super.onProgress(message);
            Pattern timePattern = Pattern.compile("(?<=time=)[\\d:.]+");
            Pattern speedPattern = Pattern.compile("(?<=speed=)[+-]?([0-9]*[.])?[0-9]+");
            Pattern sizePattern = Pattern.compile("(?<=size=)[(\\w+ ?)_]*[kB](\\s|$)");

            // This is null when the line has no "time=" followed by a time of digits (such as
            // "time=N/A" or a negative time), and then nothing is broadcast.
            String progress = new Scanner(message).findWithinHorizon(timePattern, 0);
            // getting speed as float
            Matcher speed = speedPattern.matcher(message);
            if (speed.find())
                lastSpeed = Float.parseFloat(speed.group(0));

            // getting size as int
            Matcher size = sizePattern.matcher(message);
            // Set from the size field with spaces and the kB unit stripped, so "size=    1024kB "
            // gives 1024. Together with the speed, it only decides whether an estimate is shown.
            int bytes = 0;
            if (size.find()) {
                String data = size.group(0).replaceAll("\\s", "").replaceAll("kB", "");
                bytes = Integer.parseInt(data);
            }
            if (progress != null) {
                String[] val = progress.split(":");

                float percentage = 0.0f;
                // With no known total duration no percentage can be computed, so nothing is
                // broadcast for this line.
                if (total_duration != 0) {
                    // duration current
                    float current = (Integer.parseInt(val[0]) * 3600) +
                            (Integer.parseInt(val[1]) * 60) +
                            Float.parseFloat(val[2]);
                    // progress percentage
                    percentage = (current / total_duration) * 100.0f;

                    // duration remaining
                    float duration = Math.abs(total_duration - current);
                    // Example with total_duration 180, time=00:01:30.50 and speed=2.0: current is
                    // 60 + 30.5 = 90.5, the percentage 50.27 is sent as 50, and 89.5 remaining
                    // seconds at speed 2 give 44.75 seconds, shown as "44s".
                    String timeEstimation = calculateTimeEstimation(duration, lastSpeed);
                    // A zero speed makes the estimate divide by zero, so that text is replaced by
                    // the plain processing message.
                    if (bytes < 0 || lastSpeed == 0) {
                        timeEstimation = getResources().getString(R.string.processing);
                    } else {
                        timeEstimation = getResources().getString(R.string.estimated_time) + " - " + timeEstimation;
                    }
                    sendBroadCast(timeEstimation, (int) percentage);
                }
            }
        }

        @Override
        public void onFailure(String message) {
            super.onFailure(message);
            // A failure also reports 100, with the failure text in place of a time.
            sendBroadCast(getString(R.string.failed), 100);
            stopSelf();
        }

        @Override
        public void onStart() {
            super.onStart();
            lastSpeed = 0;
        }

        @Override
        public void onFinish() {
            super.onFinish();
            stopSelf();
        }

        private String calculateTimeEstimation(float current_duration, float speed) {
            // Remaining output seconds are divided by the encoding speed. The millisecond round
            // trip truncates the result to whole seconds, so 3725.9 becomes 3725, which splits
            // into 1 hour, 2 minutes and 5 seconds and is shown as "1h 02m 05s".
            float remaining_seconds = current_duration / speed;
            long ms = (long) (remaining_seconds * 1000);
            ms = ms / 1000;

            long hours = ms / 3600;
            long minutes = (ms / 60) % 60;
            long seconds = ms % 60;

            String minute = minutes == 0 ? "00" : (minutes < 10 ? "0" + minutes : "" + minutes);
            String second = seconds == 0 ? "00" : (seconds < 10 ? "0" + seconds : "" + seconds);

            if (hours > 0) {
                return hours + "h " + minute + "m " + second + "s";
            } else if (minutes > 0) {
                return minutes + "m " + second + "s";
            } else {
                return second + "s";
            }
        }
    }
}
