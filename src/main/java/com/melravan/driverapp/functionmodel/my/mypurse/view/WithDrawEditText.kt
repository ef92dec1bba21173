/*
 * An EditText that starts unfocusable, unclickable and disabled; while it is disabled,
 * onTouchEvent returns false, so touches are not consumed and the field cannot be typed into
 * directly.
 */
package com.melravan.driverapp.functionmodel.my.mypurse.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * @desc 我的钱包 提现的edittext
 */
class WithDrawEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    AppCompatEditText(context, attrs, defStyleAttr) {

    init {

        isFocusable = false
        isClickable = false
        isEnabled = false

    }


    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return if (isEnabled) {
            super.onTouchEvent(event)
        } else false
    }

}
