/*
 * Maps every child type to TemplateBannerAdapter, which then picks its variant from the type
 * string.
 */
package com.mobile.mbank.template.api.banner.util;

import com.mobile.mbank.template.api.banner.adapter.TemplateBannerAdapter;
import com.mobile.mbank.template.api.common.util.TemplateBaseFactory;

public class TemplateBannerFactory extends TemplateBaseFactory {

    protected Class getClassByChildType(String childType){
        return TemplateBannerAdapter.class;
    }
}
