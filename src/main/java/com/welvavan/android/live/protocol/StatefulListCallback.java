/*
 * Delivers the stateful list split into host and audience, with the full info and its two sequence
 * numbers.
 */
package com.welvavan.android.live.protocol;

import com.welvavan.android.live.model.StatefulListInfo;
import java.util.List;

public interface StatefulListCallback {
    void onResult(int errorCode, StatefulListInfo.AttendeeListDTO host, List<StatefulListInfo.AttendeeListDTO> audienceList,
                  StatefulListInfo info, int attendeeListSeq, int personalStateSeq);
}
