/*
 * Shows an ActionSheetContent view as a dialog pinned to the bottom of the screen, full width and
 * 480dp tall. The one content instance is built with the dialog, and every public setter passes
 * straight through to it, so options can be set before or after show. createAndShow builds the
 * dialog with the default style, attaches an optional cancel listener, shows it and returns it so
 * callers can keep configuring it.
 */
package actionsheet

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.welvavan.common.R
import util.DensityUtil

class ActionSheetDialog @JvmOverloads constructor(context: Context,themeResId:Int = R.style.ActionSheetDialogStyle):
    Dialog(context, themeResId) {
    private val content: ActionSheetContent = ActionSheetContent(context)
    init {
        context.apply {
            // Inside apply, setContentView and window resolve to this dialog, because Context has
            // neither. The !! throws if the content has no view.
            setContentView(content.view!!)
            window!!.let {
                // 获得窗口属性
                val lp = it.attributes
                // 窗口宽度充满屏幕，底对齐
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                // The height is a fixed 480dp converted to pixels, so taller content must scroll
                // inside the view.
                lp.height = DensityUtil.dpToPx(480f)
                it.attributes = lp
                it.setGravity(Gravity.BOTTOM)
            }
        }
    }
    companion object Builder {
        @JvmOverloads
        fun createAndShow(context: Context, listener: actionsheet.OnCancelListener? = null): ActionSheetDialog {
            val actionSheet = ActionSheetDialog(context, R.style.ActionSheetDialogStyle)
            // The listener is attached before show, so a cancel right after display is still
            // reported.
            actionSheet.content.setOnCancelListener(listener)
            actionSheet.show()
            return actionSheet
        }
    }

    fun setCancelColor(colorId:Int){
        this.content?.setCancelColor(colorId)
    }

    fun setOnItemClickListener(listener: ActionSheetContent.OnItemClickListener?){
        this.content?.setOnItemClickListener(listener)
    }


    fun setTitleColor(colorId:Int){
        this.content?.setTitleColor(colorId)
    }

    fun setHeaderColor(color : String?){
        this.content?.setHeaderColor(color)
    }

    fun setOnCancelListener(listener: actionsheet.OnCancelListener?){
        this.content?.setOnCancelListener(listener)
    }

    fun setOnItemSelectListener(listener: ActionSheetContent.OnItemSelectListener?){
        this.content?.setOnItemSelectListener(listener)
    }


    fun setSelectedColor( selectedColor:Int){
        this.content?.setSelectedColor(selectedColor)
    }

    /**
     * 修改背景uShape
     */
    fun setCornerRadius( dp : Float){
        this.content?.setCornerRadius(dp)
    }

    fun setUnselectedColor(unSelectedColor: Int){
        this.content?.setUnselectedColor(unSelectedColor)
    }
}
