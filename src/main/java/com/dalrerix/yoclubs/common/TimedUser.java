/*
 * Pairs a user with a time and a position; byTime orders entries by ascending time, with unset
 * times first.
 */
package com.dalrerix.yoclubs.common;

import com.dalrerix.yoclubs.model.User;

import java.util.Comparator;
import java.util.Date;

public class TimedUser implements HasUser {

    public static Comparator<TimedUser> byTime = new TimeComparator();

    public User user;
    public Date time;
    public int position;

    @Override
    public User getUser() {
        return user;
    }
}
