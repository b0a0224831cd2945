/*
 * Builds a vertical list in code: a title, then one tappable row per category from the view
 * model's categoriesData. getRoomCategories loads the categories after the observer is attached.
 */
package com.welvavan.android.live.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.live.gift.RoomViewModel
import com.welvavan.android.live.entity.RoomCategory

/**
 * Picks the new room's category from the server's list; the pick is handed to the callback.
 */
class ChoiceRoomCategoryDialog(private val onChoice: (RoomCategory) -> Unit = {}) : DialogFragment() {
    private val viewModel by viewModels<RoomViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // one the system restores has lost its onChoice: close it
        if (savedInstanceState != null) dismiss()
        val list = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(32, 32, 32, 32)
            addView(TextView(context).apply { text = "选择直播分类"; textSize = 16f })
        }
        // Each emission adds rows below the ones already there; a null list adds none.
        viewModel.categoriesData.observe(viewLifecycleOwner) { categories ->
            categories?.forEach { category ->
                list.addView(TextView(requireContext()).apply {
                    text = category.name
                    setPadding(0, 24, 0, 24)
                    setOnClickListener {
                        // Dismisses first, then reports the category, so the callback runs while
                        // the dialog is already closing.
                        dismiss()
                        onChoice(category)
                    }
                })
            }
        }
        // Called after observe so the observer is in place when the answer comes.
        viewModel.getRoomCategories()
        return list
    }
}
