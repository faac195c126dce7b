package com.ixtavio.cmn.an.device.audio;

import android.content.Context;
import android.media.AudioManager;

/**
 * Reads the device volume.
 */
public class AudioTool {

    /**
     * The current level of the music stream, the stream that ad videos play on.
     */
    public static int getCurrentVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The level is in the stream's own steps, from 0 up to getStreamMaxVolume, not a
        // percentage.
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }
}
