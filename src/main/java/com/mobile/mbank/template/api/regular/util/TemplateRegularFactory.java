/*
 * Chooses the adapter class for a regular-template child type code: "01" selects
 * TemplateRegular2Adapter, while "02" and "03" both select TemplateRegular1Adapter.
 */
package com.mobile.mbank.template.api.regular.util;

import com.mobile.mbank.template.api.common.util.TemplateBaseFactory;
import com.mobile.mbank.template.api.regular.adapter.TemplateRegular1Adapter;
import com.mobile.mbank.template.api.regular.adapter.TemplateRegular2Adapter;

public class TemplateRegularFactory extends TemplateBaseFactory{
    @Override
    protected Class getClassByChildType(String childType) {
        switch (childType){
            case "01":
                return TemplateRegular2Adapter.class;
            case "02":
            case "03":
                return TemplateRegular1Adapter.class;
        }
        // Any other code returns null, and a null childType throws NullPointerException at the
        // string switch.
        return null;
    }
}
