/*
 * Home of the singing contest. It locates the user, asks for the nearest contest area, and then
 * shows that area's header and ranking, with a picker to switch areas and a support button for
 * each candidate. contest and area are set from the view model's selected values or from the
 * picker, and both must be present before the ranking loads or a vote is sent. A vote's outcome
 * comes back through isLoadingLive: "1" reloads the ranking, "2" does nothing, and any other value
 * is passed as etId to the ticket screen.
 */
package com.welvavan.android.star_auditions

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.util2.setEmptyView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.location.AMapLocation
import com.amap.api.maps2d.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.welvavan.android.R
import com.welvavan.android.entity.Contest
import com.welvavan.android.entity.ContestArea
import com.welvavan.android.entity.StarUserRanking
import com.welvavan.android.star_auditions.fragment.DialogContestAreaListFragment
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import user.runIfLoggedInActivity

/**
 * 全民歌星选拔赛: the contest area nearest the user (or the one picked), its support ranking and
 * a free support (助力) for each candidate.
 */
@Route(path = "/main/star_auditions_home_activity")
class StarAuditionsHomeActivity : BaseActivity() {

    private val viewModel by viewModels<StarAuditionsViewModel>()
    private var contest: Contest? = null
    private var area: ContestArea? = null
    private val rankingAdapter = object : BaseQuickAdapter<StarUserRanking, BaseViewHolder>(R.layout.item_main_star_auditions_ranking) {
        override fun convert(holder: BaseViewHolder, item: StarUserRanking) {
            // The rank shown is the row position plus one, so the ranking depends on the order of
            // the server's list.
            holder.setText(R.id.tv_ranking_number, (holder.bindingAdapterPosition + 1).toString())
                .setText(R.id.tv_name, item.name)
                .setText(R.id.tv_participation_number, "编号：${item.participationNumber}")
                .setText(R.id.tv_help_count, "${item.supportNumber}助力")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_star_auditions_home)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("全民歌星选拔赛")
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_ranking)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = rankingAdapter
        rankingAdapter.setEmptyView(this, "暂无排行")
        // Child clicks are registered for the support button only.
        rankingAdapter.addChildClickViewIds(R.id.btn_q_zhuli)
        rankingAdapter.setOnItemChildClickListener { _, _, position -> support(rankingAdapter.getItem(position)) }

        findViewById<View>(R.id.ll_choice_contest).setOnClickListener {
            DialogContestAreaListFragment { contest, area -> choose(contest, area) }
                .show(supportFragmentManager, "dialogContestArea")
        }
        findViewById<View>(R.id.btn_start).setOnClickListener {
            // Opens the registration form by its route.
            ARouter.getInstance().build("/main/star_auditions_activity").navigation()
        }

        // selectedContestLive must arrive before selectedAreaLive: the area observer reads
        // contest, and while contest is still null the area is dropped.
        viewModel.selectedContestLive.observe(this) { contest = it }
        // A null area is ignored.
        viewModel.selectedAreaLive.observe(this) { area -> contest?.let { c -> area?.let { choose(c, it) } } }
        viewModel.homeDataLive.observe(this) { home ->
            findViewById<TextView>(R.id.tv_hint).text = "${home.contestName} ${home.areaName}  已报名${home.signUpNumber}人"
            findViewById<TextView>(R.id.tv_rule).text = home.memo
        }
        viewModel.rankingPageLive.observe(this) { rankingAdapter.setList(it?.dataList) }
        viewModel.isLoadingLive.observe(this) { result ->
            when (result) {
                "1" -> {
                    Toaster.show("助力成功")
                    // Reloads page 1 so the new support count shows.
                    loadRanking()
                }
                "2" -> {}
                // the free supports are used up: the ticket that gives more
                else -> ARouter.getInstance().build("/ticket/ticket_home_activity").withString("etId", result).navigation()
            }
        }
        // Both location callbacks below lead to loadNearestArea.
        startLocation()
    }

    override fun onLocationSuccess(authenticLatLng: LatLng, authenticLocation: AMapLocation, choiceLatLng: LatLng?) {
        // A picked location, when present, takes precedence over the device's own position.
        viewModel.loadNearestArea(choiceLatLng ?: authenticLatLng)
    }

    override fun onLocationFailed(authenticLatLng: LatLng) {
        // On failure, the position passed to the callback is still used to find an area.
        viewModel.loadNearestArea(authenticLatLng)
    }

    /**
     * Stores the pair, updates the label, then loads the area header and the ranking.
     */
    private fun choose(contest: Contest, area: ContestArea) {
        this.contest = contest
        this.area = area
        findViewById<TextView>(R.id.tv_choice_contest).text = "${contest.name} ${area.fullName}"
        viewModel.loadContestArea(contest.id, area.id)
        loadRanking()
    }

    private fun loadRanking() {
        val contest = contest ?: return
        val area = area ?: return
        // Always requests page 1 with 20 rows; the ranking is not paged.
        viewModel.loadRanking(1, 20, contest.id, area.id)
    }

    private fun support(candidate: StarUserRanking) {
        val contest = contest ?: return
        val area = area ?: return
        // Returns early unless both a contest and an area are chosen. The vote then runs inside
        // runIfLoggedInActivity with that user's id as the voter.
        runIfLoggedInActivity { user ->
            viewModel.vote(candidate.sjUserId, user.id, contest.id, area.id, 3)
        }
    }

    override val loadingProvider: LoadingViewModel? get() = viewModel
}
