/*
 * Wraps a CustomDigitalKeyboard in a full-width popup that slides in with the BottomPopWindow
 * style on a white background. The constructor inflates the layout, finds the keyboard and then
 * configures the window. Callers receive key input by passing a listener to setInputListener.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.melravan.driverapp.R
import com.melravan.driverapp.customview.customview.CustomDigitalKeyboard

/**
 * @desc 提现键盘
 */
class PopWithDrawKeyboard(context: Context) :
    PopupWindow(context, null, 0) {

    private var keyboard: CustomDigitalKeyboard

    /**
     * contentView must be assigned before the keyboard lookup and before setupPopWindow, which
     * reads contentView.context.
     */
    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.pop_withdraw_keyboard, null)
        keyboard = contentView.findViewById(R.id.keyboard)
        setupPopWindow()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupPopWindow() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        animationStyle = R.style.BottomPopWindow
        ContextCompat.getColor(contentView.context, R.color.white)
            .run {
                val drawable = ColorDrawable(this)
                setBackgroundDrawable(drawable)
        }


        isFocusable = true
        isOutsideTouchable = true
        isTouchable = true
        // 拦截弹窗外部的触摸事件
        setTouchInterceptor(object : View.OnTouchListener {
            // Returning true for ACTION_OUTSIDE consumes the event before the popup's default
            // outside-touch handling, so a tap outside does not dismiss it; every other action
            // returns false and is handled as usual.
            override fun onTouch(view: View?, motionEvent: MotionEvent): Boolean {
                return motionEvent.action == MotionEvent.ACTION_OUTSIDE
            }

        })
    }

    fun setInputListener(listener: CustomDigitalKeyboard.onInputListener) {
        keyboard.setOnInputListener(listener)
    }




}
