/*
 * Two-level reflective factory for template adapters. The static getFactory maps a TemplateType
 * group code to a factory subclass, creates it with its no-argument constructor and caches it per
 * code; that factory's getClassByChildType maps a child code to an adapter class, which
 * newTemplateAdapter builds through a (Context, String) constructor. The expected use is
 * getFactory(groupCode).newTemplateAdapter(context, childCode); any adapter that cannot be
 * resolved or built becomes a TemplateDefaultAdapter.
 */
package com.mobile.mbank.template.api.common.util;

import android.content.Context;

import com.mobile.mbank.template.api.banner.util.TemplateBannerFactory;
import com.mobile.mbank.template.api.common.adapter.TemplateDefaultAdapter;
import com.mobile.mbank.template.api.common.adapter.TemplateGroupAdapter;
import com.mobile.mbank.template.api.common.constant.TemplateType;
import com.mobile.mbank.template.api.custom.util.TemplateCustomFactory;
import com.mobile.mbank.template.api.finance.util.TemplateFinanceFactory;
import com.mobile.mbank.template.api.grid.util.TemplateGridFactory;
import com.mobile.mbank.template.api.image.util.TemplateImageFactory;
import com.mobile.mbank.template.api.imgtext.util.TemplateImgTextFactory;
import com.mobile.mbank.template.api.installment.util.TemplateInstallmentFactory;
import com.mobile.mbank.template.api.mine.util.TemplateMineFactory;
import com.mobile.mbank.template.api.news.util.TemplateNewsFactory;
import com.mobile.mbank.template.api.regular.util.TemplateRegularFactory;
import com.mobile.mbank.template.api.title.util.TemplateTitleFactory;

import java.lang.reflect.Constructor;
import java.util.HashMap;

public abstract class TemplateBaseFactory {

    /**
     * Static cache keyed by group code, so each code gets one factory instance for the whole
     * process.
     */
    private static HashMap<String, TemplateBaseFactory> mInstance = new HashMap<>();

    public static TemplateBaseFactory getFactory(String templateType) {
        // A failed construction stores null, so the next call sees null again and retries, and
        // getFactory returns null to the caller. A null templateType also gets null here and then
        // throws NullPointerException from the switch in getClassByType.
        if (mInstance.get(templateType) == null) {
            mInstance.put(templateType, newInstance(getClassByType(templateType)));
        }
        return mInstance.get(templateType);
    }

    /**
     * Subclasses map a child code to an adapter class; returning null makes newTemplateAdapter
     * fall back to TemplateDefaultAdapter.
     */
    protected abstract Class getClassByChildType(String type);


    private static Class getClassByType(String templateType) {
        Class cls;
        // Cases use TemplateType codes, so "08" gives TemplateBannerFactory; passing
        // ServerTemplateType.GroupType.BANNER ("01") would give TemplateImgTextFactory instead.
        // Every branch assigns a class, and unknown codes such as "13" get TemplateDefaultFactory.
        switch (templateType) {
            case TemplateType.GroupType.IMAGE_TEXT:
                cls = TemplateImgTextFactory.class;
                break;
            case TemplateType.GroupType.IMAGE:
                cls = TemplateImageFactory.class;
                break;
            case TemplateType.GroupType.GRID:
                cls = TemplateGridFactory.class;
                break;
            case TemplateType.GroupType.NEWS:
                cls = TemplateNewsFactory.class;
                break;
            case TemplateType.GroupType.INSTALLMENT:
                cls = TemplateInstallmentFactory.class;
                break;
            case TemplateType.GroupType.REGULAR_SLIDE:
                cls = TemplateRegularFactory.class;
                break;
            case TemplateType.GroupType.FINANCE_GROUP_ONE:
                cls = TemplateFinanceFactory.class;
                break;
            case TemplateType.GroupType.BANNER:
                cls = TemplateBannerFactory.class;
                break;
            case TemplateType.GroupType.SPACE:
                cls = TemplateCustomFactory.class;
                break;
            case TemplateType.GroupType.TITLE:
                cls = TemplateTitleFactory.class;
                break;
            case TemplateType.GroupType.CUSTOM_BANNER_GRID:
            case TemplateType.GroupType.DIVIDER:
                cls = TemplateCustomFactory.class;
                break;
            case TemplateType.GroupType.MINE:
                cls = TemplateMineFactory.class;
                break;
            default:
                cls = TemplateDefaultFactory.class;
                break;
        }
        return cls;
    }

    /**
     * 生成子类型对应的适配器
     *
     * @param templateType
     * @param context
     * @return
     */
    public TemplateGroupAdapter newTemplateAdapter(Context context, String templateType) {
        // The argument is treated as a child code: it chooses the adapter class and is also passed
        // on to the adapter's constructor.
        return newInstance(getClassByChildType(templateType), context, templateType);
    }

    /**
     * 子类的样式的生成
     *
     * @param cls
     * @param context
     * @param templateType
     * @return
     */
    private TemplateGroupAdapter newInstance(Class cls, Context context, String templateType) {
        TemplateGroupAdapter templateGroupAdapter;
        if (cls == null) {
            templateGroupAdapter = new TemplateDefaultAdapter(context, templateType);
        } else {
            try {
                Class<?> clzz = Class.forName(cls.getName());
                // getConstructor finds only public constructors, so an adapter class needs a
                // public constructor taking exactly (Context, String).
                Class[] parameter = new Class[]{Context.class, String.class};
                Constructor<?> construct = clzz
                        .getConstructor(parameter);
                Object[] para = new Object[]{context, templateType};
                Object object = construct.newInstance(para);
                templateGroupAdapter = (TemplateGroupAdapter) object;
            } catch (Exception e) {
                e.printStackTrace();
                templateGroupAdapter = new TemplateDefaultAdapter(context, templateType);
            }
        }
        return templateGroupAdapter;
    }

    /**
     * 实例化类型模板工厂
     * TemplateBaseFactory 父类
     *
     * @param cls
     * @return
     */
    private static TemplateBaseFactory newInstance(Class cls) {
        TemplateBaseFactory templateBaseFactory;
        try {
            // Class.newInstance needs an accessible no-argument constructor; getClassByType never
            // returns null, so the null branch is reached only by other callers.
            templateBaseFactory = cls == null ? null : (TemplateBaseFactory) cls.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            templateBaseFactory = null;
        }
        return templateBaseFactory;
    }
}
