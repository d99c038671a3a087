/*
 * Maps a "mine" child-type code to its adapter class for the base factory: "01" gives
 * TemplateMine1Adapter and "02" gives TemplateMine2Adapter.
 */
package com.mobile.mbank.template.api.mine.util;

import com.mobile.mbank.template.api.common.util.TemplateBaseFactory;
import com.mobile.mbank.template.api.mine.adapter.TemplateMine1Adapter;
import com.mobile.mbank.template.api.mine.adapter.TemplateMine2Adapter;

public class TemplateMineFactory extends TemplateBaseFactory {
    @Override
    protected Class getClassByChildType(String childType) {
        Class templateChildAdapter;
        switch (childType) {
            case "01":
                templateChildAdapter = TemplateMine1Adapter.class;
                break;
            case "02":
                templateChildAdapter = TemplateMine2Adapter.class;
                break;
            // Any other code returns null rather than a fallback class, and a null childType makes
            // the switch throw NullPointerException.
            default:
                templateChildAdapter = null;
                break;
        }
        return templateChildAdapter;
    }
}
