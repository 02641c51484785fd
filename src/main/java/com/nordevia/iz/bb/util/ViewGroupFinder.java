/*
 * Calls a no-argument method, found by reflection on a class chosen by platform API level, on each
 * object passed in, and keeps results that are ViewGroups. The class and method names are decoded
 * once at class load. findFirstViewGroup stops at the first match, while findAllViewGroups
 * collects every match in array order. Null entries are skipped, and any reflection exception is
 * printed and ends the scan, returning whatever was found up to that point.
 */
package com.nordevia.iz.bb.util;

import android.os.Build;
import android.view.ViewGroup;

import com.hn.union.ad.sdk.Ut;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ViewGroupFinder {
    public static final int apiLevelThreshold = Build.VERSION_CODES.ICE_CREAM_SANDWICH; //low version threshold

    public static final int sdkVersion = Build.VERSION.SDK_INT;
    public static final String classNameLegacy = Ut.deCode(StringDecoder2.decode("", ""));
    public static final String classNameModern = Ut.deCode(StringDecoder2.decode("", ""));
    public static final String methodName = Ut.deCode(StringDecoder2.decode("", ""));

    public static ViewGroup findFirstViewGroup(Object[] objects) {
        ViewGroup viewGroup = null;
        if (objects != null && objects.length > 0) {
            try {
                for (Object object : objects) {
                    // The class and method are resolved again for every element, even before the
                    // null-element check.
                    Class<?> aClass = loadViewClass();
                    Method method = aClass != null ? aClass.getMethod(methodName) : null;
                    if (object == null) {
                        continue;
                    }

                    Object invoke = method.invoke(object);
                    if (invoke != null && invoke instanceof ViewGroup) {
                        viewGroup = (ViewGroup) invoke;
                        break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return viewGroup;
    }

    /**
     * Picks the legacy class name when SDK_INT is below ICE_CREAM_SANDWICH (API 14) and the modern
     * name otherwise. If the class cannot be loaded, it returns null.
     */
    public static Class<?> loadViewClass() {
        Class<?> aClass = null;
        try {
            if (sdkVersion < apiLevelThreshold) {
                aClass = Class.forName(classNameLegacy);
            }else{
                aClass = Class.forName(classNameModern);
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }

        return aClass;
    }

    public static List<ViewGroup> findAllViewGroups(Object[] objects) {
        List<ViewGroup> list = new ArrayList<ViewGroup>();
        if (objects != null && objects.length > 0) {
            try {
                for (Object object : objects) {
                    Class<?> aClass = loadViewClass();
                    Method method = aClass != null ? aClass.getMethod(methodName) : null;
                    if (object == null) {
                        continue;
                    }

                    Object invoke = method.invoke(object);
                    if (invoke != null && invoke instanceof ViewGroup) {
                        list.add((ViewGroup) invoke);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

}
