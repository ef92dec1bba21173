/*
 * Draws a 270° credit gauge: a gray track, a blue progress arc, three tick marks, four grade
 * labels, the numeric score with its grade text, and a needle. onDraw calls the draw helpers in a
 * fixed order, and drawTrack must run first because it sets arcRect, which drawProgressArc reuses.
 * animateToScore maps a 0–100 score to a sweep angle and animates currentScore and
 * currentAnimationProgress together; both setters call postInvalidate, so each animation frame
 * redraws. Angles follow Canvas convention, clockwise from 3 o'clock with y pointing down, so 135°
 * is lower left and 270° is straight up.
 */
package com.melravan.driverapp.customview.customview

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import kotlin.math.cos
import kotlin.math.sin

class CreditMeter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    /**
     * Set on each frame by animateToScore's animator; the setter redraws.
     */
    private var currentScore: Int = 0
        set(value) {
            field = value
            postInvalidate()
        }
    /**
     * Degrees swept from the 135° start, 0 to 270, set on each frame by animateToScore's float
     * animator; it drives both the progress arc and the needle angle.
     */
    private var currentAnimationProgress: Float = 0.0f
        set(value) {
            field = value
            postInvalidate()
        }
    private val trackColor = Color.parseColor("#f0f0f0")
    private val primaryColor = Color.parseColor("#0084FF")
    private val grayTextColor = Color.parseColor("#999999")
    private val darkTextColor = Color.parseColor("#333333")

    private val progressColor = primaryColor

    private val maxValue: Float = 100f
    private val sweepAngle: Float = 270f //绘制整个仪表盘所需角度

    private val ringWidth = 40f //圆环的宽度
    private val needleWidth = 6f //指针的粗细

    /**
     * Degrees between neighbouring ticks and the unit of the score mapping in animateToScore; with
     * 50 the ticks sit at 220°, 270° and 320°, which match scores 60, 80 and 90.
     */
    private var gradeSpacing = 50f

    private val arcPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Both copy arcPaint as it is before init runs, so they inherit its anti-alias flag; their
     * style, color and width are set separately in init.
     */
    private val textPaint = TextPaint(arcPaint)
    private val needlePaint = Paint(arcPaint)
    private val arcRect = RectF() //圆弧绘制的区域
    private val needlePath = Path()  //指针的Path


    init {
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = ringWidth

        needlePaint.style = Paint.Style.STROKE
        needlePaint.color = progressColor
        needlePaint.strokeWidth = needleWidth

        textPaint.color = darkTextColor
        textPaint.textAlign = Paint.Align.CENTER
        textPaint.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

    /**
     * 绘制圆的背景
     */
    private fun drawTrack(canvas: Canvas) {
        //绘制圆弧底色
        arcPaint.style = Paint.Style.STROKE
        arcPaint.strokeWidth = ringWidth
        arcPaint.color = trackColor

        // Insets the oval by half the stroke so the 40 px ring lies fully inside the view;
        // drawProgressArc draws into this same rect without setting it.
        arcRect.set(
                arcPaint.strokeWidth / 2,
                arcPaint.strokeWidth / 2,
                measuredWidth.toFloat() - arcPaint.strokeWidth / 2,
                measuredHeight.toFloat() - arcPaint.strokeWidth / 2
        )
        canvas.drawArc(arcRect, 135f, sweepAngle, false, arcPaint)
    }

    /**
     * 绘制刻度
     */
    private fun drawTicks(canvas: Canvas) {
        arcPaint.style = Paint.Style.FILL_AND_STROKE
        arcPaint.color = primaryColor
        arcPaint.strokeWidth = 4.0f


        // Draws the top tick, then rotates about the center by -50°, +100° and -50°, so the ticks
        // land straight up and 50° to either side and the canvas ends with no net rotation for the
        // draws that follow.
        drawTickLine(canvas)
        canvas.rotate(-gradeSpacing, (width / 2).toFloat(), (height / 2).toFloat())
        drawTickLine(canvas)
        canvas.rotate(gradeSpacing * 2, (width / 2).toFloat(), (height / 2).toFloat())
        drawTickLine(canvas)
        canvas.rotate(-gradeSpacing, (width / 2).toFloat(), (height / 2).toFloat())
    }

    /**
     * 绘制刻度
     */
    private fun drawTickLine(canvas: Canvas) {
        // Uses needlePaint, so the tick is blue; the line is vertical at the top center, from 44
        // to 70 px below the top edge, just inside the ring.
        needlePaint.strokeWidth = 6.0f
        val pointTop = ringWidth + 4.0f
        val pointBottom = ringWidth + 30.0f
        canvas.drawLine((measuredWidth / 2).toFloat(), pointTop, (measuredWidth / 2).toFloat(), pointBottom, needlePaint)
    }

    /**
     * 绘制等级刻度值
     */
    private fun drawGradeLabels(canvas: Canvas) {
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, resources.displayMetrics)
        textPaint.color = grayTextColor
        // Labels sit on a circle 100 px inside the half width, each midway between ticks: 245° for
        // "中" (60–80), 195° for "差" (below 60), 295° for "良" (80–90) and 345° for "优" (90 and up).
        val labelRadius = width / 2 - ringWidth * 2.5
        val degree = 0.5f * gradeSpacing
        var labelPoint = pointOnCircle((sweepAngle - degree).toInt(), labelRadius.toInt())
        canvas.drawText("中", labelPoint[0], labelPoint[1], textPaint)

        labelPoint = pointOnCircle((sweepAngle - gradeSpacing * 1.5).toInt(), labelRadius.toInt())
        canvas.drawText("差", labelPoint[0], labelPoint[1], textPaint)

        labelPoint = pointOnCircle((sweepAngle + degree).toInt(), labelRadius.toInt())
        canvas.drawText("良", labelPoint[0], labelPoint[1], textPaint)

        labelPoint = pointOnCircle((sweepAngle + gradeSpacing * 1.5).toInt(), labelRadius.toInt())
        canvas.drawText("优", labelPoint[0], labelPoint[1], textPaint)
    }

    /**
     * 绘制当前进度
     */
    private fun drawProgressArc(canvas: Canvas) {
        arcPaint.style = Paint.Style.STROKE
        arcPaint.color = primaryColor
        arcPaint.strokeWidth = ringWidth
        canvas.drawArc(arcRect, 135f, this.currentAnimationProgress, false, arcPaint)
    }

    /**
     * 绘制信用分数
     */
    private fun drawScoreText(canvas: Canvas) {
        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 17.0f, resources.displayMetrics)
        textPaint.color = darkTextColor
        val fontMetrics = textPaint.fontMetrics
        val top = fontMetrics.top
        val bottom = fontMetrics.bottom
        // The score baseline is one ring width above the bottom, between the arc's open ends; the
        // grade text goes one 17sp line height higher.
        var baseline = height.toFloat() - ringWidth
        val fontHeight = bottom - top

        canvas.drawText(currentScore.toString(), (width / 2).toFloat(), baseline, textPaint)

        textPaint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, resources.displayMetrics)
        textPaint.color = grayTextColor
        baseline = height.toFloat() - fontHeight - ringWidth
        canvas.drawText(currentGradeText(), (width / 2).toFloat(), baseline, textPaint)
    }

    /**
     * 绘制指针
     */
    private fun drawNeedle(canvas: Canvas) {
        canvas.drawCircle((measuredWidth / 2).toFloat(), (measuredHeight / 2).toFloat(), 16.0f, needlePaint)  //首先绘制中心圆点
        // Shares the arcs' 135° start, so the needle points at the progress arc's end; progress
        // 135 gives 270°, straight up. It runs from radius 16, the center dot's edge, to a quarter
        // of the width.
        val needleAngle = 135 + currentAnimationProgress
        val largeCirclePoint = pointOnCircle(needleAngle.toInt(), width.div(4))
        val smallCirclePoint = pointOnCircle(needleAngle.toInt(), 16)
        needlePath.moveTo(smallCirclePoint[0], smallCirclePoint[1])
        needlePath.lineTo(largeCirclePoint[0], largeCirclePoint[1])
        needlePath.close()
        canvas.drawPath(needlePath, needlePaint)
        // Reset so the next frame starts from an empty path instead of adding another segment.
        needlePath.reset()
    }

    /**
     * 信用等级
     */
    private fun currentGradeText(): String {
        // Reads the animated currentScore, so the grade text changes mid-animation as the count
        // passes 60, 80 and 90.
        return when {
            currentScore < 60 -> "信用差"
            currentScore < 80 -> "信用中等"
            currentScore < 90 -> "信用良好"
            else -> "信用优秀"
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (null != canvas) {
            drawTrack(canvas)
            drawTicks(canvas)
            drawGradeLabels(canvas)
            drawProgressArc(canvas)
            drawScoreText(canvas)
            drawNeedle(canvas)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = View.MeasureSpec.getMode(widthMeasureSpec)
        var calWidth = View.MeasureSpec.getSize(widthMeasureSpec)
        var calHeight = View.MeasureSpec.getSize(heightMeasureSpec)
        // With no width limit the side defaults to 200 px; the smaller of width and height is used
        // for both dimensions, so the view is always square and the arc stays circular.
        if (widthMode == View.MeasureSpec.UNSPECIFIED) {
            calWidth = 200
        }
        if (calWidth < calHeight) {
            calHeight = calWidth
        }
        setMeasuredDimension(calHeight, calHeight)
    }

    fun animateToScore(score: Int) {
        var progress = score.toFloat()
        val percent = (progress / maxValue).toDouble()
        // Piecewise-linear map giving each band its own share of the 270°: 0–60 gets 85°, 60–80
        // and 80–90 get 50° each, 90–100 the last 85°. Examples: 70 gives 85 + 2.5×10 = 110; 85
        // gives 135 + 5×5 = 160; 100 gives 185 + 8.5×10 = 270.
        progress = when {
        //0-60
        percent < 0.60 -> (sweepAngle / 2 - gradeSpacing) / 60 * score
        //60-80
        percent < 0.80 -> sweepAngle / 2 - gradeSpacing + gradeSpacing / 20 * (score - 60)
        //80-90
        percent < 0.90 -> sweepAngle / 2 + gradeSpacing / 10 * (score - 80)
        //90-100
        else -> sweepAngle / 2 + gradeSpacing + (sweepAngle - (sweepAngle / 2 + gradeSpacing)) / 10 * (score - 90)
        }

        // Score and angle run together for 500 ms with one interpolator, so the number and needle
        // stay in step; each call starts again from 0.
        val currentScoreAnimator = ValueAnimator.ofInt(0, score)
        currentScoreAnimator.addUpdateListener { currentScore = it.animatedValue as Int }
        val currentAnimationProgressAnimator = ValueAnimator.ofFloat(0.0f, progress)
        currentAnimationProgressAnimator.addUpdateListener { currentAnimationProgress = it.animatedValue as Float }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(currentAnimationProgressAnimator, currentScoreAnimator)
        animatorSet.duration = 500
        animatorSet.interpolator = AccelerateDecelerateInterpolator()
        animatorSet.start()

    }

    private fun pointOnCircle(angle: Int, radius: Int): FloatArray {
        val angle0 = angle * Math.PI / 180
        // Converts a whole-degree angle and radius to view coordinates around the center.
        return floatArrayOf((cos(angle0) * radius + width / 2).toFloat(), (radius * sin(angle0) + height / 2).toFloat())
    }
}
