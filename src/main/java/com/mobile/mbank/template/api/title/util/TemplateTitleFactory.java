package com.mobile.mbank.template.api.title.util;

import com.mobile.mbank.template.api.common.util.TemplateBaseFactory;
import com.mobile.mbank.template.api.title.adapter.TemplateTitle1Adapter;
import com.mobile.mbank.template.api.title.adapter.TemplateTitle2Adapter;
import com.mobile.mbank.template.api.title.adapter.TemplateTitle3Adapter;

/**
 * Title floors: "01" plain title, "02" title with description and a "more" link, "03" picture
 * title. Any other code returns null, so the default adapter is used.
 */
public class TemplateTitleFactory extends TemplateBaseFactory {

    @Override
    protected Class getClassByChildType(String childType) {
        Class c = null;
        switch (childType) {
            case "01":
                c = TemplateTitle1Adapter.class;
                break;
            case "02":
                c = TemplateTitle2Adapter.class;
                break;
            case "03":
                c = TemplateTitle3Adapter.class;
                break;
        }
        return c;
    }
}
