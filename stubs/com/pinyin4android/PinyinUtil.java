// Stand-in for pinyin4android's PinyinUtil (an old Google Code jar, not on Maven Central): Chinese to toneless pinyin, worked out by pinyin4j.
package com.pinyin4android;

import android.content.Context;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class PinyinUtil {
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        FORMAT.setVCharType(HanyuPinyinVCharType.WITH_V);
    }

    /**
     * The pinyin of each Chinese character (its first reading), lowercase and without tones,
     * separated by spaces, e.g. "上海市" gives "shang hai shi". Other characters stay as they are,
     * a run of them forming one word; whitespace separates words. The dictionary comes with
     * pinyin4j, so the context is not needed.
     */
    public static String toPinyin(Context context, String hanzi) {
        if (hanzi == null) {
            return null;
        }
        StringBuilder result = new StringBuilder();
        boolean inWord = false;
        for (char c : hanzi.toCharArray()) {
            String[] readings;
            try {
                readings = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                throw new IllegalStateException(e);
            }
            if (readings != null && readings.length > 0) {
                appendWord(result, readings[0]);
                inWord = false;
            } else if (Character.isWhitespace(c)) {
                inWord = false;
            } else {
                if (!inWord) {
                    appendWord(result, "");
                    inWord = true;
                }
                result.append(c);
            }
        }
        return result.toString();
    }

    private static void appendWord(StringBuilder result, String word) {
        if (result.length() > 0) {
            result.append(' ');
        }
        result.append(word);
    }
}
