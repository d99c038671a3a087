/*
 * Maps an image template's child-type code to the adapter class that renders it, which is the hook
 * TemplateBaseFactory reaches through getClassByChildType. Codes "01" to "05" each select their
 * own adapter, while "06" and "07" share TemplateImageNAdapter.
 */
package com.mobile.mbank.template.api.image.util;

import com.mobile.mbank.template.api.common.util.TemplateBaseFactory;
import com.mobile.mbank.template.api.image.adapter.TemplateImage1Adapter;
import com.mobile.mbank.template.api.image.adapter.TemplateImage2Adapter;
import com.mobile.mbank.template.api.image.adapter.TemplateImage3Adapter;
import com.mobile.mbank.template.api.image.adapter.TemplateImage4Adapter;
import com.mobile.mbank.template.api.image.adapter.TemplateImage5Adapter;
import com.mobile.mbank.template.api.image.adapter.TemplateImageNAdapter;

public class TemplateImageFactory extends TemplateBaseFactory {

    @Override
    protected Class getClassByChildType(String childType) {
        Class clazz = null;
        // Any code not listed reaches default and returns null. A null childType throws
        // NullPointerException here, because a String switch calls hashCode on its value.
        switch (childType) {
            case "01":
                clazz = TemplateImage1Adapter.class;
                break;
            case "02":
                clazz = TemplateImage2Adapter.class;
                break;
            case "03":
                clazz = TemplateImage3Adapter.class;
                break;
            case "04":
                clazz = TemplateImage4Adapter.class;
                break;
            case "05":
                clazz = TemplateImage5Adapter.class;
                break;
            case "06":
            case "07":
                clazz = TemplateImageNAdapter.class;
                break;
            default:
                break;
        }
        return clazz;
    }

}
