/*
 * Provides Kotlin extension helpers shared across screens. These cover resource lookups for
 * Context and Fragment, an empty-state view for quick adapters, a RecyclerView spacing decoration,
 * and price formatting. Both price formatters pad to two decimal places and return "0.00" for
 * null. They leave values that have more than two decimals unchanged instead of rounding them.
 */
package com.melravan.driverapp.utils.helper

import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melravan.driverapp.customview.customview.AdapterEmptyView
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 设置空数据页面的数据
 */
fun <T : Any, V: BaseViewHolder>BaseQuickAdapter<T, V>.setAdapterEmptyView(context: Context, type: String) {
    // The AdapterEmptyView is filled by setViewData for the given type before being installed as
    // the adapter's emptyView.
    AdapterEmptyView(context).apply {
        setViewData(type)
        this@setAdapterEmptyView.emptyView = this
    }
}

fun Context.findDrawable(@DrawableRes drawableResId:Int): Drawable? = ContextCompat.getDrawable(this, drawableResId)

/**
 * requireContext throws when the fragment is not attached, so this and Fragment.findColor work
 * only while it is attached.
 */
fun Fragment.findDrawable(@DrawableRes drawableResId:Int): Drawable? = ContextCompat.getDrawable(this.requireContext(), drawableResId)

fun formatPrice(value: String?): String {
    if (value == null) {
        return "0.00"
    }
    return if (!value.contains(".") || value.split(".")[1].length <= 2) DecimalFormat("##0.00").format(value.toDouble()) else value
}

/**
 * Adds spacing only through item offsets; no onDraw is overridden, so the gap shows the
 * RecyclerView background.
 */
fun RecyclerView.addVerticalItemDivideLine(dividerDp: Int, drawTopLine: Boolean = true, drawLastLine: Boolean = true) {
    this.addItemDecoration(object : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)
            if (parent.adapter != null) {
                // dividerDp is converted to pixels on each call, so the gap follows the device
                // density.
                val dividerSize = SizeUtils.dp2px(dividerDp.toFloat())
                // outRect.set clears the rect before adding a top inset for position 0 when
                // drawTopLine is true. The bottom of that item is still set by the branch below.
                if (drawTopLine && parent.getChildAdapterPosition(view) == 0)
                    outRect.set(0, dividerSize, 0, 0)
                // When drawLastLine is false, the last adapter item gets no bottom offset. Every other
                // item gets a bottom offset of dividerSize.
                if (!drawLastLine && parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                    outRect.bottom = 0
                } else {
                    outRect.bottom = dividerSize
                }
            }
        }
    })
}

fun Context.findColor(@ColorRes colorId: Int) = ContextCompat .getColor(this, colorId)

fun Fragment.findColor(@ColorRes colorId: Int) = ContextCompat .getColor(this.requireContext(), colorId)

/**
 * 格式化价格
 */
fun formatNumber(number: Number?): String {
    if (number == null) {
        return "0.00"
    }
    // Building the BigDecimal from the number's text keeps its digits as printed: 7 gives "7.00",
    // 1.5 gives "1.50", and 3.14159 stays "3.14159".
    val priceBigDecimal = BigDecimal(number.toString())
    val priceString = priceBigDecimal.toString()
    // Formatting the BigDecimal directly, not a double, keeps long integer parts exact when
    // padding.
    return if (!priceString.contains(".") || priceString.split(".")[1].length <= 2) DecimalFormat(
        "##0.00"
    ).format(priceBigDecimal) else priceString
}

/**
 * 为字符串添加括号,如果字符串为空或为null,就返回空字符串
 */
fun wrapInParentheses(strValue: String?): String {
    return if (strValue.isNullOrEmpty()) "" else "($strValue)"
}
