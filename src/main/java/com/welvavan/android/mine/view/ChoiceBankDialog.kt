/*
 * A dialog listing bank names from a BankCardViewModel obtained with a Multiple owner of the host
 * activity. Each row shows BackInfo.name, and a tap passes that name to onChoice and dismisses the
 * dialog. The callback exists only as a constructor argument, so a dialog that the system
 * re-creates closes itself instead of showing rows that would lead nowhere.
 */
package com.welvavan.android.mine.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.mine.BankCardViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.mine.R
import com.welvavan.android.mine.entity.BackInfo
import com.welvavan.base.vita.VitaOwner
import com.welvavan.base.vita.vita

/**
 * 选择开户银行：列出 BankCardViewModel.backInfos（queryBankCodes），点一项把银行名交给 [onChoice] 并关闭
 */
class ChoiceBankDialog(private val onChoice: (String) -> Unit = {}) : DialogFragment() {

    // Uses the platform's one-line list item, whose only text view is text1.
    private val adapter = object : BaseQuickAdapter<BackInfo, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: BackInfo) {
            holder.setText(android.R.id.text1, item.name)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_choice_bank, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // one the system restores has lost its onChoice: close it
        if (savedInstanceState != null) return dismiss()
        // Fetched after the restore check, so a dialog that closes itself never starts a load.
        val viewModel = vita.with(VitaOwner.Multiple(requireActivity())).getViewModel<BankCardViewModel>()
        view.findViewById<RecyclerView>(R.id.recycler_view).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ChoiceBankDialog.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            onChoice(adapter.getItem(position).name)
            dismiss()
        }
        // The observer is bound to the view's lifecycle and attached before loadBackInfos is
        // called.
        viewModel.backInfos.observe(viewLifecycleOwner) { adapter.setList(it) }
        viewModel.loadBackInfos()
    }
}
