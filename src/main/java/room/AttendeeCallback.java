/*
 * Called with the user info of an attendee.
 */
package room;

import com.welvavan.android.live.model.UserInfo;

public interface AttendeeCallback {
    void onAttendee(UserInfo userInfo);
}
