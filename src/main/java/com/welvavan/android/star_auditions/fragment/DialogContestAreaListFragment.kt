/*
 * Shows a bottom-sheet picker with a contest list and an area list, and hands the chosen pair to
 * the block passed in the constructor. setupViews wires both lists to LiveData on a
 * fragment-scoped StarAuditionsViewModel and starts the first load. A contest click records the
 * selection and requests that contest's data. An area click pairs the area with the recorded
 * contest, calls block and closes the sheet. selectedContest is the shared state between the list
 * observer and the click handler.
 */
package com.welvavan.android.star_auditions.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter as BaseQuickAdapter2
import app.util2.setEmptyView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.welvavan.android.R
import com.welvavan.android.databinding.DialogChoiceContestAreaBinding
import com.welvavan.android.entity.Contest
import com.welvavan.android.entity.ContestArea
import com.welvavan.android.star_auditions.StarAuditionsViewModel
import com.welvavan.common.dialog.BaseBottomSheetDialogFragment
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * Because every constructor parameter has a default, Kotlin emits a no-argument constructor that
 * the framework can use for recreation, and that instance holds only the no-op block.
 */
class DialogContestAreaListFragment(
    private val block: (Contest, ContestArea) -> Unit = { _, _ -> },
) : BaseBottomSheetDialogFragment(), OnItemClickListener {

    lateinit var binding: DialogChoiceContestAreaBinding

    // viewModels() scopes this instance to the fragment, so its lists are separate from any view
    // model the host screen holds.
    private val viewModel: StarAuditionsViewModel by viewModels()
    private val contestAdapter = ContestAdapter()
    private val areaAdapter = AreaAdapter()
    // This is the contest paired with a clicked area. It is reset whenever a new contest list
    // arrives and whenever a contest is clicked.
    private var selectedContest: Contest? = null

    override fun getLayoutResId(): Int
        = R.layout.dialog_choice_contest_area

    override fun setupViews(savedInstanceState: Bundle?) {
        binding = DialogChoiceContestAreaBinding.bind(contentView)
        // one the system restores has lost its block: close it
        if (savedInstanceState != null) return dismiss()

        binding.btnClose.setOnClickListener { dismiss() }

        contestAdapter.setOnItemClickListener(this)
        binding.rvContest.layoutManager = LinearLayoutManager(context)
        binding.rvContest.adapter = contestAdapter
        // The placeholder appears whenever the area list is empty or cleared with null.
        areaAdapter.setEmptyView(context, "暂无赛区")
        areaAdapter.setOnItemClickListener(this)
        binding.rvArea.layoutManager = LinearLayoutManager(context)
        binding.rvArea.adapter = areaAdapter

        viewModel.contestListLive.observe(this) { list ->
            if (list != null) {
                // An area clicked before any contest click is paired with the first contest, or
                // ignored when the list is empty.
                selectedContest = list.getOrNull(0)
                contestAdapter.setList(list)
            } else {
                contestAdapter.setList(null)
            }
        }

        viewModel.contestAreaListLive.observe(this) { list ->
            if (list != null) {
                areaAdapter.setList(list)
            } else {
                areaAdapter.setList(null)
            }
        }

        // Results arrive through the two observers registered above.
        viewModel.loadContestAreas()
    }

    class ContestAdapter : BaseQuickAdapter2<Contest, BaseViewHolder>(com.welvavan.common.R.layout.item_string) {
        override fun convert(holder: BaseViewHolder, item: Contest) {
            holder.setText(R.id.tv_name, item.name)
        }
    }

    class AreaAdapter : BaseQuickAdapter2<ContestArea, BaseViewHolder>(com.welvavan.common.R.layout.item_string) {
        override fun convert(holder: BaseViewHolder, item: ContestArea) {
            holder.setText(R.id.tv_name, item.fullName)
        }
    }

    // A single listener serves both lists and tells them apart by adapter class.
    override fun onItemClick(adapter: BaseQuickAdapter2<*, *>, view: View, position: Int) {
        when (adapter) {
            is ContestAdapter -> {
                // An out-of-range position yields null, which orEmpty turns into an empty id
                // passed to loadContest.
                selectedContest = adapter.getItemOrNull(position)
                viewModel.loadContest(selectedContest?.id.orEmpty())
            }

            is AreaAdapter -> {
                (adapter.getItemOrNull(position))?.let { area ->
                    if (selectedContest != null) {
                        // When no contest is selected, an area click does nothing and the sheet
                        // stays open.
                        block(selectedContest!!, area)
                        dismiss()
                    }
                }
            }
        }
    }

}
