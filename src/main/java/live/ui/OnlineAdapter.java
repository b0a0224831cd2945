/*
 * Lists every online user with avatar and name, and gives the host an onstage control on each
 * other user's row. setUsers copies in the first list. Later, onStateChanged updates a row's
 * onstage state in place by uid, and binding reads that state to choose the row's label, style and
 * tap behaviour. Role and identity come from the RoomManager singleton on each bind. Invite taps
 * are filtered for repeats and passed to the OnlineItemListener.
 */
package live.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavan.android.live.R;
import com.welvavan.android.live.manager.RoomManager;
import com.welvavan.android.live.model.StatefulListInfo;

import app.common.ImageLoader;
import app.common.TapDetector;

import java.util.ArrayList;
import java.util.List;

public class OnlineAdapter extends RecyclerView.Adapter<OnlineAdapter.OnlineViewHolder> {
    /**
     * Every entry is shown here. Unlike the stage tiles, the item count has no cap.
     */
    public List<StatefulListInfo.AttendeeListDTO> users = new ArrayList<>();

    public Context context;

    /**
     * Holds the OnlineItemListener under this name. It is set through setAudienceAdapter and
     * null-checked before use.
     */
    public OnlineItemListener audienceAdapter;

    public OnlineAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies entries into the existing list, so later changes to the argument do not affect this
     * adapter.
     */
    public void setUsers(List<StatefulListInfo.AttendeeListDTO> users) {
        this.users.clear();
        this.users.addAll(users);
        notifyDataSetChanged();
    }


    /**
     * True when the current user's role in RoomManager equals 3, checked again on each call.
     */
    public final boolean isHost() {
        return RoomManager.getInstance().getRoomFullInfo().getUserInfo().getRole() == 3;
    }

    public final boolean isSelf(long uid) {
        return RoomManager.getInstance().getRoomFullInfo().getUserInfo().getUid() == uid;
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineViewHolder holder, int position) {

        // Reads the holder's current adapter position instead of the position argument.
        int pos = holder.getAdapterPosition();
        StatefulListInfo.AttendeeListDTO model = users.get(pos);

        ImageLoader.loadUrlOrDefault(model.getAvatar(), holder.getAvatarView());
        holder.getNameView().setText(model.getNickName());

        // The host's own row shows only the "me" label. Every other row shows the onstage control
        // in its place.
        if (isHost()) {
            if (isSelf(model.getUid())) {
                holder.getRoleView().setVisibility(View.VISIBLE);
                holder.getMicStatusLayout().setVisibility(View.GONE);
                holder.getRoleView().setText("我");
            } else {
                holder.getRoleView().setVisibility(View.GONE);
                holder.getMicStatusLayout().setVisibility(View.VISIBLE);
                //1：下麦 2：上麦 3：邀请中
                if (model.getOnstageState() == 1) {
                    holder.getMicStatusLayout().setBackgroundResource(R.drawable.liveshow_shape_gradient);
                    holder.getMicStatusView().setText("邀请连麦");
                    holder.getMicStatusView().setTextColor(Color.parseColor("#ffffff"));

                    holder.getMicStatusLayout().setClickable(true);
                    holder.getMicStatusLayout().setOnClickListener(view->onInviteClick(model,view));

                } else if (model.getOnstageState() == 2) {
                    // State 2 shows a dimmed "connected" label and turns clickability off.
                    holder.getMicStatusLayout().setBackgroundResource(R.drawable.liveshow_shape_1affffff_16);
                    holder.getMicStatusView().setText("已连麦");
                    holder.getMicStatusView().setTextColor(Color.parseColor("#ffa7a6b7"));

                    holder.getMicStatusLayout().setClickable(false);
                } else if (model.getOnstageState() == 3) {
                    // State 3 shows a dimmed "invited" label. It stays clickable but its listener
                    // is cleared, so a tap does nothing. Other state values leave the control's
                    // previous styling in place.
                    holder.getMicStatusLayout().setBackgroundResource(R.drawable.liveshow_shape_1affffff_16);
                    holder.getMicStatusView().setText("已邀请");
                    holder.getMicStatusView().setTextColor(Color.parseColor("#ffa7a6b7"));

                    holder.getMicStatusLayout().setClickable(true);
                    holder.getMicStatusLayout().setOnClickListener(null);
                }
            }

        } else {
            // Non-hosts never see the onstage control. The role-3 check comes before the self
            // check, so a role-3 row shows the host label even for the current user.
            holder.getMicStatusLayout().setVisibility(View.GONE);

            if (model.getRole() == 3) {
                holder.getRoleView().setVisibility(View.VISIBLE);
                holder.getRoleView().setText("主播");
            } else if (isSelf(model.getUid())) {
                holder.getRoleView().setVisibility(View.VISIBLE);
                holder.getRoleView().setText("我");
            } else {
                holder.getRoleView().setVisibility(View.GONE);
            }
        }
    }


    @Override
    public int getItemCount() {
        // Returns the full list size, so an empty list shows no rows.
        if (users == null) {
            return 0;
        }
        return users.size();
    }

    @NonNull
    @Override
    public OnlineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.liveshow_item_online_list, parent, false);
        return new OnlineViewHolder(view);
    }


    /**
     * Caches a row's five child views so that binding does not repeat findViewById lookups.
     */
    public static class OnlineViewHolder extends RecyclerView.ViewHolder {
        private ImageView avatarView;
        private TextView nameView;
        private TextView roleView;
        private ConstraintLayout micStatusLayout;
        private TextView micStatusView;

        public OnlineViewHolder(View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.tv_online_head);
            nameView = itemView.findViewById(R.id.tv_online_name);
            roleView = itemView.findViewById(R.id.tv_host_or_mine);
            micStatusLayout = itemView.findViewById(R.id.cl_mic_status);
            micStatusView = itemView.findViewById(R.id.tv_mic_status);
        }

        public ImageView getAvatarView() {
            return avatarView;
        }

        public TextView getNameView() {
            return nameView;
        }

        public TextView getRoleView() {
            return roleView;
        }

        public ConstraintLayout getMicStatusLayout() {
            return micStatusLayout;
        }

        public TextView getMicStatusView() {
            return micStatusView;
        }
    }


    /**
     * Single callback, fired when the host taps the invite control on a row in state 1.
     */
    public interface OnlineItemListener {

        void onInvite(StatefulListInfo.AttendeeListDTO model);

    }

    /**
     * Replaces any earlier listener. Passing null turns invite forwarding off.
     */
    public void setAudienceAdapter(OnlineItemListener listener) {
        this.audienceAdapter = listener;
    }

    /**
     * Copies only the onstage state from the given model onto each entry with the same uid and
     * refreshes those rows. The model object itself is not stored, and an unknown uid changes
     * nothing.
     */
    public void onStateChanged(StatefulListInfo.AttendeeListDTO model) {

        if(users!=null && users.size()>0) {
            for (int i = 0; i < users.size(); i++) {
                StatefulListInfo.AttendeeListDTO userBean = users.get(i);
                if (model.getUid() == userBean.getUid()) {
                    userBean.setOnstageState(model.getOnstageState());
                    notifyItemChanged(i);
                }
            }
        }

    }

    /**
     * Drops rapid repeat taps, then passes the row's model to the listener if one is set.
     */
    private void onInviteClick(StatefulListInfo.AttendeeListDTO model, View v) {
        if (TapDetector.isDoubleClick()) {
            return;
        }

        if (audienceAdapter != null) {
            audienceAdapter.onInvite(model);
        }

    }
}
