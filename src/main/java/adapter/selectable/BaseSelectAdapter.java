/*
 * Keeps the selection state of a list adapter and gives each bound row a flag saying whether it is
 * selected. selectItem updates the state and redraws the affected rows. convert then works out the
 * flag for each row and passes it to the subclass's convertSelected.
 */
package adapter.selectable;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K>
{
    public interface OnItemSelectListener<T>
    {
        boolean shouldSelect(T object);
    }

    public enum SelectMode
    {
        single,
        multi
    }

    /**
     * Index into getData() of the single-mode selection; -1 means nothing is selected.
     */
    public int selectedPosition = -1;
    public SelectMode selectMode = SelectMode.single;
    /**
     * Multi-mode selection, created lazily by getSelectedItems. Membership is tested with
     * contains, so it follows the items' equals.
     */
    public List<T> selectedItems;
    public BaseSelectAdapter.OnItemSelectListener<T> selectListener;

    public List<T> getSelectedItems()
    {
        if (selectedItems == null)
        {
            selectedItems = new ArrayList<>();
        }
        return selectedItems;
    }

    public BaseSelectAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(K helper, T item) {
        boolean hasSelect = false;
        switch (selectMode)
        {
            case multi:
                hasSelect = this.getSelectedItems().contains(item);
                break;
            case single:
                // Single mode compares positions, not items, so the flag depends only on the index
                // held in selectedPosition.
                hasSelect = (this.selectedPosition == helper.getBindingAdapterPosition());
                break;
            default:
                break;
        }
        this.convertSelected(hasSelect, helper, item);
    }

    public abstract void convertSelected(boolean hasSelect, K helper, T item);

    public void selectItem(int newSelectedPosition, boolean repeatToCancelSelect)
    {
        // Returns without change when there is no data or the position is past the end.
        if (this.getData() == null || this.getData().size() == 0 || newSelectedPosition >= this.getData().size())
        {
            return;
        }
        switch (this.selectMode)
        {
            // Multi mode toggles the item at that position in or out of selectedItems, so
            // repeatToCancelSelect has no effect here.
            case multi:
                T item = this.getData().get(newSelectedPosition);
                if (!this.getSelectedItems().contains(item))
                {
                    this.getSelectedItems().add(item);
                }
                else
                {
                    this.getSelectedItems().remove(item);
                }
                this.notifyItemChanged(newSelectedPosition);
                break;
            case single:
                int oldSelectedPosition = this.selectedPosition;
                // Choosing the current selection again clears it only when repeatToCancelSelect is
                // true. For example, old 3, new 3 and true give -1 and redraw row 3.
                if (oldSelectedPosition == newSelectedPosition && repeatToCancelSelect)
                {
                    this.selectedPosition = -1;
                    this.notifyItemChanged(newSelectedPosition);
                }
                else
                {
                    // Otherwise the new position wins. Old 2 and new 5 set 5 and redraw rows 2 and
                    // 5. With no previous selection (-1), only the new row is redrawn.
                    this.selectedPosition = newSelectedPosition;
                    if (oldSelectedPosition != -1)
                    {
                        this.notifyItemChanged(oldSelectedPosition);
                    }
                    this.notifyItemChanged(newSelectedPosition);
                }
                break;
            default:
                break;
        }
    }

    public T getSelectedItem()
    {
        // Reads selectedPosition, so it reflects only the single-mode selection and returns null
        // when nothing is selected.
        return this.selectedPosition < 0? null: this.getData().get(this.selectedPosition);
    }

    public BaseSelectAdapter setSelectedPosition(int position)
    {
        // Sets only the field. No row is redrawn here.
        this.selectedPosition = position;
        return this;
    }

    public BaseSelectAdapter<T, K> setSelectMode(SelectMode selectMode)
    {
        this.selectMode = selectMode;
        return this;
    }

    public BaseSelectAdapter setSelectListener(OnItemSelectListener<T> selectListener)
    {
        this.selectListener = selectListener;
        return this;
    }

    public BaseSelectAdapter setSelectedItems(List<T> selectedItems)
    {
        this.selectedItems = selectedItems;
        return this;
    }
}
