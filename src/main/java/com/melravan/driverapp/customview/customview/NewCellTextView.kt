/*
 * A labelled row built from the view_text_cell layout, with a left title, an optional required
 * marker, centre and right texts, and a right arrow. The constructor inflates the layout into this
 * ConstraintLayout, then walks the NewCellTextView attributes given in XML and applies each to its
 * child view. The public setters change the three texts later, and disableAndHideArrow turns the
 * row into a plain display row.
 */
package com.melravan.driverapp.customview.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.melravan.driverapp.R
import com.melravan.driverapp.utils.helper.findColor

import kotlinx.android.synthetic.main.view_text_cell.view.*

class NewCellTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflating with this as root attaches the layout here and returns this view itself; it is
    // declared before init so the child views exist when the attribute loop reaches them.
    val contentView: View = LayoutInflater.from(context).inflate(R.layout.view_text_cell, this)

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewCellTextView)
        val indexCount = typedArray.indexCount
        // indexCount and getIndex cover only attributes actually given, so any attribute left out
        // keeps the value from the layout file.
        for (i in 0 until indexCount) {
            when (val attr = typedArray.getIndex(i)) {
                R.styleable.NewCellTextView_nc_leftMarginValue -> {
                    //左侧文字的左边距
                    val leftMarginValue = typedArray.getDimension(attr, 0f).toInt()
                    // Zero or negative values leave the constraints untouched; otherwise the
                    // constraints are cloned from clRootView, tvLeftTitle's start gone margin is
                    // set, and the set is applied back. ConstraintLayout uses a gone margin only
                    // when the view it is constrained to is gone.
                    if (leftMarginValue > 0) {
                        val constraintSet = ConstraintSet()
                        constraintSet.clone(clRootView)
                        constraintSet.setGoneMargin(tvLeftTitle.id, ConstraintSet.START, leftMarginValue)
                        constraintSet.applyTo(clRootView)
                    }
                }
                //中间的显示内容
                R.styleable.NewCellTextView_nc_centerConent -> setCenterConent(typedArray.getString(attr) ?: "")
                R.styleable.NewCellTextView_nc_centerContentColor -> tvCenterContent.setTextColor(typedArray.getColor(attr, context.findColor(R.color.Black_333333)))
                //左侧标题
                R.styleable.NewCellTextView_nc_leftTitle -> setLeftTitle(typedArray.getString(attr) ?: "")
                R.styleable.NewCellTextView_nc_leftTitleIsBold -> tvLeftTitle.typeface = if (typedArray.getBoolean(attr, false)) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
                //是否显示必填红色星星
                R.styleable.NewCellTextView_nc_isRequired -> tvRequired.visibility = if (typedArray.getBoolean(attr, false)) View.VISIBLE else View.GONE
                //右侧的内容
                R.styleable.NewCellTextView_nc_rightConent -> setRightConent(typedArray.getString(attr) ?: "")
                //右侧的颜色
                R.styleable.NewCellTextView_nc_rightContentColor -> tvRightContent.setTextColor(typedArray.getColor(attr, context.findColor(R.color.Black_333333)))
                //右侧文字字体大小
                R.styleable.NewCellTextView_nc_rightContentSize -> {
                    // getDimension already converts the XML unit to pixels, so the size is applied
                    // as COMPLEX_UNIT_PX to avoid scaling it twice.
                    val documentSize = typedArray.getDimension(attr, 14f)
                    tvRightContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, documentSize)
                }
                //右侧文字是否加粗
                R.styleable.NewCellTextView_nc_rightContentIsBanld -> tvRightContent.typeface = if (typedArray.getBoolean(attr, true)) Typeface.defaultFromStyle(Typeface.BOLD) else Typeface.defaultFromStyle(Typeface.NORMAL)
                //右侧是否显示箭头
                R.styleable.NewCellTextView_nc_rightArrow -> imgRightArrow.visibility = if (typedArray.getBoolean(attr, false)) View.VISIBLE else View.GONE

            }
        }
        // Recycle only after every read; the TypedArray must not be used afterwards.
        typedArray.recycle()
    }

    /**
     * 设置中心显示内容
     */
    fun setCenterConent(msg: String) {
        tvCenterContent.text = msg
    }

    /**
     * 设置左侧显示标题
     */
    fun setLeftTitle(msg: String) {
        tvLeftTitle.text = msg
    }

    /**
     * 设置右侧显示内容
     */
    fun setRightConent(msg: String) {
        tvRightContent.text = msg
    }

    /**
     * 禁用并且隐藏箭头
     */
    fun disableAndHideArrow() {
        // setOnClickListener sets clickable back to true, so this holds only if called after any
        // listener is attached.
        isClickable = false
        imgRightArrow.visibility = View.GONE
    }
}
