package com.mobile.mbank.base.utils;

public class SearchUtil {

    /**
     * True when every character is a Chinese character.
     */
    public static boolean isChinese(String str) {
        return str != null && str.matches("[\\u4e00-\\u9fa5]+");
    }

    /**
     * True when every character is a Latin letter.
     */
    public static boolean isEnglish(String str) {
        return str != null && str.matches("[a-zA-Z]+");
    }

    /**
     * Matches the input against a pinyin such as "shang hai shi": the full pinyin ("shanghai")
     * or the initials ("shs") starting with it, ignoring case.
     */
    public static boolean matchPinyins(String pinyin, String input) {
        if (pinyin == null || input == null) {
            return false;
        }
        String key = input.toLowerCase();
        String lower = pinyin.toLowerCase().trim();
        StringBuilder initials = new StringBuilder();
        for (String syllable : lower.split("\\s+")) {
            if (syllable.length() > 0) {
                initials.append(syllable.charAt(0));
            }
        }
        return lower.replaceAll("\\s+", "").startsWith(key) || initials.toString().startsWith(key);
    }
}
