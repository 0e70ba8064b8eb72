package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for FFmpegAndroid's FFmpeg: the served 0.3.2 runs only the Android-linked ffmpeg
 * binaries it ships, which cannot run on these machines. This one runs the system's ffmpeg (on
 * PATH) with the same arguments as a child process and reports to the handler on the main thread.
 */
public class FFmpeg {
    private static FFmpeg instance;

    private volatile Run running;

    private FFmpeg() {
    }

    public static FFmpeg getInstance(Context context) {
        if (instance == null)
            instance = new FFmpeg();
        return instance;
    }

    /**
     * Starts "ffmpeg cmd..." and returns at once. Output lines end with \n or, for ffmpeg's stats
     * line, \r; each one goes to onProgress. Exit code 0 gives onSuccess, anything else, a kill or
     * a failed start onFailure.
     */
    public void execute(String[] cmd, ExecuteBinaryResponseHandler handler) {
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(cmd));
        Run run = new Run(handler);
        post(run, 0, null);
        try {
            run.process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            post(run, 3, e.toString());
            post(run, 4, null);
            return;
        }
        running = run;
        new Thread(run, "ffmpeg").start();
    }

    /**
     * Ends the running ffmpeg. Its job reports onFailure.
     */
    public boolean killRunningProcesses() {
        Run run = running;
        if (run == null)
            return false;
        run.killed = true;
        run.process.destroy();
        return true;
    }

    /**
     * Calls the handler on the main thread: 0 onStart, 1 onProgress, 2 onSuccess, 3 onFailure,
     * 4 onFinish.
     */
    private void post(final Run run, final int what, final String message) {
        run.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                switch (what) {
                    case 0: run.handler.onStart(); break;
                    case 1: run.handler.onProgress(message); break;
                    case 2: run.handler.onSuccess(message); break;
                    case 3: run.handler.onFailure(message); break;
                    default: run.handler.onFinish();
                }
            }
        });
    }

    private class Run implements Runnable {
        final ExecuteBinaryResponseHandler handler;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        Process process;
        volatile boolean killed;

        Run(ExecuteBinaryResponseHandler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            StringBuilder output = new StringBuilder();
            StringBuilder line = new StringBuilder();
            int exitCode = -1;
            try {
                Reader in = new InputStreamReader(process.getInputStream());
                int c;
                do {
                    c = in.read();
                    if (c == '\r' || c == '\n' || c == -1) {
                        if (line.length() > 0) {
                            output.append(line).append('\n');
                            post(this, 1, line.toString());
                            line.setLength(0);
                        }
                    } else {
                        line.append((char) c);
                    }
                } while (c != -1);
                exitCode = process.waitFor();
            } catch (IOException | InterruptedException e) {
                output.append(e).append('\n');
            }
            if (running == this)
                running = null;
            post(this, exitCode == 0 && !killed ? 2 : 3, output.toString());
            post(this, 4, null);
        }
    }
}
