/*
 * Drives RalteRexService end to end under Robolectric against the real ffmpeg and ffprobe on PATH,
 * with inputs that setUp and source synthesize into a per-test temporary folder. Each test builds
 * a VideoProperty with job, starts the service through render, then pumps the main looper with
 * until while ffmpeg's callbacks arrive from its worker thread. sent collects the service's
 * "videoProperty" broadcasts, whose TIME_TAG, PROGRESS_TAG and SAVED_PATH extras the assertions
 * read. Tests that open MainActivity first make the system report the service as running, through
 * homeWhileRunning, so the home screen starts in its progress state.
 */
package ralteRex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.tellezo.ralterex.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;

import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import base.Activity.MainActivity;
import base.Utility.NativeUtils;
import base.Utility.TransitionMode;
import ralteRex.Model.VideoProperty;

/**
 * Renders generated videos with Debian's ffmpeg through RalteRexService and the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class RenderingTest {

    /**
     * JUnit creates this folder fresh before each test and deletes it afterwards, so the
     * watermark, sources and outputs never leak between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;
    private File watermark;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // A single-frame 40x30 solid image, the same size as the 40x30 box that job requests.
        watermark = new File(tmp.getRoot(), "wm.png");
        ffmpeg("-f", "lavfi", "-i", "color=yellow:size=40x30", "-frames:v", "1", watermark.getPath());
    }

    private static void ffmpeg(String... args) throws Exception {
        // -v error keeps ffmpeg quiet except for errors, and -y overwrites an existing output
        // instead of stopping at a prompt.
        List<String> cmd = new ArrayList<>(Arrays.asList("ffmpeg", "-v", "error", "-y"));
        cmd.addAll(Arrays.asList(args));
        // A nonzero exit fails the test at once, so a broken input never reaches the service.
        assertEquals(0, new ProcessBuilder(cmd).inheritIO().start().waitFor());
    }

    /** A test-pattern video with a sine track. */
    private File source(String size, int seconds) throws Exception {
        // The name depends only on size, so two calls with the same size but different lengths
        // write the same file, which -y allows.
        File file = new File(tmp.getRoot(), "src" + size + ".mp4");
        // -t comes after both inputs, so it limits the output and ends the otherwise unbounded
        // lavfi video and sine sources together after seconds.
        ffmpeg("-f", "lavfi", "-i", "testsrc2=size=" + size + ":rate=25", "-f", "lavfi", "-i", "sine",
                "-t", "" + seconds, "-pix_fmt", "yuv420p", file.getPath());
        return file;
    }

    private static double duration(File file) throws Exception {
        // Prints only the container duration as a bare number, for example 2.000000, because
        // csv=p=0 drops the section prefix; if ffprobe prints nothing, Scanner.next throws.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", file.getPath()).start();
        return Double.parseDouble(new Scanner(probe.getInputStream()).next());
    }

    /** A job as RalteRexActivity builds it: 40x30 at (20,30), delay 1 s, slide 2 s. */
    private VideoProperty job(File source, int totalDuration, int mode, int animType) {
        // The name includes mode and animType so jobs in one test with different pairs keep
        // separate outputs.
        File dest = new File(tmp.getRoot(), "out" + mode + "_" + animType + ".mp4");
        // totalDuration is the length that progress percentages are measured against, as
        // progressIsFfmpegTimeOverTotalDuration checks.
        return new VideoProperty(source.getPath(), watermark.getPath(), dest.getPath(), 20, 30, 40, 30, 0, 0,
                90, 0, 0, 0.8f, totalDuration, mode, 1, 2, 25, 0, 0, animType);
    }

    private ServiceController<RalteRexService> render(VideoProperty job) {
        Intent intent = new Intent(app, RalteRexService.class).putExtra("videoProperty", job);
        // create then startCommand run onCreate and onStartCommand (flags 0, startId 1)
        // synchronously; the returned controller lets a test destroy the service later.
        return Robolectric.buildService(RalteRexService.class, intent).create().startCommand(0, 1);
    }

    /** Runs main-thread work one task at a time until done holds; ffmpeg posts from its thread. */
    private static void until(BooleanSupplier done) throws InterruptedException {
        // A wall-clock cap of 60 s, after which the assertion below fails the test.
        long end = System.currentTimeMillis() + 60000;
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Running one task per pass rechecks done after every callback, so a test stops at the
        // first state that satisfies it instead of after the whole queue drains; an idle queue
        // only means ffmpeg's thread has not posted yet, so it sleeps briefly.
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            if (looper.isIdle())
                Thread.sleep(10);
            else
                looper.runOneTask();
        }
    }

    /** The service's broadcasts so far. */
    private List<Intent> sent() {
        List<Intent> sent = new ArrayList<>();
        // Filters on the action because the application also records other broadcasts, such as the
        // media scanner request.
        for (Intent intent : shadowOf(app).getBroadcastIntents())
            if ("videoProperty".equals(intent.getAction()))
                sent.add(intent);
        return sent;
    }

    private String lastText() {
        List<Intent> sent = sent();
        // null before any broadcast, which ended treats as not finished.
        return sent.isEmpty() ? null : sent.get(sent.size() - 1).getStringExtra("TIME_TAG");
    }

    private boolean ended() {
        String text = lastText();
        // Calling equals on the resource string keeps a null text false instead of throwing.
        return app.getString(R.string.process_complete).equals(text) || app.getString(R.string.failed).equals(text);
    }

    /** Home opened while the service runs, so it listens for progress. */
    private MainActivity homeWhileRunning() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, RalteRexService.class);
        // This must happen before buildActivity, so the activity already sees the service during
        // setup, as the visible processView in the next test shows.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(info));
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static int visibility(MainActivity home, int id) {
        return home.findViewById(id).getVisibility();
    }

    private static String text(MainActivity home) {
        return ((TextView) home.findViewById(R.id.processTxt)).getText().toString();
    }

    @Test
    public void renderKeepsLengthAndReportsProgressThenCompletion() throws Exception {
        File source = source("320x240", 2);
        VideoProperty job = job(source, 2, TransitionMode.LEFT, 2);
        render(job);
        until(this::ended);

        List<Intent> sent = sent();
        // At least one progress message must precede the final one.
        assertTrue(sent.size() > 1);
        // Until ffmpeg reports a speed, progress says "processing" instead of an estimate.
        String estimated = app.getString(R.string.estimated_time);
        for (Intent progress : sent.subList(0, sent.size() - 1))
            assertTrue(progress.getStringExtra("TIME_TAG").startsWith(estimated)
                    || app.getString(R.string.processing).equals(progress.getStringExtra("TIME_TAG")));
        // The message just before completion must be a real estimate, not the placeholder.
        assertTrue(sent.get(sent.size() - 2).getStringExtra("TIME_TAG").startsWith(estimated));
        Intent done = sent.get(sent.size() - 1);
        assertEquals(app.getString(R.string.process_complete), done.getStringExtra("TIME_TAG"));
        assertEquals(100, done.getIntExtra("PROGRESS_TAG", 0));
        assertEquals(job.getDest_path(), done.getStringExtra("SAVED_PATH"));
        // The saved path must also have gone to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(job.getDest_path()));
        // With a 2 s source, the output must also last 2 s, within 0.05 s.
        assertEquals(duration(source), duration(new File(job.getDest_path())), 0.05);
    }

    @Test
    public void homeShowsProgressThenRefreshesAndReturnsToSelectVideo() throws Exception {
        MainActivity home = homeWhileRunning();
        assertEquals(View.VISIBLE, visibility(home, R.id.processView));
        VideoProperty job = job(source("320x240", 2), 2, TransitionMode.DEFAULT, 1);
        render(job);

        String estimated = app.getString(R.string.estimated_time);
        // Stops at the first estimate shown on screen, then finds the first broadcast that carried
        // one; equal texts show home displayed that earliest estimate.
        until(() -> text(home).startsWith(estimated));
        Intent first = sent().stream().filter(i -> i.getStringExtra("TIME_TAG").startsWith(estimated)).findFirst().get();
        assertEquals(first.getStringExtra("TIME_TAG"), text(home));
        // The expected bar value is capped at 100, since the PROGRESS_TAG extra is compared after
        // the same cap.
        assertEquals(Math.min(100, first.getIntExtra("PROGRESS_TAG", -1)),
                ((ProgressBar) home.findViewById(R.id.progressBar)).getProgress());
        assertEquals(View.VISIBLE, visibility(home, R.id.processView));
        assertEquals(View.GONE, visibility(home, R.id.selectVideoView));

        // Waits on what the user sees: home returns to selectVideoView only after the job ends.
        until(() -> visibility(home, R.id.selectVideoView) == View.VISIBLE);
        assertEquals(View.GONE, visibility(home, R.id.processView));
        assertEquals(app.getString(R.string.process_complete), text(home));
        List<Intent> all = shadowOf(app).getBroadcastIntents();
        // The very last broadcast of all must be the scan request for the output file.
        Intent scan = all.get(all.size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(new File(job.getDest_path())), scan.getData());
    }

    @Test
    public void cancelStopsServiceEndsFfmpegAndDeletesPartialOutput() throws Exception {
        MainActivity home = homeWhileRunning();
        // A 10 s 640x480 source keeps ffmpeg encoding long enough to cancel mid-run.
        VideoProperty job = job(source("640x480", 10), 10, TransitionMode.DEFAULT, 1);
        ServiceController<RalteRexService> service = render(job);
        File output = new File(job.getDest_path());
        String estimated = app.getString(R.string.estimated_time);
        until(() -> text(home).startsWith(estimated));
        // The partial output already exists, so its later absence shows that cancel removed it.
        assertTrue(output.exists());

        // The click only records the stop request in the shadow; the file is gone and the screen
        // switched before the service is destroyed.
        home.findViewById(R.id.cancelProcess).performClick();
        assertEquals(RalteRexService.class.getName(),
                shadowOf(home).getNextStoppedService().getComponent().getClassName());
        assertFalse(output.exists());
        assertEquals(View.VISIBLE, visibility(home, R.id.selectVideoView));
        // The system destroys the stopped service, which ends ffmpeg before it finishes.
        service.destroy();
        // After destroy the job still ends with the failed text, and the output must not reappear.
        until(this::ended);
        assertEquals(app.getString(R.string.failed), lastText());
        assertFalse(output.exists());
    }

    @Test
    public void missingSourceFailsAndHomeHidesProgress() throws Exception {
        MainActivity home = homeWhileRunning();
        // A missing input file makes ffmpeg exit with an error before any stats line.
        render(job(new File(tmp.getRoot(), "none.mp4"), 2, TransitionMode.DEFAULT, 1));
        until(() -> visibility(home, R.id.processView) == View.GONE);
        assertEquals(app.getString(R.string.failed), text(home));
        // Exactly one broadcast, the failure, with no progress message before it.
        assertEquals(1, sent().size());
    }

    @Test
    public void progressIsFfmpegTimeOverTotalDuration() throws Exception {
        // The 2 s video's last stats line says time=00:00:02.0x: half of a stated 4 s.
        render(job(source("160x120", 2), 4, TransitionMode.DEFAULT, 1));
        until(this::ended);
        List<Intent> sent = sent();
        // size() - 2 is the last progress message, just before the completion one.
        Intent last = sent.get(sent.size() - 2);
        // ffmpeg time 2 s over a stated 4 s: 2 / 4 * 100 = 50.
        assertEquals(50, last.getIntExtra("PROGRESS_TAG", 0));
        // The estimate is the resource text, " - ", two digits and "s".
        assertTrue(last.getStringExtra("TIME_TAG").matches(app.getString(R.string.estimated_time) + " - \\d\\ds"));
    }

    @Test
    public void everyModeRendersInBothPasses() throws Exception {
        // ffmpeg rejects a filter whose split leaves a label unread or whose chain reads a missing one.
        File source = source("160x120", 1);
        // The loop assumes the TransitionMode constants from DEFAULT to ZIGZAGREVERSE are
        // consecutive ints, and tries each with animType 1 and 2.
        for (int mode = TransitionMode.DEFAULT; mode <= TransitionMode.ZIGZAGREVERSE; mode++) {
            for (int animType = 1; animType <= 2; animType++) {
                // One-element arrays let the anonymous handler record results that the lambda in
                // until can read, since captured locals must be effectively final.
                final String[] failure = {null};
                final boolean[] finished = {false};
                // Calls NativeUtils directly, without the service, so onFailure carries ffmpeg's
                // own output for the command built for this pair.
                NativeUtils.executeWatermarkCommand(app, job(source, 1, mode, animType),
                        NativeUtils.loadFFmpeg(app, null, "test"), new ExecuteBinaryResponseHandler() {
                            @Override
                            public void onFailure(String message) {
                                failure[0] = message;
                            }

                            @Override
                            public void onFinish() {
                                finished[0] = true;
                            }
                        }, "test");
                // onFinish comes after onSuccess or onFailure, so failure[0] is settled once
                // finished[0] is true.
                until(() -> finished[0]);
                assertNull("mode " + mode + " anim " + animType, failure[0]);
            }
        }
    }

    @Test
    public void statsLinesWithoutATimeSendNothing() throws Exception {
        // ffmpeg's first stats lines can carry time=N/A or a negative time before any frame is out.
        RalteRexService service = Robolectric.buildService(RalteRexService.class).create().get();
        // The handler is a nested class of RalteRexService reached by reflection; an inner class
        // constructor takes the enclosing instance before its own int argument.
        Constructor<?> make = Class.forName("ralteRex.RalteRexService$ResponseHandler")
                .getDeclaredConstructor(RalteRexService.class, int.class);
        make.setAccessible(true);
        ExecuteBinaryResponseHandler handler = (ExecuteBinaryResponseHandler) make.newInstance(service, 2);
        // onStart is called first, as in the callback order used elsewhere.
        handler.onStart();
        handler.onProgress("frame=    0 fps=0.0 q=0.0 size=       0kB time=N/A bitrate=N/A speed=N/A");
        handler.onProgress("frame=    1 fps=0.0 q=0.0 size=       0kB time=-00:00:00.04 bitrate=N/A speed=N/A");
        // Neither stats line may produce a broadcast.
        assertTrue(sent().isEmpty());
    }
}
