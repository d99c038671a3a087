package com.mobile.mbank.launcher.contacts.bean;

/**
 * A contact's spellings: simpleSpell holds the initials ("ZS"), wholeSpell the full spelling
 * ("ZHANGSAN"). Both start empty because the parser appends to them.
 */
public class SortToken {
    public String simpleSpell = "";
    public String wholeSpell = "";
}
