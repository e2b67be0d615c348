package com.dalrerix.yoclubs.common;

import java.util.Comparator;

final class TimeComparator implements Comparator<TimedUser> {

    @Override
    public int compare(TimedUser lhs, TimedUser rhs) {
        // A null time ranks below any set time; two null times compare equal.
        int result;
        if (lhs.time == null)
            result = rhs.time == null ? 0 : -1;
        else if (rhs.time == null)
            result = 1;
        else
            result = lhs.time.compareTo(rhs.time);
        return result;
    }
}
