/*
 * Binds each preset row, showing its name and icon and switching both to a selected style when the
 * base adapter reports the row as the single selection.
 */
package app.live.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvavan.android.live.R;
import com.welvavan.android.live.model.ReverbPresetInfo;

import app.common.ImageLoader;

import androidx.annotation.Nullable;

import java.util.List;

import adapter.selectable.BaseSelectAdapter;

/***
 * 预设音效列表
 *
 */
public class ReverbPresetAdapter extends BaseSelectAdapter<ReverbPresetInfo, BaseViewHolder> {

    public Context context;

    /**
     * Keeps the context because the selected icon is loaded through loadCircleResource, which
     * takes it. The mode is fixed to single.
     */
    public ReverbPresetAdapter(@Nullable List<ReverbPresetInfo> data, Context context) {
        super(R.layout.liveshow_reverbpreset_item, data);
        this.context = context;
        setSelectMode(SelectMode.single);
    }

    @Override
    public void convertSelected(boolean hasSelect, BaseViewHolder helper, ReverbPresetInfo item) {

        final TextView tvName = (TextView) helper.getView(R.id.tv_rp_name);
        final ImageView iv_rp_icon = (ImageView) helper.getView(R.id.iv_rp_icon);

        tvName.setText(item.getRpName());
        // Both branches set the icon and the text color, so a reused row drops the other state's
        // style.
        if (hasSelect) {
            //选中时的样式
            ImageLoader.loadCircleResource(item.getRpIcon(), iv_rp_icon, context);
            tvName.setTextColor(Color.parseColor("#ffa653ff"));
        } else {
            ImageLoader.loadResource(item.getRpIcon(), iv_rp_icon);
            tvName.setTextColor(Color.parseColor("#ffcccccc"));

        }
    }
}
