/*
 * Shows a list of plain strings as rows with a name and a pair of check icons. Which icon is
 * visible depends on whether the row is the single selection.
 */
package app.live.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.welvavan.android.live.R;

import adapter.selectable.BaseSelectAdapter;

import androidx.annotation.Nullable;

import java.util.List;

public class SoundTypeAdapter extends BaseSelectAdapter<String, BaseViewHolder> {


    /**
     * The strings are the row data themselves, and single mode is set here.
     */
    public SoundTypeAdapter(@Nullable List<String> data) {
        super(R.layout.liveshow_background_sound_item, data);
        setSelectMode(SelectMode.single);
    }

    @Override
    public void convertSelected(boolean hasSelect, BaseViewHolder helper, String item) {

        final TextView tvName = (TextView) helper.getView(R.id.tv_sound_type_name);
        final ImageView check = (ImageView) helper.getView(R.id.iv_icon_unselect);
        final ImageView check_select = (ImageView) helper.getView(R.id.iv_icon_select);


        tvName.setText(item);
        // The two icons trade places. INVISIBLE rather than GONE keeps the hidden icon's space, so
        // the row layout does not shift between states.
        if (hasSelect) {
            //选中时的样式
            check_select.setVisibility(View.VISIBLE);
            check.setVisibility(View.INVISIBLE);
            tvName.setTextColor(Color.parseColor("#ffa653ff"));


        } else {
            //默认样式
            check_select.setVisibility(View.INVISIBLE);
            check.setVisibility(View.VISIBLE);
            tvName.setTextColor(Color.parseColor("#ffffffff"));
        }
    }
}
