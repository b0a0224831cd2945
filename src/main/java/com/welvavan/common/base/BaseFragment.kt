package com.welvavan.common.base

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.LoadingViewModel
import com.welvavan.base.widget.LoadingPopupWindow
import dialog.LoadingDialog

/**
 * The fragments' base, the counterpart of BaseActivity. Once the view exists it calls initView,
 * binds the loading dialog and popup to the view model observeData returns, then initData and
 * loadData; refreshData is for the owner to call.
 */
abstract class BaseFragment : Fragment() {

    lateinit var mContext: Context
    lateinit var mLoadingDialog: LoadingDialog
    lateinit var mLoadingPopupWindow: LoadingPopupWindow

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mLoadingDialog = LoadingDialog(mContext)
        mLoadingPopupWindow = LoadingPopupWindow(mContext)
        initView(view)
        observeData()?.run {
            progressLoadingDialog(viewLifecycleOwner, { mLoadingDialog.showMessage(it) }, { mLoadingDialog.dismiss() })
            progressLoadingPopupWindow(viewLifecycleOwner, { mLoadingPopupWindow.show() }, { mLoadingPopupWindow.dismiss() })
        }
        initData()
        loadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (mLoadingDialog.isShowing) mLoadingDialog.dismiss()
        if (mLoadingPopupWindow.isShowing) mLoadingPopupWindow.dismiss(false)
    }

    open fun initView(view: View) {}

    /** The view model whose loading signals this fragment shows, null for none. */
    open fun observeData(): LoadingViewModel? = null

    open fun initData() {}

    open fun loadData() {}

    open fun refreshData() {}

    fun getLogTag(): String = javaClass.simpleName
}
