/*
 * Keeps the live room's mic-request and attendee state in step with the server and reports it to
 * one AudienceStateListener, held in a process-wide singleton. When onForeground sees a return to
 * the foreground while the enabled flag is false, fetchReqList loads the server's request list
 * into reqList and then chains into fetchStatefulList. That second fetch branches on the current
 * user's role: role 1 either evaluates the attendee list or reports state 0 plus a possible
 * invite, and role 3 reconciles the ApplyMicManager queue against reqList. Each response's version
 * is compared with lastVersion to flag it as new, then stored. registerNetwork and reset attach
 * and detach a system network callback.
 */
package com.welvavan.android.live.manager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;

import app.common.ApplyMicManager;
import app.common.ToastUtil;
import app.live.NetworkCallback;

import com.welvavan.android.live.R;
import com.welvavan.android.live.model.OnstageListInfo;
import com.welvavan.android.live.model.OnstageListInfo.ReqListDTO;
import com.welvavan.android.live.model.RoomFullInfo;
import com.welvavan.android.live.model.StatefulListInfo;
import com.welvavan.android.live.model.UserInfo;
import com.welvavan.android.live.model.rtc.NotifyApplyMicStateInfo;
import com.welvavan.android.live.protocol.LiveRoomApi;
import com.welvavan.android.live.protocol.OnstageListCallback;
import com.welvavan.android.live.protocol.StatefulListCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import app.log.Logger;
import listener.AudienceStateListener;

public class NetworkConManager {

    private static final String TAG = "NetworkConManager";

    private static volatile NetworkConManager instance;

    /**
     * Starts true; onForeground refetches only while this is false, so a caller must clear it
     * before a foreground return triggers a refresh.
     */
    private final AtomicBoolean enabled = new AtomicBoolean(true);
    /**
     * A response counts as new when its version is at least this value, so after reset (0) any
     * non-negative version is new.
     */
    private final AtomicLong lastVersion = new AtomicLong(0);
    /**
     * Snapshot of the server's mic request list, replaced wholesale on each successful fetch and
     * read by the self and queue lookups.
     */
    private final List<ReqListDTO> reqList = new ArrayList<>();
    private NetworkCallback networkCallback;
    private ConnectivityManager connectivityManager;
    private AudienceStateListener listener;

    /**
     * Double-checked locking; volatile on instance makes the fully built object visible to other
     * threads once assigned.
     */
    public static NetworkConManager getInstance() {
        if (instance == null) {
            synchronized (NetworkConManager.class) {
                if (instance == null) {
                    instance = new NetworkConManager();
                }
            }
        }
        return instance;
    }

    /**
     * 检查本人是否已申请上麦
     */
    private boolean isSelfInReqList() {
        // Linear scan that returns true at the first request carrying the current user's uid; an
        // empty list gives false.
        for (ReqListDTO reqListDTO : reqList) {
            if (UserManager.getInstance().getUserInfo().getUid() == reqListDTO.getUid()) {
                return true;
            }
        }
        return false;
    }

    public void setEnabled(boolean enable) {
        enabled.set(enable);
    }

    public void setLastVersion(long version) {
        lastVersion.set(version);
    }

