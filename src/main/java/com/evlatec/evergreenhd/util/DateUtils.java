/*
 * Counts whole days from now to an ISO offset timestamp, or returns 0 if parsing fails.
 */
package com.evlatec.evergreenhd.util;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

public class DateUtils {
    public static long getDaysRemaining(String dateTime) {
        try {
            ZonedDateTime expiry =
                    ZonedDateTime.parse(dateTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME);

            ZonedDateTime now = ZonedDateTime.now();

            // The count truncates toward zero, so 36 hours ahead gives 1 and a past time gives a
            // negative count.
            return ChronoUnit.DAYS.between(now, expiry);
        }catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }
}
