/*
 * Edits the logged-in user's star-auditions registration. onCreate requests the earlier
 * registration (loadDetail) and the questions (loadQuestions) separately, and either may arrive
 * first. show writes the answers into the questions already present, while the question observer
 * writes them from registered, so the answers land whichever result comes second. contest and area
 * come from the picker dialog or from the loaded registration. submit validates the form, copies
 * it over the earlier registration or a fresh one, and sends it; a result then toasts and finishes
 * the screen.
 */
package com.welvavan.android.star_auditions

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.LoadingViewModel
import app.log.PhoneUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.welvavan.android.R
import com.welvavan.android.databinding.ItemStarAuditionsQaBinding
import com.welvavan.android.entity.Contest
import com.welvavan.android.entity.ContestArea
import com.welvavan.android.entity.PostStarAuditions
import com.welvavan.android.entity.StarAuditionsQA
import com.welvavan.android.star_auditions.fragment.DialogContestAreaListFragment
import com.welvavan.common.base.BaseActivity
import com.welvavan.common.base.CommonToolBar
import user2.UserSession

/**
 * 报名 / 修改报名: the form of the logged-in user's registration; an earlier registration is
 * loaded into it and the submit then modifies it.
 */
@Route(path = "/main/star_auditions_activity")
class StarAuditionsActivity : BaseActivity() {

    private val viewModel by viewModels<StarAuditionsViewModel>()
    /**
     * Non-null once an earlier registration has loaded. It switches the title, chooses the success
     * toast, and serves as the base object that submit copies.
     */
    private var registered: PostStarAuditions? = null
    private var contest: Contest? = null
    private var area: ContestArea? = null
    /**
     * Each answer field writes back into its item on every edit, so qaAdapter.data holds the
     * current answers that submit reads.
     */
    private val qaAdapter = object : BaseQuickAdapter<StarAuditionsQA, BaseViewHolder>(R.layout.item_star_auditions_qa) {
        override fun convert(holder: BaseViewHolder, item: StarAuditionsQA) {
            val binding = ItemStarAuditionsQaBinding.bind(holder.itemView)
            binding.tvQuestion.text = item.question
            binding.etAnswer.apply {
                hint = item.hint
                setText(item.answer)
                doAfterTextChanged { item.answer = it.toString() }
            }
        }
    }

    private val etName by lazy { findViewById<EditText>(R.id.et_name) }
    private val etPhone by lazy { findViewById<EditText>(R.id.et_phone) }
    private val etAge by lazy { findViewById<EditText>(R.id.et_age) }
    private val tvContest by lazy { findViewById<TextView>(R.id.tv_choice_contest) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_star_auditions_sign_up)
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("报名")
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view_qa)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = qaAdapter
        tvContest.setOnClickListener {
            // The picker returns both a contest and an area, and the row shows them side by side.
            DialogContestAreaListFragment { contest, area ->
                this.contest = contest
                this.area = area
                tvContest.text = "${contest.name} ${area.fullName}"
            }.show(supportFragmentManager, "dialogContestArea")
        }
        findViewById<View>(R.id.btn_commit).setOnClickListener { submit() }

        viewModel.qaListLive.observe(this) { list ->
            registered?.let { fillAnswers(list, it) }
            qaAdapter.setList(list)
        }
        // A null result means there is no earlier registration, and the form stays empty.
        viewModel.registerStatusLive.observe(this) { post -> post?.let { show(it) } }
        viewModel.postResultLive.observe(this) { post ->
            Toaster.show(if (registered == null) "报名成功" else "修改成功")
            registered = post
            finish()
        }
        // With no logged-in user, an empty id is sent.
        viewModel.loadDetail(UserSession.getInstance().user?.id.orEmpty())
        viewModel.loadQuestions()
    }

    private fun show(post: PostStarAuditions) {
        registered = post
        findViewById<CommonToolBar>(R.id.tool_bar).initTitle("修改报名")
        etName.setText(post.name)
        etPhone.setText(post.mobile)
        // An age of 0 or less leaves the field empty.
        if (post.age > 0) etAge.setText(post.age.toString())
        // sex 2 checks the woman button; any other value checks the man button.
        findViewById<RadioButton>(if (post.sex == 2) R.id.rb_sex_woman else R.id.rb_sex_man).isChecked = true
        // Rebuilt from ids and names only, which is all that submit and the label read.
        contest = Contest(id = post.contestId, name = post.contestName)
        area = ContestArea(id = post.areaId, fullName = post.areaName)
        tvContest.text = "${post.contestName} ${post.areaName}"
        // If the questions arrived first, the answers are written into them and the list is
        // redrawn to show them.
        fillAnswers(qaAdapter.data, post)
        qaAdapter.notifyDataSetChanged()
    }

    private fun fillAnswers(list: List<StarAuditionsQA>, post: PostStarAuditions) {
        // Answers are matched by position: answer1 goes to the first question, answer4 to the
        // fourth. With only two questions, answer3 and answer4 are dropped, and questions past the
        // fourth get nothing.
        listOf(post.answer1, post.answer2, post.answer3, post.answer4).forEachIndexed { i, answer ->
            list.getOrNull(i)?.answer = answer
        }
    }

    private fun submit() {
        // Without a logged-in user, submit silently does nothing.
        val user = UserSession.getInstance().user ?: return
        val name = etName.text.toString().trim()
        val mobile = etPhone.text.toString().trim()
        val contest = contest
        val area = area
        // Checks run in order and only the first failure is toasted: an empty name, then an
        // invalid phone, then a missing contest or area.
        when {
            name.isEmpty() -> Toaster.show("请输入姓名")
            !PhoneUtils.isMobileNumber(mobile) -> Toaster.show("请输入正确的手机号")
            contest == null || area == null -> Toaster.show("请选择赛区")
            else -> {
                // With three questions, answer4 is sent as an empty string; answers past the
                // fourth are not sent.
                val answers = qaAdapter.data.map { it.answer.trim() }
                // Copying the earlier registration keeps any of its fields the form does not set,
                // so a second submit sends the same record with the new values.
                val post = (registered ?: PostStarAuditions()).copy(
                    sjUserId = user.id,
                    name = name,
                    mobile = mobile,
                    sex = if (findViewById<RadioButton>(R.id.rb_sex_woman).isChecked) 2 else 1,
                    age = etAge.text.toString().toIntOrNull() ?: 0,
                    answer1 = answers.getOrElse(0) { "" },
                    answer2 = answers.getOrElse(1) { "" },
                    answer3 = answers.getOrElse(2) { "" },
                    answer4 = answers.getOrElse(3) { "" },
                    contestId = contest.id,
                    contestName = contest.name,
                    areaId = area.id,
                    areaName = area.fullName
                )
                // The result arrives through postResultLive, which toasts and finishes the screen.
                viewModel.submitPost(post)
            }
        }
    }

    override val loadingProvider: LoadingViewModel? get() = viewModel
}
