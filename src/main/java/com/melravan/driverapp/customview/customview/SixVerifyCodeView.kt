/*
 * Shows a verification code as a row of seven digit boxes. The boxes are backed by one hidden
 * VerifyCodeEditText (etCodeAll), which is what actually receives input. Each text change copies
 * the field's text into codes, redraws the boxes and moves a single blinking cursor to the next
 * empty box. When the text reaches six characters, the code is passed to the listener. A long
 * press offers a paste entry that accepts only six-digit clipboard text. The blinking
 * ValueAnimator starts and stops as the view attaches, detaches or changes visibility.
 */
package com.melravan.driverapp.customview.customview

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.melravan.driverapp.R
import com.melravan.driverapp.utils.ToastUtil
import com.melravan.driverapp.utils.helper.AndroidSystemUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

import java.util.regex.Pattern

/**
 * 六位验证码输入
 */
class SixVerifyCodeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * Inflation must come before the findViewById calls in the property initializers below,
     * because Kotlin runs initializers in declaration order.
     */
    private val rootView: View =
        LayoutInflater.from(context).inflate(R.layout.view_sixverificationcode2, this)

    /**
     * Box i shows character i of codes, and list positions match the index passed to
     * showCodeViews.
     */
    private val codeViews = arrayListOf<TextView>(
        findViewById(R.id.edCode1),
        findViewById(R.id.edCode2),
        findViewById(R.id.edCode3),
        findViewById(R.id.edCode4),
        findViewById(R.id.edCode5),
        findViewById(R.id.edCode6),
        findViewById(R.id.edCode7),
    )

    private val cursorViews = arrayListOf<View>(
        findViewById<View>(R.id.cursor1),
        findViewById<View>(R.id.cursor2),
        findViewById<View>(R.id.cursor3),
        findViewById<View>(R.id.cursor4),
        findViewById<View>(R.id.cursor5),
        findViewById<View>(R.id.cursor6),
        findViewById<View>(R.id.cursor7),
    )

    /**
     * Called with the full code each time the text length becomes 6.
     */
    private var listener: ((String) -> Unit)? = null
    private var animator: ValueAnimator? = null

    fun getInputView(): VerifyCodeEditText {
        return findViewById(R.id.etCodeAll)
    }

    /**
     * Mirrors the hidden field's text as copied on its last change.
     */
    fun getVerifyCode(): String {
        return codes.toString()
    }

    private var currentCursor: View? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startCursorAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCursorAnimation()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            startCursorAnimation()
        } else {
            stopCursorAnimation()
        }
    }

    private val codes: StringBuilder = StringBuilder()
    private val sixDigitPattern = Pattern.compile("^[0-9]{6}$")

    init {
        initListeners()
        // Long clicks must be enabled for the paste popup listener below to fire.
        findViewById<VerifyCodeEditText>(R.id.etCodeAll)!!.setLongClickable(true)
        showCodeViews(0)
    }

    fun setListener(inputCompleteListener: (String) -> Unit) {
        listener = inputCompleteListener
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListeners() {
        findViewById<VerifyCodeEditText>(R.id.etCodeAll).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Rebuilds codes from the field's whole text rather than applying the delta,
                    // so deletions and pastes are handled the same way.
                    codes.delete(0, codes.length)
                    codes.append(findViewById<VerifyCodeEditText>(R.id.etCodeAll)?.text)
                    // Lengths 0 to 6 move the highlight and cursor; index 6 lands on the seventh
                    // box, whose cursor the animator keeps hidden.
                    if (codes.length < 7) {
                        showCodeViews(codes.length)
                    }
                    if (codes.length == 6) {
                        listener?.invoke(codes.toString())
                    }

                }

            }
        )
        val builder =
            XPopup.Builder(getContext()).watchView(findViewById<VerifyCodeEditText>(R.id.etCodeAll))
        findViewById<VerifyCodeEditText>(R.id.etCodeAll).setOnLongClickListener {
            builder.asAttachList(arrayOf("粘贴"), null, object : OnSelectListener {
                override fun onSelect(position: Int, text: String) {
                    val copyText = AndroidSystemUtils.getClipboardText(context)
                    if (TextUtils.isEmpty(copyText)) {
                        return
                    }
                    // Only exactly six ASCII digits are pasted. Clearing and then setting the text
                    // fires onTextChanged twice, ending with the six digits and triggering the
                    // listener.
                    if (sixDigitPattern.matcher(copyText).matches()) {
                        findViewById<VerifyCodeEditText>(R.id.etCodeAll).setText("")
                        findViewById<VerifyCodeEditText>(R.id.etCodeAll).setText(copyText)
                    } else {
                        ToastUtil.show("不正确的验证码")
                    }
                }
            }).show()
            // Consumes the long click so the field's default text-selection handling does not also
            // run.
            true
        }

    }

    /**
     * Hides every cursor except the one at index, records that one as currentCursor and makes sure
     * blinking runs.
     */
    private fun showCursor(index: Int) {
        cursorViews.forEachIndexed { i, view ->
            if (i != index) {
                view.visibility = View.GONE
            } else {
                currentCursor = view
                view.visibility = View.VISIBLE
            }
        }
        startCursorAnimation()
    }

    private fun stopCursorAnimation() {
        // Removing the listeners before cancelling stops any further visibility toggles; nulling
        // the animator makes startCursorAnimation build a new one.
        animator?.let {
            it.removeAllUpdateListeners()
            it.cancel()
        }
        animator = null
    }

    /**
     * 显示验证码
     */
    private fun showCodeViews(index: Int) {
        val bg_gray_default = ContextCompat.getDrawable(context, R.drawable.et_pwd_bg_gray_default)
        val bg_gray_select = ContextCompat.getDrawable(context, R.drawable.et_pwd_bg_gray_select)
        // For codes "123" and index 3, boxes 0 to 3 get the selected background, boxes 0 to 2 show
        // 1, 2 and 3, the rest are blank, and cursor 3 is shown.
        codeViews.forEachIndexed { i, view ->
            if (i <= index) {
                view.setBackground(bg_gray_select)
            } else {
                view.setBackground(bg_gray_default)
            }
            if (codes.length > i) {
                view.text = "${codes[i]}"
            } else {
                view.text = ""
            }
            showCursor(index)
        }
        // Keeps keyboard focus on the hidden field so typing keeps feeding the boxes.
        findViewById<VerifyCodeEditText>(R.id.etCodeAll).requestFocus()
    }

    private fun startCursorAnimation() {
        if (animator == null) {
            animator = ValueAnimator.ofInt(0, 10).apply {
                addUpdateListener {
                    // Values 0 to 4 show the cursor and 5 to 10 hide it, so each one-second cycle
                    // blinks once, with the on and off phases shaped by the interpolator.
                    val value = it.animatedValue as Int
                    // The seventh cursor is never blinked on; once all six digits are in, it stays
                    // hidden.
                    if (currentCursor?.id==R.id.cursor7){
                        currentCursor?.visibility = View.GONE
                        return@addUpdateListener
                    }
                    // 控制闪烁逻辑
                    when (value) {
                        in 0..4 -> {
                            if (currentCursor?.visibility==View.GONE){
                                currentCursor?.visibility = View.VISIBLE
                            }
                        }

                        else -> {
                            if (currentCursor?.visibility==View.VISIBLE){
                                currentCursor?.visibility = View.GONE
                            }
                        }
                    }
                }
                duration = 1000
                repeatMode = ValueAnimator.RESTART
                repeatCount = ValueAnimator.INFINITE
                interpolator = AccelerateDecelerateInterpolator()
            }
            // Recursive call: the animator now exists but has not started, so this second pass
            // reaches start().
            startCursorAnimation()
        } else if (!animator!!.isStarted) {
            animator!!.start()
        }
    }

}
