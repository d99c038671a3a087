/*
 * Maps a child type code to the adapter class the base factory will use: "01" and "02" each get
 * their own adapter, "03" through "08" share one, and any other code yields null.
 */
package com.mobile.mbank.template.api.imgtext.util;

import com.mobile.mbank.template.api.common.util.TemplateBaseFactory;
import com.mobile.mbank.template.api.imgtext.adapter.TemplateImgText1Adapter;
import com.mobile.mbank.template.api.imgtext.adapter.TemplateImgText5Adapter;
import com.mobile.mbank.template.api.imgtext.adapter.TemplateImgText6Adapter;

public class TemplateImgTextFactory extends TemplateBaseFactory {
	@Override
	protected Class getClassByChildType(String childType) {

		Class c = null;

		// A null childType throws NullPointerException here, because a String switch calls
		// hashCode.
		switch (childType) {
		case "01":
			c = TemplateImgText1Adapter.class;
			break;
		case "02":
			c = TemplateImgText5Adapter.class;
			break;
		case "03":
		case "04":
		case "05":
		case "06":
		case "07":
		case "08":
			c = TemplateImgText6Adapter.class;
			break;
		}
		return c;
	}
}
