/*
 * Identity-verification form. On create it registers its observers and then asks the view model
 * for the saved record; a non-null record replaces info and fills the fields. One image launcher
 * serves both sides of the ID card, and pickingFront decides which upload runs and which cache
 * file is used. Upload results write the returned URL into info and show the image. commit copies
 * the form into info and sends it, and either success result shows its toast and closes the
 * screen.
 */
package com.welvavan.android.live.activity

import android.app.DatePickerDialog
import android.net.Uri
import android.os.Bundle
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import app.base.LoadingViewModel
import app.live.gift.IdentityVerifyViewModel
import app.util.ToastUtils
import app.util2.loadImage
import com.alibaba.android.arouter.facade.annotation.Route
import com.welvavan.android.live.databinding.LiveActivityAuthenticationBinding
import com.welvavan.android.user.entity.UserReallyInfo
import com.welvavan.base.extensions.ViewBindingPropertyDelegate
import com.welvavan.common.base.BaseActivity
import java.io.File
import java.util.Calendar

/**
 * 实名认证 (anchors): name, sex, nation, birthday, address, ID number and validity, both sides of the ID
 * card (picked from the gallery and uploaded). A user verified before edits their record (update);
 * otherwise a new one is added.
 */
@Route(path = "/live/live_authentication_activity")
class LiveAuthenticationActivity : BaseActivity() {
    private val binding by ViewBindingPropertyDelegate(this, LiveActivityAuthenticationBinding::inflate)
    private val viewModel by viewModels<IdentityVerifyViewModel>()
    override val loadingProvider: LoadingViewModel? get() = viewModel

    /**
     * Working record sent on commit. It keeps the saved id and the uploaded image URLs, which the
     * form fields do not hold.
     */
    private var info = UserReallyInfo()
    /**
     * Set by whichever button was tapped just before launching, and read again when the picked
     * image returns, so it tells upload which side the image belongs to.
     */
    private var pickingFront = true
    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { upload(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnSelectCardFront.setOnClickListener { pickingFront = true; pickImage.launch("image/*") }
        binding.btnSelectCardBack.setOnClickListener { pickingFront = false; pickImage.launch("image/*") }
        binding.tvBirthday.setOnClickListener { pickDate(binding.tvBirthday) }
        binding.tvCardIndate.setOnClickListener { pickDate(binding.tvCardIndate) }
        binding.btnCommit.setOnClickListener { commit() }
        // A saved sex of 2 checks the woman button; the man button is not set here.
        viewModel.userInfo.observe(this) { saved ->
            if (saved == null) return@observe
            info = saved
            binding.etName.setText(saved.name)
            binding.rbSexWoman.isChecked = saved.sex == 2
            binding.etNation.setText(saved.nation)
            binding.tvBirthday.text = saved.birthday
            binding.etAddress.setText(saved.address)
            binding.etIdCardNumber.setText(saved.idCardNumber)
            binding.tvCardIndate.text = saved.idCardIndate
            saved.idCardFront?.let { binding.ivCardFront.loadImage(it) }
            saved.idCardBack?.let { binding.ivCardBack.loadImage(it) }
        }
        viewModel.frontImage.observe(this) { url ->
            info.idCardFront = url
            binding.ivCardFront.loadImage(url)
        }
        viewModel.securondUpload.observe(this) { url ->
            info.idCardBack = url
            binding.ivCardBack.loadImage(url)
        }
        viewModel.updateResult.observe(this) { done -> if (done) finishWith("提交成功，请等待审核") }
        viewModel.saveResult.observe(this) { done -> if (done) finishWith("修改成功，请等待审核") }
        // Called after all observers are registered, so the loaded record reaches the form.
        viewModel.loadUserInfo()
    }

    private fun upload(uri: Uri) {
        // Each side has its own fixed cache name, so picking the same side again overwrites that
        // side's copy.
        val file = File(cacheDir, if (pickingFront) "id_card_front.jpg" else "id_card_back.jpg")
        contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } }
        if (pickingFront) viewModel.uploadFrontImage(file) else viewModel.uploadBackImage(file)
    }

    private fun pickDate(target: TextView) {
        val today = Calendar.getInstance()
        // The dialog's month is zero-based, hence month + 1; day 3 of month 0 prints as -01-03
        // after the year.
        DatePickerDialog(this, { _, year, month, day ->
            target.text = String.format("%04d-%02d-%02d", year, month + 1, day)
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
    }

    private fun commit() {
        info.name = binding.etName.text.toString().trim()
        // Stored as 2 when the woman button is checked and as 1 in every other case.
        info.sex = if (binding.rbSexWoman.isChecked) 2 else 1
        info.nation = binding.etNation.text.toString().trim()
        info.birthday = binding.tvBirthday.text.toString()
        info.address = binding.etAddress.text.toString().trim()
        info.idCardNumber = binding.etIdCardNumber.text.toString().trim()
        info.idCardIndate = binding.tvCardIndate.text.toString()
        if (info.id.isNullOrEmpty()) viewModel.updateUserInfo(info) else viewModel.saveUserInfo(info)
    }

    private fun finishWith(message: String) {
        ToastUtils.show(message)
        finish()
    }
}
