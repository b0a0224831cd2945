/*
 * Shows up to three on-stage attendees as video tiles, with a camera preview for the current user
 * and remote streams for the others. setAttendees loads the first list. After that, the room's
 * push events reach onUserListUpdate, onUserOnstageUpdate and onUserStateUpdate, and each one
 * changes the shared attendees list in place before notifying the RecyclerView. Role and identity
 * checks read the current user from the RoomManager singleton at call time. Host taps on tiles,
 * mic changes and the current user's own stage changes are reported through AudienceListener and
 * OnstageChangeListener.
 */
package live.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavan.android.live.R;
import com.welvavan.android.live.manager.ResolutionManager;
import com.welvavan.android.live.manager.RoomManager;
import com.welvavan.android.live.model.StatefulListInfo;
import com.welvavan.android.live.model.rtc.NotifyUserListUpdateInfo;
import com.welvavan.android.live.model.rtc.NotifyUserStateUpdateInfo;

import app.common.ImageLoader;
import app.common.TapDetector;
import app.common.ToastUtil;

import stream.LiveStreamManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AudienceAdapter extends RecyclerView.Adapter<AudienceAdapter.AudienceViewHolder> {
    /**
     * Holds every attendee, even though only the first three are shown. The field is public and
     * changed in place, so anything holding this reference sees each update.
     */
    public List<StatefulListInfo.AttendeeListDTO> attendees = new ArrayList<>();
    /**
     * Gets tile taps and mic notifications. Every use is null-checked, so it may be left unset.
     */
    public AudienceListener listener;
    public Context context;
    /**
     * Told when the current user goes off or on stage, using the values 1 and 2 listed in the
     * interface.
     */
    public OnstageChangeListener onstageChangeListener;

    public AudienceAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the entries into the existing list instead of keeping the caller's reference, so
     * later edits to the argument do not reach the adapter. A null argument makes addAll throw.
     */
    public void setAttendees(List<StatefulListInfo.AttendeeListDTO> attendees) {
        this.attendees.clear();
        this.attendees.addAll(attendees);
        notifyDataSetChanged();
    }

    /**
     * 用户列表刷新
     */
    public void onUserListUpdate(NotifyUserListUpdateInfo info) {
        // Set across the whole batch, so several removals still cause only one full refresh at the
        // end.
        boolean needUpdate = false;
        //遍历更新列表
        for (int n = 0; n < info.getUsers().size(); n++) {
            NotifyUserListUpdateInfo.UsersDTO tempInfo = info.getUsers().get(n);
            if (null != attendees && attendees.size() > 0) {
                for (Iterator<StatefulListInfo.AttendeeListDTO> iterator = attendees.iterator(); iterator.hasNext(); ) {
                    StatefulListInfo.AttendeeListDTO model = iterator.next();
                    // Only entries with delta -1 are acted on here. Any other delta leaves the
                    // list unchanged.
                    if (tempInfo.getDelta() == -1) {
                        //删除
                        if (tempInfo.getUid() == model.getUid()) {
                            // Removing through the iterator lets the list shrink during the scan.
                            // Every attendee with a matching uid is removed, not only the first
                            // one.
                            iterator.remove();
                            needUpdate = true;
                            //主持人收到提示
                            if (isHost()) {
                                // The room's exit message is filled in with the removed attendee's
                                // nickname and is shown only when the current user is host.
                                ToastUtil.showTextCompat(String.format(context.getString(R.string.liveshow_connect_exit_room), model.getNickName()));
                            }
                        }
                    }
                }
            }
        }
        if (needUpdate) {
            notifyDataSetChanged();
        }
    }

    /**
     * True when the current user's role, read fresh from RoomManager on each call, equals 3.
     */
    public final boolean isHost() {
        return RoomManager.getInstance().getRoomFullInfo().getUserInfo().getRole() == 3;
    }

    /**
     * Compares against the current user's uid so that a tile or event can be recognised as the
     * local user's.
     */
    public final boolean isSelf(long uid) {
        return RoomManager.getInstance().getRoomFullInfo().getUserInfo().getUid() == uid;
    }

    @Override
    public int getItemCount() {
        // Caps the visible count at three. With five attendees only indices 0 to 2 are bound, and
        // the rest stay hidden in the list until earlier entries are removed.
        if (attendees == null) {
            return 0;
        }
        if (attendees.size() < 3) {
            return attendees.size();
        }
        return 3;
    }

    /**
     * From onUserStateUpdate this is reached only when someone other than the current user changed
     * the current user's mic. A toast appears for 1 or 2, and then the state is applied.
     */
    public void onMuteChanged(int micStatus) {
        // 当前用户被主播禁言、解除禁言
        if (micStatus == 1) {
            ToastUtil.showTextCompat("你已被主播禁言");
        } else if (micStatus == 2) {
            ToastUtil.showTextCompat("你已被主播解除禁言");
        }
        // 通知UI修改图标
        applyMicState(micStatus);

    }

    /**
     * Maps mic status to the local publisher. Value 1 turns the microphone off and sets the room's
     * publishing flag before onMuted. Value 2 turns it on and clears the flag before onUnmuted.
     * Any other value does nothing.
     */
    public void applyMicState(int micStatus) {
        if (micStatus == 1) {

            RoomManager.getInstance().setPublishing(true);
            LiveStreamManager.getInstance().getPublisher().setMicEnabled(false);
            //通知UI
            if (listener != null) {
                listener.onMuted();
            }
        } else if (micStatus == 2) {
            RoomManager.getInstance().setPublishing(false);
            LiveStreamManager.getInstance().getPublisher().setMicEnabled(true);
            if(listener!=null){
                listener.onUnmuted();
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AudienceAdapter.AudienceViewHolder holder, int position) {
        // Indexes attendees by the holder's current adapter position rather than by the position
        // argument.
        int pos = holder.getAdapterPosition();
        StatefulListInfo.AttendeeListDTO model = attendees.get(pos);
        // Camera value 1 hides the video surface and shows the avatar and its rounded cover
        // instead. Any other value shows the video surface and hides both images.
        if (model.getCamera() == 1) {
            holder.getVideoView().setVisibility(View.GONE);
            holder.getVideoCover().setVisibility(View.VISIBLE);
            holder.getAvatarView().setVisibility(View.VISIBLE);

            ImageLoader.loadRoundedUrlOrDefault(model.getAvatar(), holder.getVideoCover());
            ImageLoader.loadUrlOrDefault(model.getAvatar(), holder.getAvatarView());
        } else {
            holder.getVideoView().setVisibility(View.VISIBLE);
            holder.getVideoCover().setVisibility(View.GONE);
            holder.getAvatarView().setVisibility(View.GONE);
        }
        // A null or empty nickname leaves the view's existing text as it is.
        if (!TextUtils.isEmpty(model.getNickName())) {
            holder.getNameView().setText(model.getNickName());
        }
        // Mic value 1 shows the mic-off icon. Every other value hides it.
        if (model.getMic() == 1) {
            holder.getMicOffIcon().setVisibility(View.VISIBLE);
        } else {
            holder.getMicOffIcon().setVisibility(View.GONE);
        }
        // Each bind of the current user's tile applies resolution 1 and starts publishing into
        // this tile's TextureView. Other tiles start playing that attendee's stream into theirs.
        // Rebinding repeats these calls.
        if (isSelf(model.getUid())) {
            ResolutionManager.getInstance().applyResolution(1);
            RoomManager.getInstance().startPublish(holder.getVideoView(), null);
        } else {
            RoomManager.getInstance().playAttendeeStream(model, holder.getVideoView(), null);
        }
        //主持人
        if (isHost()) {
            // Host tiles show the more icon and send taps to onItemClick with the bound attendee.
            // Non-host binds set no click listener.
            holder.getMicMoreIcon().setVisibility(View.VISIBLE);
            holder.itemView.setOnClickListener(view -> onItemClick(model, view));

        } else {
            holder.getMicMoreIcon().setVisibility(View.GONE);
        }

    }

    private void onItemClick(StatefulListInfo.AttendeeListDTO model, View v) {
        // Drops rapid repeat taps, then passes the attendee to the listener if one is set.
        if (TapDetector.isDoubleClick()) {
            return;
        }
        if (listener != null) {
            listener.onAudienceClick(model);
        }
    }

    @NonNull
    @Override
    public AudienceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.liveshow_item_audience_list, parent, false);
        return new AudienceViewHolder(view);
    }

    /**
     * Applies one user's stage change. State 1 removes them and stops their media, state 2 adds
     * them if they are absent, and any other value is ignored.
     */
    public void onUserOnstageUpdate(NotifyUserStateUpdateInfo.UsersDTO tempInfo) {
        //1下麦 2上麦
        if (tempInfo.getOnstageState() == 1) {
            // Iterator removal lets the list shrink during the scan. The full refresh afterwards
            // runs even when no uid matched.
            for (Iterator<StatefulListInfo.AttendeeListDTO> iterator = attendees.iterator(); iterator.hasNext(); ) {
                StatefulListInfo.AttendeeListDTO model = iterator.next();
                if (model.getUid() == (tempInfo.getUid())) {
                    iterator.remove();

                    if (isSelf(tempInfo.getUid())) {
                        // For the current user, all streams stop, the stage listener receives 1
                        // and publishing is cleared. For anyone else, only that attendee's
                        // playback stops.
                        RoomManager.getInstance().stopAllStreams();

                        //自己下麦
                        if (onstageChangeListener != null) {
                            onstageChangeListener.onOnstageChanged(1);
                        }
                        RoomManager.getInstance().setPublishing(false);

                    } else {
                        RoomManager.getInstance().stopPlayAttendee(model);
                    }
                }
            }
            notifyDataSetChanged();

        } else if (tempInfo.getOnstageState() == 2) {
            // A uid already in the list means the join was handled before, so nothing changes.
            for (StatefulListInfo.AttendeeListDTO model : attendees) {
                if (model.getUid() == (tempInfo.getUid())) {
                    return;
                }
            }
            // Builds a new attendee record by copying each field from the state event.
            StatefulListInfo.AttendeeListDTO model = new StatefulListInfo.AttendeeListDTO();
            model.setUid(tempInfo.getUid());
            model.setAvatar(tempInfo.getAvatar());
            model.setNickName(tempInfo.getNickName());
            model.setRole(tempInfo.getRole());
            model.setLoginTimestamp(tempInfo.getLoginTimestamp());
            model.setOnstageTimestamp(tempInfo.getOnstageTimestamp());
            model.setMic(tempInfo.getMic());
            model.setCamera(tempInfo.getCamera());
            model.setOnstageState(tempInfo.getOnstageState());

            if (isSelf(tempInfo.getUid())) {
                // The current user goes first, so their tile is always one of the three shown.
                attendees.add(0, model);

                //自己上麦
                if (onstageChangeListener != null) {
                    onstageChangeListener.onOnstageChanged(2);
                }
                // An insert at index 0 shifts every row down by one. If three attendees were
                // already present, the size becomes 4 and the old third tile drops past the cap,
                // so a full refresh is used instead of an insert notice.
                if (attendees.size() <= 3) {
                    notifyItemInserted(0);
                } else {
                    notifyDataSetChanged();
                }
            } else {
                // Other users are appended. Once the list holds more than three, the new entry
                // lies beyond the visible cap and needs no notice. For example, appending to three
                // attendees gives index 3, which is never shown.
                attendees.add(model);
                if (attendees.size() <= 3) {
                    notifyItemInserted(attendees.size() - 1);
                }
            }
        }
    }

    /**
     * Applies mic or camera changes to matching attendees. Type 2 copies the camera value and type
     * 1 copies the mic value, and each changed row is refreshed by its index.
     */
    public void onUserStateUpdate(NotifyUserStateUpdateInfo info) {
        //遍历更新列表
        for (int n = 0; n < info.getUsers().size(); n++) {
            NotifyUserStateUpdateInfo.UsersDTO tempInfo = info.getUsers().get(n);
            if (null != attendees && attendees.size() > 0) {
                for (int m = 0; m < attendees.size(); m++) {
                    StatefulListInfo.AttendeeListDTO model = attendees.get(m);
                    if (tempInfo.getUid() == model.getUid()) {
                        //1麦克风state改变 2视频state改变
                        if (info.getType() == 2) {
                            model.setCamera(tempInfo.getCamera());
                            notifyItemChanged(m);
                        } else if (info.getType() == 1) {
                            model.setMic(tempInfo.getMic());
                            notifyItemChanged(m);

                            // The current user's mute toast and publisher change run only when the
                            // operator is another user. If the current user made the change, they
                            // are skipped.
                            if (isSelf(tempInfo.getUid()) && !isSelf(info.getOperatorUid())) {
                                onMuteChanged(tempInfo.getMic());
                            }

                            // When the current user is host, a mic change for the attendee
                            // currently selected in RoomManager is also forwarded through
                            // onMicChanged.
                            if (isHost()) {
                                if (RoomManager.getInstance().getSelectedAttendee() != null && tempInfo.getUid() == RoomManager.getInstance().getSelectedAttendee().getUid()) {
                                    if (listener != null) {
                                        listener.onMicChanged(tempInfo.getMic());
                                    }
                                }
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Caches a tile's six child views so that binding does not repeat findViewById lookups.
     */
    public static class AudienceViewHolder extends RecyclerView.ViewHolder {
        private TextureView videoView;
        private ImageView videoCover;
        private ImageView avatarView;
        private TextView nameView;
        private ImageView micOffIcon;
        private ImageView micMoreIcon;

        public AudienceViewHolder(View itemView) {
            super(itemView);
            videoView = itemView.findViewById(R.id.tv_audience_video);
            videoCover = itemView.findViewById(R.id.iv_audience_video);
            avatarView = itemView.findViewById(R.id.iv_audience_head);
            nameView = itemView.findViewById(R.id.tv_name);
            micOffIcon = itemView.findViewById(R.id.iv_mic_off);
            micMoreIcon = itemView.findViewById(R.id.iv_mic_more);
        }

        public TextureView getVideoView() {
            return videoView;
        }

        public ImageView getVideoCover() {
            return videoCover;
        }

        public ImageView getAvatarView() {
            return avatarView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public ImageView getMicOffIcon() {
            return micOffIcon;
        }

        public ImageView getMicMoreIcon() {
            return micMoreIcon;
        }
    }

    /**
     * Outward events: a host's tap on a tile, mic changes of the selected attendee, and the
     * current user's own mute and unmute.
     */
    public interface AudienceListener {
        void onAudienceClick(StatefulListInfo.AttendeeListDTO model);

        void onMicChanged(int micStatus);

        void onMuted();

        void onUnmuted();
    }

    /**
     * Replaces any earlier listener. Passing null turns these callbacks off.
     */
    public void setAudienceListener(AudienceListener listener) {
        this.listener = listener;
    }

    public interface OnstageChangeListener {
        //1：下麦 2：上麦
        void onOnstageChanged(int state);
    }

    /**
     * Replaces any earlier stage listener. Passing null turns the stage callbacks off.
     */
    public void setOnstageListener(OnstageChangeListener listener) {
        this.onstageChangeListener = listener;
    }


}
