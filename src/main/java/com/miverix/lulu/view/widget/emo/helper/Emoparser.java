/*
 * Holds a fixed table of 27 bracketed phrases paired by position with 27 emoji drawables, and
 * turns text into a spannable where each known phrase is drawn as its image. One instance is
 * created on the first getInstance call and kept with the application context. emoCharsequence
 * scans for bracketed runs with no inner brackets and looks each one up in phraseIdMap. Matches
 * are covered with a 20 dp ImageSpan, while unknown phrases stay as text. idPhraseMap gives the
 * reverse lookup from drawable to phrase.
 */
package com.miverix.lulu.view.widget.emo.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.miverix.lulu.R;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 表情：文字里的 [短语] 与表情图片互转
 */
public class Emoparser {

    /**
     * Entry i here belongs with entry i of RES_IDS, and the constructor indexes RES_IDS by this
     * array's length, so both must keep the same length and order.
     */
    private static final String[] PHRASES = {"[微笑]", "[撇嘴]", "[色]", "[发呆]", "[得意]", "[流泪]", "[害羞]",
            "[闭嘴]", "[睡]", "[大哭]", "[尴尬]", "[发怒]", "[调皮]", "[呲牙]", "[惊讶]", "[难过]", "[酷]", "[冷汗]",
            "[抓狂]", "[吐]", "[偷笑]", "[愉快]", "[白眼]", "[傲慢]", "[饥饿]", "[困]", "[惊恐]"};
    private static final int[] RES_IDS = {R.drawable.emo_01, R.drawable.emo_02, R.drawable.emo_03,
            R.drawable.emo_04, R.drawable.emo_05, R.drawable.emo_06, R.drawable.emo_07, R.drawable.emo_08,
            R.drawable.emo_09, R.drawable.emo_10, R.drawable.emo_11, R.drawable.emo_12, R.drawable.emo_13,
            R.drawable.emo_14, R.drawable.emo_15, R.drawable.emo_16, R.drawable.emo_17, R.drawable.emo_18,
            R.drawable.emo_19, R.drawable.emo_20, R.drawable.emo_21, R.drawable.emo_22, R.drawable.emo_23,
            R.drawable.emo_24, R.drawable.emo_25, R.drawable.emo_26, R.drawable.emo_27};
    /**
     * Matches "[", then one or more non-bracket characters, then "]": in "a[[微笑]" only "[微笑]"
     * matches.
     */
    private static final Pattern PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    private static Emoparser instance;

    private final Context context;
    private final Map<String, Integer> phraseIdMap = new HashMap<>();
    private final Map<Integer, String> idPhraseMap = new HashMap<>();

    private Emoparser(Context context) {
        // The application context is kept, so the single instance holds no activity.
        this.context = context.getApplicationContext();
        for (int i = 0; i < PHRASES.length; i++) {
            phraseIdMap.put(PHRASES[i], RES_IDS[i]);
            idPhraseMap.put(RES_IDS[i], PHRASES[i]);
        }
    }

    /**
     * Synchronized so two threads arriving first together create only one instance; the Context
     * given on later calls is not used.
     */
    public static synchronized Emoparser getInstance(Context context) {
        if (instance == null) {
            instance = new Emoparser(context);
        }
        return instance;
    }

    public int[] getResIdList() {
        // Returns the shared array itself, not a copy; its order defines the emoji indexes
        // EmoGridView reports.
        return RES_IDS;
    }

    public Map<Integer, String> getIdPhraseMap() {
        return idPhraseMap;
    }

    public CharSequence emoCharsequence(String text) {
        // A null text becomes an empty spannable.
        return emoCharsequence(new SpannableString(text == null ? "" : text));
    }

    /**
     * 把 [短语] 换成表情图片
     */
    public CharSequence emoCharsequence(SpannableString text) {
        // 20 dp in pixels, used for every image.
        int size = (int) (context.getResources().getDisplayMetrics().density * 20);
        Matcher m = PATTERN.matcher(text);
        while (m.find()) {
            Integer resId = phraseIdMap.get(m.group());
            if (resId != null) {
                Drawable d = context.getResources().getDrawable(resId);
                d.setBounds(0, 0, size, size);
                // With exclusive-exclusive, text typed at either edge of the phrase is not covered
                // by the image span.
                text.setSpan(new ImageSpan(d), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }
}
