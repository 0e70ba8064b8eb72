package com.github.hiteshsondhi88.libffmpeg;

/**
 * Stand-in for FFmpegAndroid's response handler (see FFmpeg for why). FFmpeg calls these on the
 * main thread: onStart, onProgress for each output line, onSuccess or onFailure with the whole
 * output, then onFinish. Each does nothing until overridden.
 */
public class ExecuteBinaryResponseHandler {
    public void onStart() {
    }

    public void onProgress(String message) {
    }

    public void onSuccess(String message) {
    }

    public void onFailure(String message) {
    }

    public void onFinish() {
    }
}
