package listener;

import com.welvavan.android.live.model.StatefulListInfo;
import com.welvavan.android.live.model.rtc.NotifyApplyMicStateInfo;
import java.util.List;

/**
 * Seat list and mic state as NetworkConManager re-reads them after the network comes back.
 */
public interface AudienceStateListener {
    void onStatefulListUpdate(List<StatefulListInfo.AttendeeListDTO> list, int micType, boolean crashData);

    void onStatefulListRefresh(List<StatefulListInfo.AttendeeListDTO> list, boolean crashData);

    void onApplyMicState(int action, NotifyApplyMicStateInfo info);

    void onInviteMic(StatefulListInfo.AttendeeListDTO info);

    void onReconnected();
}
