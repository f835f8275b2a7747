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
 * Emoji in text are stored as bracketed phrases ("[微笑]"); this turns each known phrase into its
 * image and gives the emoji panel its images in order (getResIdList) and the phrase of each
 * image (getIdPhraseMap).
 */
public class Emoparser {

    private static final String[] PHRASES = {"[微笑]", "[大笑]", "[哭]", "[生气]", "[惊讶]",
            "[害羞]", "[爱心]", "[点赞]"};
    private static final int[] RES_IDS = {R.drawable.emo_01, R.drawable.emo_02, R.drawable.emo_03,
            R.drawable.emo_04, R.drawable.emo_05, R.drawable.emo_06, R.drawable.emo_07,
            R.drawable.emo_08};
    private static final Pattern PHRASE_PATTERN = Pattern.compile("\\[[^\\[\\]]+\\]");

    private static Emoparser instance;

    private final Context context;
    private final Map<String, Integer> phraseIdMap = new HashMap<>();
    private final Map<Integer, String> idPhraseMap = new HashMap<>();

    private Emoparser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (int i = 0; i < PHRASES.length; i++) {
            phraseIdMap.put(PHRASES[i], RES_IDS[i]);
            idPhraseMap.put(RES_IDS[i], PHRASES[i]);
        }
    }

    public static synchronized Emoparser getInstance(Context context) {
        if (instance == null) {
            instance = new Emoparser(context);
        }
        return instance;
    }

    public int[] getResIdList() {
        return RES_IDS;
    }

    public Map<Integer, String> getIdPhraseMap() {
        return idPhraseMap;
    }

    public CharSequence emoCharsequence(String text) {
        return emoCharsequence(new SpannableString(text == null ? "" : text));
    }

    public CharSequence emoCharsequence(SpannableString text) {
        Matcher matcher = PHRASE_PATTERN.matcher(text);
        int size = (int) (18 * context.getResources().getDisplayMetrics().density);
        while (matcher.find()) {
            Integer resId = phraseIdMap.get(matcher.group());
            if (resId != null) {
                Drawable drawable = context.getResources().getDrawable(resId);
                drawable.setBounds(0, 0, size, size);
                text.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return text;
    }
}
