/*
 * Maps a two-character child type code to one of four news adapter classes, as this factory's
 * override of the superclass hook getClassByChildType; the superclass decides what to do with the
 * returned class.
 */
package com.mobile.mbank.template.api.news.util;

import com.mobile.mbank.template.api.common.util.TemplateBaseFactory;
import com.mobile.mbank.template.api.news.adapter.TemplateNews01Adapter;
import com.mobile.mbank.template.api.news.adapter.TemplateNews02Adapter;
import com.mobile.mbank.template.api.news.adapter.TemplateNews03Adapter;
import com.mobile.mbank.template.api.news.adapter.TemplateNews04Adapter;

public  class TemplateNewsFactory extends TemplateBaseFactory{


    @Override
    protected Class getClassByChildType(String childType) {
        Class className = null;
        switch (childType) {
            case "01":
                className = TemplateNews01Adapter.class;
                break;
            case "02":
                className = TemplateNews02Adapter.class;
                break;
            case "03":
                className =  TemplateNews03Adapter.class;
                break;
            case "04":
                className =  TemplateNews04Adapter.class;
                break;

        }
        // Codes "01" to "04" pick the matching news adapter; any other code falls through the
        // switch and null is returned.
        return className;
    }

}
