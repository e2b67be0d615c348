/*
 * Orders Gender objects by ascending sortOrder; subtraction is enough for the small orders 0 to 2,
 * and any argument that is not a Gender fails at the cast.
 */
package com.dalrerix.yoclubs.model;

import java.util.Comparator;

final class GenderComparator implements Comparator {
    public int compareBySortOrder(Gender left, Gender right) {
        return left.sortOrder - right.sortOrder;
    }

    @Override
    public int compare(Object obj, Object obj2) {
        return compareBySortOrder((Gender)obj, (Gender)obj2);
    }
}
