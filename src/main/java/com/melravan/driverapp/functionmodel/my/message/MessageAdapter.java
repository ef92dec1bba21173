package com.melravan.driverapp.functionmodel.my.message;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melravan.driverapp.R;
import com.melravan.driverapp.bean.own.MessageBean;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {
    public int messageType;

    /**
     * messageType 1 shows only the content text; any other value also prefixes the node name.
     */
    public MessageAdapter(int messageType) {
        super(R.layout.item_list_message);
        this.messageType = messageType;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MessageBean item) {
        // setGone(id, true) shows the view: the red dot is visible while mobileIsRead is "0"
        // (unread); a null value throws.
        helper.setGone(R.id.imgPoint, item.getMobileIsRead().equals("0"));
        helper.setText(R.id.tvTime, item.getCreateDate());

        SpanUtils spanUtils = SpanUtils.with((TextView) helper.getView(R.id.tvMessage));

        if (messageType != 1) {
            if (item.getNodeName() != null)
                spanUtils.append(item.getNodeName());

            // The line break is added only when content will follow, so there is never a trailing
            // newline.
            if (item.getCarrierContent() != null && !item.getCarrierContent().isEmpty())
                spanUtils.append("\n");
        }

        if (item.getCarrierContent() != null && !item.getCarrierContent().isEmpty())
            spanUtils.append(item.getCarrierContent());
        // Written on every bind, so a recycled row never keeps the previous message's text.
        spanUtils.create();
    }
}
