/*
 * Maps a finance floor's child type code to the adapter class that renders it, overriding the
 * lookup in TemplateBaseFactory.
 */
package com.mobile.mbank.template.api.finance.util;

import com.mobile.mbank.template.api.common.util.TemplateBaseFactory;
import com.mobile.mbank.template.api.finance.adapter.TemplateFinance1Adapter;
import com.mobile.mbank.template.api.finance.adapter.TemplateFinance2Adapter;
import com.mobile.mbank.template.api.finance.adapter.TemplateFinance3Adapter;
import com.mobile.mbank.template.api.finance.adapter.TemplateFinance4Adapter;
import com.mobile.mbank.template.api.finance.adapter.TemplateFinance5Adapter;
import com.mobile.mbank.template.api.finance.adapter.TemplateFinance6Adapter;

public class TemplateFinanceFactory extends TemplateBaseFactory {

    @Override
    protected Class getClassByChildType(String childType) {

        // The codes do not follow the class numbers; for example, 01 selects
        // TemplateFinance2Adapter and 03 selects TemplateFinance1Adapter.
        Class c = null;
        switch (childType) {
            case "01":
                c = TemplateFinance2Adapter.class;
                break;
            case "02":
                c = TemplateFinance5Adapter.class;
                break;
            case "03":
                c = TemplateFinance1Adapter.class;
                break;
            case "04":
                c = TemplateFinance4Adapter.class;
                break;
            case "05":
                c = TemplateFinance3Adapter.class;
                break;
            case "06":
                c = TemplateFinance6Adapter.class;
                break;
        }
        // Any code outside 01 to 06 leaves c null, so callers receive null for an unknown type.
        return c;
    }
}
