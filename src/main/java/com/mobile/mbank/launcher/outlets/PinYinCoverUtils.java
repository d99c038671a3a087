/*
 * Converts Chinese names to pinyin index data. parseSortKey fills a bean's group letter and its
 * simple and whole spellings, adds new letters to the index list and collects the listed hot
 * cities. getSortLetter derives a group letter from a pinyin string on its own.
 */
package com.mobile.mbank.launcher.outlets;

import android.content.Context;

import com.pinyin4android.PinyinUtil;

import java.util.List;
import java.util.Locale;

/**
 * 描述：汉字转换为拼音的工具类
 */

public class PinYinCoverUtils {


    //格式化拼音
    public static String getSortLetter(String sortKey, String pinyinSpell) {
        // Stays "#" when sortKey is null or when the first pinyin character is not a Latin letter;
        // for example "beijing" gives "B".
        String key = "#";
        //判断选中的key值满不满足条件，满足的话就让key值是选中的key值，不满足的话，让key的值是#
        if (sortKey != null) {
            String first = pinyinSpell.substring(0, 1).toUpperCase(Locale.CHINESE);
            if (first.matches("[A-Z]")) {
                key = first.toUpperCase(Locale.CHINESE);
            }
        }
        return key;
    }

    //将汉字转换为拼音，生成首字母、简拼和全拼
    public static BaseIndexPinyinBean parseSortKey(Context context, BaseIndexPinyinBean itemBean,List<String> mDatas, List<BankingOutletsBodyBean.CityAndProvinceBean> HotCityList)throws Exception  {
        if (itemBean == null || itemBean.getTarget() == null || itemBean.getTarget().length() <= 0) {
            return null;
        }

        String targetStr = itemBean.getTarget();

        String pingyin = PinyinUtil.toPinyin(context, targetStr);
        String tempPinyin;
        String pyfirst = pingyin.substring(0, 1).toUpperCase(Locale.CHINESE);
        if (pyfirst.matches("[A-Z]")) {
            tempPinyin = pyfirst.toUpperCase(Locale.CHINESE);
        } else {
            tempPinyin = "#";
        }
        itemBean.setPyFirstHead(tempPinyin);

        //存在标题，索引列添加索引
        if (mDatas != null && !mDatas.contains(tempPinyin)) {
            mDatas.add(tempPinyin);

            //单独分组(标题)
            itemBean.setTitle(true);
        }


        // Splitting on single spaces gives syllables; each non-empty one adds its first character
        // to the simple spelling and itself to the whole spelling, appended to any value already
        // set. For example "shang hai shi" gives "shs" and "shanghaishi".
        String[] args = pingyin.split(" ");
        if (itemBean.getSimpleSpell() == null) {
            itemBean.setSimpleSpell("");
        }
        if (itemBean.getWholeSpell() == null) {
            itemBean.setWholeSpell("");
        }
        for (String arg : args) {
            if (arg.length() > 0) {
                itemBean.setSimpleSpell(itemBean.getSimpleSpell() + arg.charAt(0));
                itemBean.setWholeSpell(itemBean.getWholeSpell() + arg);
            }
        }

       // The bean is cast to CityAndProvinceBean when added to HotCityList, so it must be of that
       // type when its target matches.
       if ((targetStr.equals("北京市")|| targetStr.equals("上海市")|| targetStr.equals("广州市"))&&HotCityList!=null)HotCityList.add((BankingOutletsBodyBean.CityAndProvinceBean) itemBean);
        return itemBean;

    }

}
