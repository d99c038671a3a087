/*
 * Maps a template sub-type code to the adapter class that renders it, overriding the lookup hook
 * in TemplateBaseFactory.
 */
package com.mobile.mbank.template.api.custom.util;

import com.mobile.mbank.template.api.common.util.TemplateBaseFactory;
import com.mobile.mbank.template.api.custom.adapter.TemplateBannerGrid01Adapter;
import com.mobile.mbank.template.api.custom.adapter.TemplateBannerGrid02Adapter;
import com.mobile.mbank.template.api.custom.adapter.TemplateDividerSpaceAdapter;
import com.mobile.mbank.template.api.custom.adapter.TemplateWhiteSpaceAdapter;

/**
 * 模板工厂
 */
public class TemplateCustomFactory extends TemplateBaseFactory {

    /**
     * 根据模板二级分类获取具体的模板实现类
     *
     * @param type
     * @return
     */
    @Override
    protected Class getClassByChildType(String type) {
        // Stays null for any code other than "01", "02", "10" or "11", so an unknown sub-type
        // yields null.
        Class c = null;
        // A null type makes the String switch throw NullPointerException; the empty catch swallows
        // it, so null input also yields null.
        try {
            switch (type) {
                case "01":
                    c = TemplateBannerGrid01Adapter.class;
                    break;
                case "02":
                    c = TemplateBannerGrid02Adapter.class;
                    break;
                case "10":
                    c = TemplateWhiteSpaceAdapter.class;
                    break;
                case "11":
                    c = TemplateDividerSpaceAdapter.class;
                    break;
            }
        } catch (Exception e) {
        }
        return c;
    }

}
