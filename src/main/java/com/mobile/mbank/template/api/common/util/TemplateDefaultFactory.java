/*
 * Fallback factory for unknown group codes: every child code yields TemplateDefaultAdapter.
 */
package com.mobile.mbank.template.api.common.util;

import com.mobile.mbank.template.api.common.adapter.TemplateDefaultAdapter;

public class TemplateDefaultFactory extends TemplateBaseFactory {

    @Override
    protected Class getClassByChildType(String type) {
        return TemplateDefaultAdapter.class;
    }
}
