/*
 * Binds rows that show a name plus one image whose resource comes from the item itself. The
 * single-selection flag chooses between the selected and the unselected icon.
 */
package app.live.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvavan.android.live.R;
import com.welvavan.android.live.model.VoiceChangeInfo;

import androidx.annotation.Nullable;

import java.util.List;

import adapter.selectable.BaseSelectAdapter;

/***
 * 变调音效列表
 *
 */
public class VoiceChangeAdapter extends BaseSelectAdapter<VoiceChangeInfo, BaseViewHolder> {

    public VoiceChangeAdapter(@Nullable List<VoiceChangeInfo> data) {
        super(R.layout.liveshow_voice_change_item, data);
        setSelectMode(SelectMode.single);
    }

    @Override
    public void convertSelected(boolean hasSelect, BaseViewHolder helper, VoiceChangeInfo item) {

        final TextView tvName = (TextView) helper.getView(R.id.tv_voice_change_name);
        final ImageView iv_uncheck = (ImageView) helper.getView(R.id.iv_voice_change);
        tvName.setText(item.getVoiceName());
        // The same ImageView gets either icon resource, so each VoiceChangeInfo must supply both.
        // Setting the text color in both branches keeps reused rows from keeping the old style.
        if (hasSelect) {
            //选中时的样式
            iv_uncheck.setImageResource(item.getVoiceIconSelect());
            tvName.setTextColor(Color.parseColor("#ffa653ff"));
        } else {
            //默认样式
            iv_uncheck.setImageResource(item.getVoiceIconUnSelect());
            tvName.setTextColor(Color.parseColor("#ffcccccc"));
        }


    }
}
