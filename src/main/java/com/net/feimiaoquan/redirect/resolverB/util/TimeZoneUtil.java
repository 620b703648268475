/*
 * Converts wall-clock time strings between time zones: the text is parsed as local time in the
 * source zone, and that same instant is formatted in the target zone. The helpers without a format
 * argument use the pattern yyyy-MM-dd HH:mm:ss, and input that can't be parsed yields null.
 */
package com.net.feimiaoquan.redirect.resolverB.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public final class TimeZoneUtil {

    public static String toTargetTime(final String time, final String target){
        // An unrecognised zone ID makes TimeZone.getTimeZone return GMT instead of raising an
        // error.
        return  dateTimeToTargetZone(time, TimeZone.getDefault(), TimeZone.getTimeZone(target));
    }

    public static String toLocalTime(final String time, final String targetZone){
        // Converts from the named zone to the device's default zone, the reverse of toTargetTime.
        return dateTimeToTargetZone(time, TimeZone.getTimeZone(targetZone) , TimeZone.getDefault());
    }

    public static String timeToTargetZone(String time, String curZone, String targetZone){
        return dateTimeToTargetZone(time, TimeZone.getTimeZone(curZone), TimeZone.getTimeZone(targetZone));
    }

    public static String dateTimeToTargetZone(String time, TimeZone curZone, TimeZone targetZone){
        return timeToTargetZone(time, "yyyy-MM-dd HH:mm:ss", curZone, targetZone);
    }

    public static String timeToTargetZone(String time, String format, TimeZone curZone, TimeZone targetZone){
        // Fresh formatters are built on each call because SimpleDateFormat keeps mutable state.
        // With pattern HH:mm, source zone UTC and target zone GMT+08:00, "10:00" becomes "18:00".
        SimpleDateFormat curFormat = new SimpleDateFormat(format);
        curFormat.setTimeZone(curZone);

        SimpleDateFormat targetFormat =new SimpleDateFormat(format);
        targetFormat.setTimeZone(targetZone);
        try{
            Date date = curFormat.parse(time);
            return targetFormat.format(date);
        }catch(ParseException e){
            e.printStackTrace();
        }
        return  null;
    }

}
