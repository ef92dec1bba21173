/*
 * An EditText that hides its own cursor and pins the selection to the text end, so edits only
 * append or delete at the end.
 */
package com.melravan.driverapp.customview.customview

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class VerifyCodeEditText @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        this.isCursorVisible = false
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        //强制光标在尾部
        val text = this.text
        if (text != null) {
            // Any other selection is moved to the end; setSelection re-enters this method with
            // matching values.
            if (selStart != text.length || selEnd != text.length) {
                setSelection(text.length, text.length)
                return
            }
        }
        super.onSelectionChanged(selStart, selEnd)
    }
}
