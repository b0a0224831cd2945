/*
 * Base for BaseQuickAdapter that tracks selection in one of two modes. Single mode keeps one
 * adapter position in selectedPosition; multi mode keeps the selected item objects in
 * selectedItems. toggleSelection updates that state and asks for the affected rows to be rebound.
 * convert then works out each row's selected flag and passes it to the subclass's
 * onSelectionChanged, which draws the row. setSelectMode must be called before binding or
 * toggling, because both switch on selectMode and a null mode throws.
 */
package app.common;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public abstract class SelectableAdapter<T, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    /**
     * -1 means nothing is selected in single mode, and getSelectedItem then returns null.
     */
    public int selectedPosition = -1;
    /**
     * 选择过滤器
     */
    public SelectionFilter<T> selectionFilter;
    /**
     * Created on first use by getSelectedItems. A list given to setSelectedItems is used as is, so
     * toggling changes the caller's list.
     */
    public List<T> selectedItems;
    public SelectMode selectMode;

    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        initial data
     */
    public SelectableAdapter(int layoutResId, @Nullable List<T> data) {
        super(layoutResId, data);
    }

    public SelectableAdapter(int layoutResId) {
        super(layoutResId);
    }


    public T getSelectedItem() {
        // The index is not adjusted when the data changes, so it returns whatever item is now at
        // that position.
        return selectedPosition < 0 ? null : getData().get(selectedPosition);
    }

    public List<T> getSelectedItems() {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        return selectedItems;
    }

    /**
     * 多选时设置已选项
     */
    public SelectableAdapter setSelectedItems(List<T> selectedItems) {
        this.selectedItems = selectedItems;
        return this;
    }

    @Override
    public void convert(K helper, T item) {
        boolean selected = false;
        switch (selectMode) {
            case single:
                // A row is selected when its current binding position equals the stored index.
                selected = selectedPosition == helper.getBindingAdapterPosition();
                break;
            case multi:
                // The item's equals decides membership, so equal items show as selected together.
                selected = getSelectedItems().contains(item);
                break;
        }
        onSelectionChanged(selected, helper, item);
    }

    public SelectableAdapter setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        return this;
    }

    public SelectableAdapter<T, K> setSelectMode(SelectMode selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    public interface SelectionFilter<T> {
        boolean test(T t);
    }

    public SelectableAdapter setSelectionFilter(SelectionFilter<T> selectionFilter) {
        this.selectionFilter = selectionFilter;
        return this;
    }

    public abstract void onSelectionChanged(boolean selected, K holder, T item);

    public void toggleSelection(int position, boolean enableCancelSelection) {
        // Empty data, or a position at or beyond the data size, does nothing.
        if (getData() == null || getData().size() == 0 || position >= getData().size()) {
            return;
        }
        switch (selectMode) {
            case multi:
                T item = getData().get(position);
                // A second toggle of the same item removes it again; only its own row is rebound.
                if (!getSelectedItems().contains(item)) {
                    getSelectedItems().add(item);
                } else {
                    getSelectedItems().remove(item);
                }
                notifyItemChanged(position);
                break;
            case single:
                int previousSelection = selectedPosition;
                // Tapping the selected row again clears it only when enableCancelSelection is
                // true. Otherwise the same position is stored again and the row is rebound.
                if (previousSelection == position && enableCancelSelection) {
                    selectedPosition = -1;
                    notifyItemChanged(position);// repaint
                } else {
                    selectedPosition = position;
                    // Rebinding the old row clears its highlight. Example: with 2 selected,
                    // tapping 5 rebinds rows 2 and 5.
                    notifyItemChanged(previousSelection);
                    notifyItemChanged(position);
                }
                break;
        }

    }

    public enum SelectMode {
        single, multi
    }


}
