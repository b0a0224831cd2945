/*
 * Sorts attendees in place by login timestamp, earliest first, and returns the same list instance.
 */
package app.common;

import com.welvavan.android.live.model.StatefulListInfo.AttendeeListDTO;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 观众排序
 */
public class AttendeeSorter {

    public static List<AttendeeListDTO> sortByLoginTime(List<AttendeeListDTO> attendeeList) {
        Collections.sort(attendeeList, new Comparator<AttendeeListDTO>() {
            @Override
            public int compare(AttendeeListDTO o1, AttendeeListDTO o2) {
                // Comparing instead of subtracting avoids overflow when casting a long difference
                // to int. Equal timestamps keep their order because Collections.sort is stable.
                if (o1.getLoginTimestamp() > o2.getLoginTimestamp()) {
                    return 1;
                } else if (o1.getLoginTimestamp() < o2.getLoginTimestamp()) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        return attendeeList;
    }
}
