package com.dalrerix.yoclubs.common;

import java.util.Comparator;

final class TimeComparator implements Comparator<TimedUser> {

    @Override
    public int compare(TimedUser lhs, TimedUser rhs) {
        // A null lhs time always compares as smaller, even when rhs is also null, so two null
        // times each rank below the other.
        int result;
        if (lhs.time == null)
            result = -1;
        else if (rhs.time == null)
            result = 1;
        else
            result = lhs.time.compareTo(rhs.time);
        return result;
    }
}
