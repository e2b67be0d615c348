/*
 * Registry of three genders keyed "M", "F" and "N", each with a label string resource and a sort
 * order. initialize must run before getLabel or sortedValues, since the map is null until then.
 * getLabel falls back to a fixed label for unknown keys, including null. sortedValues returns a
 * new list ordered by sortOrder: M, then F, then N.
 */
package com.dalrerix.yoclubs.model;

import android.content.Context;

import com.dalrerix.yoclubs.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Gender {

    private static Map genders;
    int labelRes;
    String key;
    int sortOrder;

    public Gender(String key, int labelRes, int sortOrder) {
        super();
        this.key = key;
        this.labelRes = labelRes;
        this.sortOrder = sortOrder;
    }

    public static String getLabel(String gender, Context context) {

        Gender g = (Gender)genders.get(gender);
        return g == null ? "未知" : g.resolveLabel(context);
    }

    public static List sortedValues() {
        List gg = new ArrayList(genders.values());
        Collections.sort(gg, new GenderComparator());
        return gg;
    }

    public static void initialize() {
        Gender male = new Gender("M", R.string.sex_male, 0);
        Gender female = new Gender("F", R.string.sex_female, 1);
        Gender neutral = new Gender("N", R.string.sex_third, 2);

        // Each call replaces the map, so calling initialize again rebuilds the same three entries.
        genders = new HashMap();

        genders.put(male.getKey(), male);
        genders.put(female.getKey(), female);
        genders.put(neutral.getKey(), neutral);
    }

    public String getKey() {
        return key;
    }

    public String resolveLabel(Context context) {
        return context.getString(labelRes);
    }


}
