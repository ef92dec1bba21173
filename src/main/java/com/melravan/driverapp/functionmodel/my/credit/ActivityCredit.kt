/*
 * Builds a credit score screen: initData sets the title bar, then initCreditScore animates a
 * CreditMeter to a random whole score from 0 to 99. It also fills the update-time label and binds
 * a vertical history list to a lazily created HistoryListAdapter.
 */
package com.melravan.driverapp.functionmodel.my.credit

import android.annotation.SuppressLint
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melravan.driverapp.R
import com.melravan.driverapp.base.BaseVerticalActivity
import com.melravan.driverapp.customview.customview.CreditMeter
import com.melravan.driverapp.utils.helper.setLinearLayout

/**
 * @desc 信用评分Activity
 */
class ActivityCredit : BaseVerticalActivity() {

    /**
     * Created on first use, which is when initCreditScore attaches it to the RecyclerView.
     */
    private val adapter: HistoryListAdapter by lazy { HistoryListAdapter() }


    @SuppressLint("SetTextI18n")
    private fun initCreditScore() {
        val creditMeter = findViewById<CreditMeter>(R.id.creditMeter)
        creditMeter.animateToScore((Math.random() * 100).toInt())

        findViewById<TextView>(R.id.tvUpdateDate).text = "最新更新时间：2020-07-15 12:25:35"
        findViewById<RecyclerView>(R.id.recyclerView).run {
            // The label is needed because inside run the bare name adapter means the
            // RecyclerView's own property, so without it the line would assign that property to
            // itself.
            adapter = this@ActivityCredit.adapter
            setLinearLayout(this, RecyclerView.VERTICAL)
        }
        adapter.setNewData(listOf("","","","","","","","","","","",""))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_credit_score
    }

    override fun initView() {

    }

    override fun onBackClick() {
        finish()
    }

    override fun initData() {
        setBackTitle(true, "")
        setCenterTitle("信用评分")
        initCreditScore()
    }

    override fun loadData() {

    }

    inner class HistoryListAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_list_credit_score_history) {
        /**
         * The item is never read, so every row gets the same texts; the twelve entries from
         * setNewData give twelve identical rows.
         */
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tvYearMonth , "2002-04")
            holder.setText(R.id.tvFraction , "564分数")

        }

    }

}