    public void setListener(AudienceStateListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the manager to its initial state so the next room starts with refreshes enabled,
     * version 0, no listener and no network callback.
     */
    public void reset() {
        setEnabled(true);
        setLastVersion(0);
        setListener(null);
        unregisterNetwork();
    }

    /**
     * 取消监听网络状态
     */
    private void unregisterNetwork() {
        // The null checks make this a no-op when registerNetwork never ran or the callback was
        // already removed; clearing networkCallback lets registerNetwork register again.
        if (connectivityManager != null) {
            if (networkCallback != null) {
                connectivityManager.unregisterNetworkCallback(networkCallback);
                networkCallback = null;
            }
        }
    }

    /**
     * Role-1 outcome: state 3 is reported when the current user is in the given list, otherwise a
     * toast is shown and state 1 is reported.
     */
    private void handleAttendeeList(List<StatefulListInfo.AttendeeListDTO> giveOnMicRtcUser, boolean newVersion) {
        //如果用户在授予上麦的用户列表中，才会判断连麦
        if (containsSelf(giveOnMicRtcUser)) { //连麦列表包含自己，尝试连麦
            notifyOnstageState(giveOnMicRtcUser, 3, newVersion);
        } else {
            //提示连麦被拒绝
            ToastUtil.showResCompat(R.string.liveshow_connect_mic_refuse);
            notifyOnstageState(giveOnMicRtcUser, 1, newVersion);
        }
    }

    private boolean containsSelf(List<StatefulListInfo.AttendeeListDTO> giveOnMicRtcUser) {
        for (StatefulListInfo.AttendeeListDTO user : giveOnMicRtcUser) {
            if (UserManager.getInstance().getUserInfo().getUid() == user.getUid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * When no listener is set, for example after reset, the update is dropped silently; the other
     * notify helpers behave the same way.
     */
    private void notifyOnstageState(List<StatefulListInfo.AttendeeListDTO> giveOnMicRtcUser,
                                    int state, boolean newVersion) {
        if (listener != null) {
            listener.onStatefulListUpdate(giveOnMicRtcUser, state, newVersion);
        }
    }

    /**
     * 通知监听器更新连麦用户列表
     */
    private void notifyAttendeeList(List<StatefulListInfo.AttendeeListDTO> attendeeList, boolean newVersion) {
        if (listener != null) {
            listener.onStatefulListRefresh(attendeeList, newVersion);
        }
    }

    private void notifyApplyState(int state, NotifyApplyMicStateInfo info) {
        if (listener != null) {
            listener.onApplyMicState(state, info);
        }
    }

    /**
     * Copies only uid and nickname; the rest of the new info object keeps its defaults.
     */
    private NotifyApplyMicStateInfo toNotifyInfo(OnstageListInfo.ReqListDTO dto) {
        NotifyApplyMicStateInfo info = new NotifyApplyMicStateInfo();
        info.setUid(dto.getUid());
        info.setNickName(dto.getNickName());
        return info;
    }

    /**
     * Returns without fetching when no room info is loaded; otherwise it asks for the request list
     * using the room's user uid and room id.
     */
    private void fetchReqList() {
        if (RoomManager.getInstance().getRoomFullInfo() == null) {
            return;
        }
        RoomFullInfo.RoomInfoDTO roomInfoDTO = RoomManager.getInstance().getRoomFullInfo().getRoomInfo();
        LiveRoomApi.getOnstageRequestList(
                RoomManager.getInstance().getRoomFullInfo().getUserInfo().getUid(),
                roomInfoDTO.getRoomId(),
                new OnstageListCallback() {
                    @Override
                    public void onResult(int errCode, OnstageListInfo onstageListInfo) {
                        //获取已申请上麦列表
                        if (errCode == 0) {
                            // reqList must be refilled before fetchStatefulList runs, because both
                            // role branches there read it.
                            reqList.clear();
                            reqList.addAll(onstageListInfo.getReqListDTOList());
                            fetchStatefulList();
                        }
                    }
                });
    }

    private void fetchStatefulList() {
        // Reached only from fetchReqList's success callback, after room info was seen non-null.
        RoomFullInfo.RoomInfoDTO roomInfoDTO = RoomManager.getInstance().getRoomFullInfo().getRoomInfo();
        UserInfo userInfo = RoomManager.getInstance().getRoomFullInfo().getUserInfo();

        Logger.log(TAG, "getStatefulList");
        RoomManager.getInstance().loadStatefulList(roomInfoDTO.getRoomId(),
                userInfo.getUid(),
                new StatefulListCallback() {
                    @Override
                    public void onResult(int errCode, StatefulListInfo.AttendeeListDTO invited,
                                         List<StatefulListInfo.AttendeeListDTO> attendeeList,
                                         StatefulListInfo statefulListInfo,
                                         int position, int version) {
                        // Example: with lastVersion 5, a response version of 5 gives true and 4
                        // gives false; either way lastVersion is then set to this response's
                        // version.
                        boolean isNewVersion = version >= lastVersion.get();
                        if (UserManager.getInstance().getUserInfo().getRole() == 1) {
                            //自己不在已申请列表中时处理连麦用户列表，否则只更新上麦状态
                            if (RoomManager.getInstance().isVideoEnabled() && !isSelfInReqList()) {
                                handleAttendeeList(attendeeList, isNewVersion);
                            } else {
                                notifyOnstageState(attendeeList, 0, isNewVersion);
                                StatefulListInfo.AttendeeListDTO selfInfo = findSelf(statefulListInfo.getInvitedList());
                                // The invite callback fires only when the current user's entry in
                                // the invited list has onstage state 3.
                                if (selfInfo != null && selfInfo.getOnstageState() == 3
                                        && listener != null) {
                                    listener.onInviteMic(selfInfo);
                                }
                            }
                        } else if (UserManager.getInstance().getUserInfo().getRole() == 3) {
                            syncMicApply(attendeeList, isNewVersion);
                        }
                        lastVersion.set(version);
                    }
                });
    }

    /**
     * Requests are matched by uid only.
     */
    private boolean isInReqList(NotifyApplyMicStateInfo info) {
        for (ReqListDTO reqListDTO : reqList) {
            if (reqListDTO.getUid() == info.getUid()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 同步观众请求上麦状态，移除本地上麦请求队列中的过期请求
     *
     * @param newVersion   是否最新版本列表
     */
    private void syncMicApply(List<StatefulListInfo.AttendeeListDTO> attendeeList, boolean newVersion) {
        //将最新版本连麦用户列表通知给监听器
        notifyAttendeeList(attendeeList, newVersion);

        // Case one: no local queue, nothing in progress and a non-empty server list, so each
        // server request is announced with state 1. Case two: a request is in progress and the
        // server list is non-empty, so state 2 is sent if that request is gone, otherwise stale
        // queue items are removed. Case three: a request is in progress and the server list is
        // empty, so the queue is cleared and state 2 is sent. A non-empty queue with nothing in
        // progress changes nothing.
        NotifyApplyMicStateInfo applying = ApplyMicManager.getInstance().getCurrent();
        if (ApplyMicManager.getInstance().getQueue().getQueue().isEmpty() && reqList.size() > 0 && applying == null) {
            for (ReqListDTO reqListDTO : reqList) {
                notifyApplyState(1, toNotifyInfo(reqListDTO));
            }
        } else if (applying != null) {
            //处理上麦申请队列中过期的申请
            if (reqList.size() > 0) {
                //如果上麦请求队列中，未发现正在申请上麦的请求
                if (!isInReqList(applying)) {
                    notifyApplyState(2, null);
                } else {
                    //移除不存在于最新请求列表中的本地观众申请列表项
                    for (NotifyApplyMicStateInfo item : ApplyMicManager.getInstance().getQueue().getQueue()) {
                        if (!isInReqList(item)) {
                            ApplyMicManager.getInstance().removeFromQueue(item);
                        }
                    }
                }
            } else {
                ApplyMicManager.getInstance().getQueue().clear();
                notifyApplyState(2, null);
            }
        }
    }

    /**
     * The enabled flag is not changed here, so each foreground call made while disabled refetches
     * and fires onReconnected.
     */
    public void onForeground(boolean foreground) {
        if (foreground && !enabled.get()) {
            fetchReqList();
            if (listener != null) {
                listener.onReconnected();
            }
        }
    }

    /**
     * 注册监听网络状态
     */
    public void registerNetwork(Context context) {
        // Repeated calls return early while a callback is held; reset clears it.
        if (null != networkCallback) {
            return;
        }
        networkCallback = new NetworkCallback();
        // Built with no added criteria, so the callback is registered with the builder's default
        // request.
        NetworkRequest networkRequest = new NetworkRequest.Builder().build();
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
        }
    }

    /**
     * Returns the first entry whose uid matches the current user, or null when there is none.
     */
    private StatefulListInfo.AttendeeListDTO findSelf(List<StatefulListInfo.AttendeeListDTO> invitedList) {
        for (StatefulListInfo.AttendeeListDTO invited : invitedList) {
            if (UserManager.getInstance().getUserInfo().getUid() == invited.getUid()) {
                return invited;
            }
        }
        return null;
    }
}
