package com.mobile.mbank.launcher.contacts;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.pinyin4android.PinyinUtil;

/**
 * Spells Chinese text in pinyin for the contacts picker ("张三" gives "zhangsan"); other
 * characters are kept.
 */
public class CharacterParser {

    private static final CharacterParser INSTANCE = new CharacterParser();

    public static CharacterParser getInstance() {
        return INSTANCE;
    }

    public String getSelling(String chs) {
        String pinyin = PinyinUtil.toPinyin(LauncherApplicationAgent.getInstance().getApplicationContext(), chs);
        return pinyin == null ? "" : pinyin.replace(" ", "");
    }
}
