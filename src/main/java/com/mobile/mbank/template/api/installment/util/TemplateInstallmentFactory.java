/*
 * Picks the adapter class the base factory uses for an installment template from its child-type
 * code: "02" gives TemplateInstallment1Adapter, while "01" and every other code give
 * TemplateInstallment2Adapter.
 */
package com.mobile.mbank.template.api.installment.util;

import com.mobile.mbank.template.api.common.util.TemplateBaseFactory;
import com.mobile.mbank.template.api.installment.adapter.TemplateInstallment1Adapter;
import com.mobile.mbank.template.api.installment.adapter.TemplateInstallment2Adapter;

public class TemplateInstallmentFactory extends TemplateBaseFactory {
    @Override
    protected Class getClassByChildType(String childType) {
        Class templateFieldAdapter;
        // childType must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (childType) {
            case "01":
                templateFieldAdapter = TemplateInstallment2Adapter.class;
                break;
            case "02":
                templateFieldAdapter = TemplateInstallment1Adapter.class;
                break;
            default:
                templateFieldAdapter = TemplateInstallment2Adapter.class;
                break;

        }
        return templateFieldAdapter;
    }
}
