/*
 * Turns dates into display strings and ISO-8601 timestamps, and parses those timestamps back.
 * Relative text picks a unit from the seconds elapsed and falls back to a short date after a week.
 * The short forms drop the year for dates in the current year. Each call builds its own
 * SimpleDateFormat.
 */
package com.dalrerix.yoclubs.common;

import android.content.Context;

import com.dalrerix.yoclubs.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateFormats {
    /**
     * Format relative date relative to now.
     */
    public static String formatRelative(Context context, Date date) {
        String result;
        long now = (new Date()).getTime();
        // Elapsed whole seconds. A date in the future gives a negative value, which falls into the
        // "just now" branch.
        long diff = (now - date.getTime()) / 1000;

        if (diff < 60) {
            result = context.getString(R.string.just_now);
        } else if (diff < 180) {
            // This format gets the elapsed seconds rather than minutes, so 150 seconds passes 150.
            result = String.format(context.getString(R.string.min_format_3),
                    diff);
        } else if (diff < 3600) {
            // For example, 1500 seconds gives 25.
            long mins = diff / 60;
            result = String.format(context.getString(R.string.min_format), mins);
        } else if (diff < 86400) {
            // For example, 7200 seconds gives 2.
            long hours = diff / 60 / 60;
            result = String.format(context.getString(R.string.hours_format),
                    hours);
        } else if (diff < 604800) {
            // For example, 200000 seconds gives 2, because integer division drops the remainder.
            long days = diff / 60 / 60 / 24;
            result = String.format(context.getString(R.string.days_format), days);
        } else {
            // Display specific date
            result = formatDateShort(date);
        }

        return result;
    }

    public static String formatIso(Date date) {
        // Writes GMT time with milliseconds and a literal Z. The US locale keeps the digits ASCII
        // whatever the device language.
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(date);
    }

    public static Date parseIso(String iso) {
        Date date = null;

        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // The input must have milliseconds and a trailing Z; anything else is logged and null is
        // returned.
        try {
            date = format.parse(iso);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }
    
    public static String formatDateTime(Date date) {
    	String result = "";
    	if(date==null) return result;
    	
        // A null date gives an empty string. Otherwise the date is shown in the device's default
        // time zone.
        SimpleDateFormat format = new SimpleDateFormat(
        		"yyyy-MM-dd HH:mm", Locale.US);
    	result = format.format(date);
    	return result;
    }
    
    public static String formatDate(Date date) {
    	String result = "";
    	if(date==null) return result;
    	
        SimpleDateFormat format = new SimpleDateFormat(
        		"yyyy-MM-dd", Locale.US);
    	result = format.format(date);
    	return result;
    }
    
    /**
     * Compares only the calendar year fields, so a date last December gives 1 in January. d must
     * not be null.
     */
    public static int yearsSince(Date d) {
        Calendar calendarSince = Calendar.getInstance();
        calendarSince.setTime(d);
    	int yearSince = calendarSince.get(Calendar.YEAR);
    	
        Calendar now = Calendar.getInstance();
        int yearNow = now.get(Calendar.YEAR);
    	
    	return yearNow - yearSince;
    }
    
    public static String formatDateShort(Date d) {
        Calendar calendarSince = Calendar.getInstance();
        calendarSince.setTime(d);
    	int yearSince = calendarSince.get(Calendar.YEAR);
    	
        Calendar now = Calendar.getInstance();
        int yearNow = now.get(Calendar.YEAR);
    	
        String pattern = "yyyy-MM-dd";
        // A date in the current year, or a later one, drops the year, for example "03-15".
        if(yearNow-yearSince<=0)
            pattern = "MM-dd";

        return new SimpleDateFormat(pattern, Locale.US).format(d);
    }
    
    public static String formatDateTimeShort(Date d) {
        Calendar calendarSince = Calendar.getInstance();
        calendarSince.setTime(d);
    	int yearSince = calendarSince.get(Calendar.YEAR);
    	
        Calendar now = Calendar.getInstance();
        int yearNow = now.get(Calendar.YEAR);
    	
        String pattern = "yyyy-MM-dd HH:mm";
        if(yearNow-yearSince<=0)
            pattern = "MM-dd HH:mm";

        return new SimpleDateFormat(pattern, Locale.US).format(d);
    }
}
