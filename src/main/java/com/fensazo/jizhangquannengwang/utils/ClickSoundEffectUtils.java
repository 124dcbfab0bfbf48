/*
 * Loads every sound in SOUNDS into one SoundPool when the shared instance is first built. Each raw
 * resource id is mapped to the pool's sample id, so Play can be called with the resource id. The
 * sound switch is read at each play.
 */
package com.fensazo.jizhangquannengwang.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.fensazo.jizhangquannengwang.R;

/**
 * The click sounds (R.raw), loaded once and played only while the sound switch is on.
 */
public class ClickSoundEffectUtils {

    /**
     * A resource missing from this list maps to sample id 0 in Play, and no sound plays.
     */
    private static final int[] SOUNDS = {R.raw.buling, R.raw.jbdl, R.raw.num0, R.raw.num1, R.raw.num2, R.raw.num3,
            R.raw.num4, R.raw.num5, R.raw.num6, R.raw.num7, R.raw.num8, R.raw.num9, R.raw.point, R.raw.add,
            R.raw.minus, R.raw.multiply, R.raw.divide, R.raw.delete};

    private static ClickSoundEffectUtils instance;

    final SoundPool soundPool;
    private final SparseIntArray soundIds = new SparseIntArray();

    private ClickSoundEffectUtils(Context context) {
        soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        for (int raw : SOUNDS) {
            // Loading is asynchronous, so a Play right after creation may stay silent until its
            // sample is ready.
            soundIds.put(raw, soundPool.load(context, raw, 1));
        }
    }

    public static synchronized ClickSoundEffectUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ClickSoundEffectUtils(context.getApplicationContext());
        }
        return instance;
    }

    public void Play(int rawResId) {
        try {
            if (SharedPreferenceUtils.getInstance().getSoundSwitch()) {
                // Full volume on both channels, priority 0, no loop, normal rate.
                soundPool.play(soundIds.get(rawResId), 1, 1, 0, 0, 1);
            }
        } catch (Exception e) {
            LogUtils.i(e.getMessage());
        }
    }

    /**
     * 默认的点击音效
     */
    public void PlayClick() {
        Play(R.raw.buling);
    }
}
