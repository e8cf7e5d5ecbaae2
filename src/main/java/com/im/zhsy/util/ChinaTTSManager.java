/*
 * Process-wide text-to-speech wrapper over Android TextToSpeech. The first getInstance call
 * creates the engine and gives it text, which is spoken once initialization succeeds; later calls
 * return that same object and ignore their arguments. speak, pause and resume share
 * residenceContent and startTime. destory stops and shuts down the engine and clears the
 * singleton, so the next getInstance builds a new one.
 */
package com.im.zhsy.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.HashMap;

public class ChinaTTSManager implements WhyTTS {

    private static final String TAG = "ChinaTTSManagerWhy";

    private static volatile WhyTTS instance;

    private boolean isInit;
    private TextToSpeech mSpeech;
    private boolean isPause;

    //每句话 到时点的 毫秒时间
    private HashMap<Integer, Long> sentenceStep = new HashMap<>();
    private long startTime = 0;
    private long duration = 0;
    private long charStep = 1;  //听一个字要花的毫秒数
    private long markStep = 0;
    private String residenceContent;

    private ChinaTTSManager(Context context, final String content) {
        mSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    isInit = true;
                    mSpeech.setPitch(1.0F);
                    mSpeech.setSpeechRate(1.0F);

                    // The constructor's text is spoken here; until this callback runs, isInit is
                    // false and speak does nothing.
                    speak(content);

                }
            }
        });
    }


    public static WhyTTS getInstance(Context context, String content) {
        if (instance == null) {
            synchronized (ChinaTTSManager.class) {
                if (instance == null) {
                    instance = new ChinaTTSManager(context, content);
                }
            }

        }
        return instance;
    }

    @Override
    public void speak(String content) {
        if (isInit) {
            residenceContent = content;
            startTime = System.currentTimeMillis();
            mSpeech.speak(content, TextToSpeech.QUEUE_FLUSH, null);
        }
    }

    @Override
    public void pause() {
        // Milliseconds since the last speak call; the empty utterance flushed afterwards silences
        // the engine.
        duration = System.currentTimeMillis() - startTime;
        residenceContent = getResidenceByDuration(duration);
        mSpeech.speak("", TextToSpeech.QUEUE_FLUSH, null);
        isPause = true;
    }

    @Override
    public boolean isPause() {
        return isPause;
    }

    @Override
    public void resume() {
        speak(residenceContent);
        isPause = false;
    }

    /**
     * Returns residenceContent unchanged, so resume speaks the stored text again from its start.
     */
    private String getResidenceByDuration(long duration) {
        long fatTime = duration / charStep;

        return residenceContent;
    }

    /**
     * Returns i+1 for the first consecutive pair of entries whose times enclose mark, -1 when mark
     * is past the last entry, and otherwise -2. For example, with steps {0:3,1:7,2:12}, mark 5
     * gives 1, mark 15 gives -1 and mark 2 gives -2. The map must be non-empty with keys
     * 0..size-1, or get yields null and unboxing throws.
     */
    private int findSentenceIndex(long mark) {
        //逐句遍历 找到 时间节点处于哪个句子
        for (int i = 0; i < sentenceStep.size() - 1; ) {
            int next = i + 1;
            //在两个句子的时间点之间
            if (mark <= sentenceStep.get(next) && mark >= sentenceStep.get(i)) {
                return next;
            }
            i = next;
        }
        //超过最后一句
        if (mark > sentenceStep.get(sentenceStep.size() - 1)) {
            return -1;
        }
        //没找到
        return -2;
    }

    /**
     * 根据逗号分字符串，记录每句话的结尾在哪个时刻
     */
    private void getSentenceStep() {
        String[] sentences = residenceContent.split("，");
        //只有一句时不需要记录
        if (sentences.length <= 1) {
            return;
        }
        for (int i = 0; i < sentences.length; ) {
            int next = i + 1;
            long step = 0;
            for (int k = 0; k <= i; k++) {
                step += sentences[k].length() * charStep;
            }
            // Entry i is the character time of sentences 0..i plus (i+1) markSteps; with charStep
            // 1, markStep 0 and parts "ab" and "cde", the entries are 2 and 5.
            step += next * markStep;
            sentenceStep.put(i, Long.valueOf(step));
            i = next;

        }
    }

    @Override
    public void destory() {
        mSpeech.stop();
        mSpeech.shutdown();
        instance = null;
    }
}
