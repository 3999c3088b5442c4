package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;

public class SoundPlayer {
    private static final String TAG = StringHelper.fetchValue("");
    private static final int MAX_STREAMS = 3;
    private final SoundPool soundPool;
    private final Context context;
    private final HashMap<Integer, Integer> streamIds = new HashMap<>();
    private final HashMap<Integer, Runnable> pendingLoads = new HashMap<>();

    public SoundPlayer(Context context) {
        this.context = context;
        this.soundPool = new SoundPool.Builder()
                .setMaxStreams(MAX_STREAMS)
                .build();
        this.soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> {
            Runnable pending = pendingLoads.remove(sampleId);
            if (pending != null && status == 0) {
                pending.run();
            }
        });
    }

    public void loadAndPlayOnce(int rawResId) {
        // 加载声音并获取声音ID
        final int soundId = soundPool.load(context, rawResId, 1);

        // 等待声音加载完成，然后播放声音
        pendingLoads.put(soundId, () -> playOnce(soundId, rawResId, soundPool, soundId, 0));
    }

    private void playOnce(int soundId, int rawResId, SoundPool soundPool, int sampleId, int status) {
        int streamId = soundPool.play(soundId, 1.0f, 1.0f, 1, 0, 1.0f);
        streamIds.put(rawResId, streamId);
    }

    public void loadAndPlayLooped(int rawResId, int loopTimes) {
        // 加载声音并获取声音ID
        final int soundId = soundPool.load(context, rawResId, 1);

        // 等待声音加载完成，然后播放声音
        pendingLoads.put(soundId, () -> playLooped(soundId, loopTimes, rawResId, soundPool, soundId, 0));
    }

    private void playLooped(int soundId, int loopTimes, int rawResId, SoundPool soundPool, int sampleId, int status) {
        int streamId = soundPool.play(soundId, 1.0f, 1.0f, 1, loopTimes, 1.0f);
        streamIds.put(rawResId, streamId);
    }

    public void pause(int rawResId) {
        if (soundPool != null){
            Integer streamId = streamIds.get(rawResId);
            if (streamId != null) {
                soundPool.pause(streamId);
            }
        }
    }

    public void release() {
        Log.d(TAG, StringHelper.fetchValue(""));

        if (soundPool != null) {
            soundPool.autoPause();
            soundPool.release();
        }
    }

    public void resume(int rawResId) {
        if (soundPool != null){
            Integer streamId = streamIds.get(rawResId);
            if (streamId != null) {
                soundPool.resume(streamId);
            }
        }
    }

    public void stop(int rawResId) {
        if (soundPool != null){
            Integer streamId = streamIds.get(rawResId);
            if (streamId != null) {
                soundPool.stop(streamId);
            }
        }
    }
}
