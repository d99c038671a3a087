/*
 * Maps a child-type code to the adapter class that renders it: "02" gives TemplateGrid01Adapter,
 * "04", "05", "08" and "10" give TemplateGrid02Adapter, and any other code gives null.
 */
package com.mobile.mbank.template.api.grid.util;

import com.mobile.mbank.template.api.common.util.TemplateBaseFactory;
import com.mobile.mbank.template.api.grid.adapter.TemplateGrid01Adapter;
import com.mobile.mbank.template.api.grid.adapter.TemplateGrid02Adapter;

public class TemplateGridFactory extends TemplateBaseFactory {

    /**
     * 根据子类标识返回子类
     */
    @Override
    protected Class getClassByChildType(String childType) {
        // Stays null for codes not listed. A null childType makes the string switch throw
        // NullPointerException, which the catch swallows, so null is returned in that case as
        // well.
        Class c = null;
        try {
            switch (childType) {
                case "02"://宫格
                    c = TemplateGrid01Adapter.class;
                    break;
                case "04"://宫格
                case "05"://宫格
                case "08"://宫格
                case "10"://宫格
                    c = TemplateGrid02Adapter.class;
                    break;
            }
        } catch (Exception e) {
        }
        return c;
    }
}
