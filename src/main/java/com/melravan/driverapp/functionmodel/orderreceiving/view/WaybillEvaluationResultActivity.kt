/*
 * Confirms a submitted evaluation. The back arrow, the system back key and the button all lead to
 * OrderDetailsActivity, so none of them returns to the evaluation form.
 */
package com.melravan.driverapp.functionmodel.orderreceiving.view

import android.content.Intent
import com.melravan.driverapp.R
import com.melravan.driverapp.base.BaseVerticalActivity
import kotlinx.android.synthetic.main.activity_evaluate_result.*

class WaybillEvaluationResultActivity : BaseVerticalActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_evaluate_result
    }

    override fun initView() {
    }

    override fun onBackClick() {
        onBackPressed()
    }

    override fun onBackPressed() {
        //用于退到前面的订单
        val intent = Intent(this, OrderDetailsActivity::class.java)
        // CLEAR_TOP with SINGLE_TOP reuses a running OrderDetailsActivity and closes the screens
        // above it, including this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    override fun initData() {
        setBackTitle(true, "")
        setCenterTitle("订单评价")
        btnBackOrder.setOnClickListener {
            onBackPressed()
        }
    }

    override fun loadData() {

    }
}
