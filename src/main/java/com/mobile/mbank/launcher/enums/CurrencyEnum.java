/*
 * Maps currency codes to a Chinese name and a display symbol; both lookups scan the constants in
 * declaration order and return the field of the first one whose crcycd equals the code, or an
 * empty string if none match.
 */
package com.mobile.mbank.launcher.enums;

/**
 * 货币代码
 */

public enum CurrencyEnum {

    /**
     * Several currencies are reachable under more than one code, e.g. "14", "840" and "USD" all
     * give 美元 and "$", so callers may pass any of these forms.
     */
    CE1("01","人民币","¥"), CE2("12","英镑","£"), CE3("13","港币","HK$"),
    /**
     * The "$" symbol is shared by several currencies here, so getSymbol's result alone does not
     * identify the currency.
     */
    CE4("14","美元","$"), CE5("27","日元","￥"), CE6("29","澳元","$"),
    CE7("38","欧元","€"), CE8("28","加元","$"), CE9("15","瑞士法郎","Fr"),
    CE10("18","新加坡元","$"), CE11("156", "人民币", "¥"), CE12("250", "马克", "DM"),
    CE13("256", "法郎", "F"), CE14("344", "港元", "HK$"), CE15("392", "日元", "￥"), CE16("826", "英镑", "£"),
    CE17("840", "美元", "$"), CE18("954", "欧元", "€"), CE19("CNY", "人民币", "¥"), CE20("HKD", "港币", "HK$"),
    CE21("JPY", "日元", "￥"), CE22("EUR", "欧元", "€"), CE23("AUD", "澳大利亚元", "$"),
    CE24("CAD", "加拿大元", "$"), CE25("CHF", "瑞士法郎", "F"), CE26("GBP", "英镑", "£"),
    CE27("SGD", "新加坡元", "$"), CE28("USD", "美元", "$");

    public String ChineseUnit;

    public String crcycd;

    public String symbol;

    CurrencyEnum(String crcycd, String ChineseUnit, String symbol) {
        this.crcycd = crcycd;
        this.ChineseUnit = ChineseUnit;
        this.symbol = symbol;
    }

    /**
     * 货币名称
     * @param enName 货币代码
     * @return 货币中文
     */
    public static String getChineseUnit(String enName) {
        for (CurrencyEnum typeEnum : CurrencyEnum.values()) {
            if (typeEnum.crcycd.equals(enName)) {
                return typeEnum.ChineseUnit;
            }
        }
        return "";
    }

    /**
     * 货币符号
     * @param code 货币代码
     * @return 货币符号
     */
    public static String getSymbol(String code) {
        // Matching uses String.equals, so it is exact and case-sensitive: "usd" returns an empty
        // string, and so does null.
        for (CurrencyEnum typeEnum : CurrencyEnum.values()) {
            if (typeEnum.crcycd.equals(code)) {
                return typeEnum.symbol;
            }
        }
        return "";
    }
}
