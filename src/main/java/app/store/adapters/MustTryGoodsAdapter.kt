/*
 * Binds goods items into a list that can load more pages. Each row gets a Glide-loaded image, a
 * name, a price prefixed with the yuan sign, and a wrapping row of tag chips built by
 * createTagView. The buy button is registered as a child click target, so taps on it reach the
 * adapter's child click listener rather than the row click.
 */
package app.store.adapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.coorchice.library.SuperTextView
import com.welvavan.android.R
import com.welvavan.android.mine.entity.CushionMerchantGoodsNew
import com.welvavan.common.GlideOptions
import com.google.android.flexbox.FlexboxLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import app.util2.buildSizedText
import app.util2.dpToPx
import app.util2.formatDouble
import app.util2.setMargins

class MustTryGoodsAdapter : BaseQuickAdapter<CushionMerchantGoodsNew, BaseViewHolder>(
    R.layout.item_must_try_goods
), LoadMoreModule {

    init {
        addChildClickViewIds(R.id.btn_buy)
    }

    override fun convert(holder: BaseViewHolder, item: CushionMerchantGoodsNew) {
        Glide.with(context).load(item.resource)
            .apply(GlideOptions.roundedErrorOptions)
            .into(holder.getView<ImageView>(R.id.iv_recommend_logo))

        holder.setText(R.id.tv_recommend_name, item.goodsName)
            .setText(
                R.id.tv_recommend_price,
                ("￥" + item.price.formatDouble()).buildSizedText(20, 14, containsYang = true)
            )

        val flexboxLayout = holder.getView<FlexboxLayout>(R.id.flex_items)
        // Rows are recycled, so the old tags must be removed first. Without this, chips from an
        // earlier item would pile up in the row.
        flexboxLayout.removeAllViews()
        // One chip is added per string in item.list; an empty list leaves the wrap empty.
        item.list.forEach {
            flexboxLayout.addView(createTagView().apply {
                text = it
            })
        }
    }

    /**
     * Each call makes a new chip with 5dp padding on every side and 5dp right and bottom margins
     * so chips space apart in the wrap. It also sets 12sp gray text, a solid gray fill and rounded
     * corners.
     */
    fun createTagView(): TextView {
        return SuperTextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_HORIZONTAL
            setPadding(
                5f.dpToPx().toInt(),
                5f.dpToPx().toInt(),
                5f.dpToPx().toInt(),
                5f.dpToPx().toInt()
            )
            setMargins(0, 0, 5f.dpToPx().toInt(), 5f.dpToPx().toInt())
            textSize = 12f
            setTextColor(context.getColor(com.welvavan.base.R.color.text_gray_666))
            setSolid(context.getColor(com.welvavan.base.R.color.text_gray_f4))
            setCorner(5f)
        }
    }


}
