/*
 * Part of the stand-in for the app's REST backend (see StubBackend): the driver's settlements
 * (settlement/*), complaints and suggestions (complaint/*, with the search of the driver's waybills
 * that a complaint is about) and messages
 * (message/*), answered from StubState.
 */
package com.melravan.driverapp.stub;

import com.google.gson.JsonObject;
import com.melravan.driverapp.bean.own.ComplaintSuggestBean;
import com.melravan.driverapp.bean.own.MessageBean;
import com.melravan.driverapp.bean.own.SearchWayBillBean;
import com.melravan.driverapp.bean.own.SettlementRecordBean;
import com.melravan.driverapp.bean.own.SettlementRecordDetailsBean;
import com.melravan.driverapp.stub.StubBackend.Failure;
import com.melravan.driverapp.stub.StubBackend.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;

/**
 * Lists are paged by pageNum (from 1), ten rows a page, newest first, for the jtiToken's user.
 * A settlement's amounts are computed from its waybill facts: freight = freight price x delivered
 * weight; a loss in transit beyond the allowance costs (loss - allowance) x goods price; the pay is
 * the freight less that charge and the other fees.
 */
public class SettlementComplaintMessageApi {

    private static final int PAGE_SIZE = 10;
    private static final String CLEAR_MODE = "按实际重量结算";

    static void install() {
        StubBackend.route("GET", "settlement/list", SettlementComplaintMessageApi::settlementList);
        StubBackend.route("GET", "settlement/detail", SettlementComplaintMessageApi::settlementDetail);
        StubBackend.route("POST", "complaint/create", SettlementComplaintMessageApi::createComplaint);
        StubBackend.route("GET", "complaint/list", SettlementComplaintMessageApi::complaintList);
        StubBackend.route("GET", "complaint/waybills", SettlementComplaintMessageApi::complaintWaybills);
        StubBackend.route("GET", "complaint/detail", SettlementComplaintMessageApi::complaintDetail);
        StubBackend.route("POST", "complaint/update", SettlementComplaintMessageApi::updateComplaint);
        StubBackend.route("GET", "message/list", SettlementComplaintMessageApi::messageList);
        StubBackend.route("GET", "message/detail", SettlementComplaintMessageApi::messageDetail);
        StubBackend.route("POST", "message/read", SettlementComplaintMessageApi::readMessage);
    }

    private static StubState state() {
        return StubBackend.state();
    }

    private static <T, B> JsonObject page(List<T> rows, Request request, Function<T, B> bean) throws Failure {
        return StubJson.page(rows, request.positive("pageNum"), PAGE_SIZE, bean);
    }

    private static String text(JsonObject body, String name) {
        return body.has(name) && !body.get(name).isJsonNull() ? body.get(name).getAsString().trim() : "";
    }

    /******************************* settlements *****************************/
    private static JsonObject settlementList(Request request) throws Failure {
        StubState.User user = request.user();
        String type = request.required("settlementType");
        if (!type.equals("4") && !type.equals("5")) {
            throw new Failure(400, "settlementType无效：" + type);
        }
        return page(state().settlements(user.id, type.equals("5")), request, SettlementComplaintMessageApi::record);
    }

    private static JsonObject settlementDetail(Request request) throws Failure {
        StubState.Settlement settlement = state().settlement(request.user().id, request.required("id"));
        if (settlement == null) {
            return StubJson.failure("404", "结算记录不存在");
        }
        Amounts amounts = new Amounts(settlement);
        SettlementRecordDetailsBean bean = new SettlementRecordDetailsBean();
        bean.applicationDate = settlement.applicationDate;
        bean.applyRemittanceNumber = settlement.applyRemittanceNumber;
        bean.carrierClearFormula = amounts.formula();
        bean.carrierReceiveFee = amounts.pay;
        bean.carrierReceiveNoLossFee = amounts.noLossPay;
        bean.clearMode = CLEAR_MODE;
        bean.driverName = settlement.driverName;
        bean.goodsItemGrossWeight = settlement.grossWeight;
        bean.goodsRealityWeight = settlement.realityWeight;
        bean.loadingCharge = settlement.loadingCharge;
        bean.unloadingCharge = settlement.unloadingCharge;
        bean.lossPrice = amounts.lossCharge;
        bean.lossStatus = amounts.lossStatus;
        bean.realityLoss = amounts.loss;
        bean.monetaryAmount = settlement.freightPrice;
        bean.unitPrice = settlement.goodsPrice;
        bean.otherMonetaryAmount = settlement.otherFee;
        bean.payeeName = settlement.payeeName;
        bean.settlementDate = settlement.settlementDate;
        bean.vehicleNumber = settlement.vehicleNumber;
        bean.waybillNumber = settlement.waybillNumber;
        return StubJson.entity(bean);
    }

    private static SettlementRecordBean record(StubState.Settlement settlement) {
        Amounts amounts = new Amounts(settlement);
        SettlementRecordBean bean = new SettlementRecordBean();
        bean.waybillId = settlement.waybillId;
        bean.invoiceNumber = settlement.invoiceNumber;
        bean.applicationDate = settlement.applicationDate;
        bean.applyRemittanceNumber = settlement.applyRemittanceNumber;
        bean.settlementDate = settlement.settlementDate;
        bean.carrierClearFormula = amounts.formula();
        bean.carrierReceiveFee = amounts.pay;
        bean.carrierReceiveNoLossFee = amounts.noLossPay;
        bean.lossStatus = amounts.lossStatus;
        bean.monetaryAmount = settlement.freightPrice;
        bean.consignorName = settlement.consignorName;
        bean.goodsType = settlement.goodsType;
        bean.driverName = settlement.driverName;
        bean.payeeName = settlement.payeeName;
        bean.vehicleNumber = settlement.vehicleNumber;
        bean.loadingProvinceAddress = settlement.loadingProvince;
        bean.loadingCityAddress = settlement.loadingCity;
        bean.loadingPrefectureAddress = settlement.loadingPrefecture;
        bean.unloadingProvinceAddress = settlement.unloadingProvince;
        bean.unloadingCityAddress = settlement.unloadingCity;
        bean.unloadingPrefectureAddress = settlement.unloadingPrefecture;
        return bean;
    }

    /** What a settlement pays, from its waybill facts. */
    private static class Amounts {
        final StubState.Settlement settlement;
        final double freight;
        final double loss;
        final String lossStatus;
        final double lossCharge;
        final double noLossPay;
        final double pay;

        Amounts(StubState.Settlement settlement) {
            this.settlement = settlement;
            freight = round(settlement.freightPrice * settlement.realityWeight, 2);
            loss = round(Math.max(0, settlement.grossWeight - settlement.realityWeight), 3);
            lossStatus = loss <= settlement.allowedLoss ? "0" : "1";
            lossCharge = lossStatus.equals("0") ? 0 : round((loss - settlement.allowedLoss) * settlement.goodsPrice, 2);
            noLossPay = round(freight - settlement.otherFee, 2);
            pay = round(freight - lossCharge - settlement.otherFee, 2);
        }

        String formula() {
            return String.format(Locale.ROOT, "应收运费 = 运费单价 × 实际重量 − 损耗扣款 − 其他费用\n= %.2f元/吨 × %.3f吨 − %.2f元 − %.2f元 = %.2f元\n"
                            + "损耗扣款 = (在途损耗 − 合理损耗) × 货物单价，在途损耗 %.3f吨，合理损耗 %.3f吨",
                    settlement.freightPrice, settlement.realityWeight, lossCharge, settlement.otherFee, pay, loss, settlement.allowedLoss);
        }

        private static double round(double value, int places) {
            double scale = Math.pow(10, places);
            return Math.round(value * scale) / scale;
        }
    }

    /******************************* complaints and suggestions *****************************/
    /**
     * A complaint needs its object ("1" shipper, "2" platform), the waybill number and a text; a
     * suggestion its reason and a text. A missing one is refused as ComplaintPresenter reads it:
     * code 400 and the reason.
     */
    private static JsonObject createComplaint(Request request) throws Failure {
        StubState.User user = request.user();
        JsonObject form = request.json();
        String type = text(form, "type");
        String content = text(form, "content");
        if (!type.equals("0") && !type.equals("1")) {
            throw new Failure(400, "type无效：" + type);
        }
        String respondent = text(form, "respondent");
        String waybillNumber = text(form, "waybillNumber");
        String suggestType = text(form, "suggestType");
        if (type.equals("0") && !respondent.equals("1") && !respondent.equals("2")) {
            return StubJson.failure("400", "请选择投诉对象");
        }
        if (type.equals("0") && waybillOf(user, waybillNumber) == null) {
            return StubJson.failure("400", "请选择订单");
        }
        if (type.equals("1") && suggestType.isEmpty()) {
            return StubJson.failure("400", "请选择建议类型");
        }
        if (content.isEmpty()) {
            return StubJson.failure("400", "请填写内容");
        }
        StubState.Complaint complaint = state().addComplaint(user.id, type);
        complaint.respondent = type.equals("0") ? respondent : "";
        complaint.waybillNumber = type.equals("0") ? waybillNumber : "";
        complaint.suggestType = type.equals("1") ? suggestType : "";
        complaint.content = content;
        complaint.oprVoucher = text(form, "oprVoucher");
        return StubJson.entity(complaintBean(complaint));
    }

    /** The user's waybills (as carrier) whose number holds orderNo, for the complaint's order. */
    private static JsonObject complaintWaybills(Request request) throws Failure {
        StubState.User user = request.user();
        String orderNo = request.required("orderNo");
        List<StubState.Waybill> found = new ArrayList<>();
        for (StubState.Waybill waybill : state().waybillsOf(user)) {
            if (waybill.waybillNumber.contains(orderNo)) {
                found.add(waybill);
            }
        }
        return page(found, request, waybill -> {
            SearchWayBillBean row = new SearchWayBillBean();
            row.setWaybillNumber(waybill.waybillNumber);
            row.setReceiveDate(waybill.createDate);
            row.setConsignorName(waybill.goods.consignorName);
            row.setVehicleNumber(waybill.vehicleNumber);
            row.setDriverName(waybill.driverName);
            row.setTransportStatus(waybill.transportStatus);
            return row;
        });
    }

    private static StubState.Waybill waybillOf(StubState.User user, String waybillNumber) {
        for (StubState.Waybill waybill : state().waybillsOf(user)) {
            if (waybill.waybillNumber.equals(waybillNumber)) {
                return waybill;
            }
        }
        return null;
    }

    private static JsonObject complaintList(Request request) throws Failure {
        return page(state().complaints(request.user().id), request, SettlementComplaintMessageApi::complaintBean);
    }

    private static JsonObject complaintDetail(Request request) throws Failure {
        StubState.Complaint complaint = state().complaint(request.user().id, request.required("id"));
        return complaint == null ? StubJson.failure("404", "投诉建议不存在") : StubJson.entity(complaintBean(complaint));
    }

    /** The driver may only withdraw (status "2") a pending complaint; the rest of the body is not taken. */
    private static JsonObject updateComplaint(Request request) throws Failure {
        StubState.User user = request.user();
        JsonObject body = request.json();
        StubState.Complaint complaint = state().complaint(user.id, text(body, "id"));
        if (complaint == null) {
            return StubJson.failure("404", "投诉建议不存在");
        }
        if (!text(body, "status").equals("2")) {
            throw new Failure(400, "只能撤销投诉");
        }
        if (!complaint.status.equals("0")) {
            return StubJson.failure("409", "只能撤销待处理的投诉");
        }
        complaint.status = "2";
        complaint.updateDate = StubState.now();
        return StubJson.entity(complaintBean(complaint));
    }

    private static ComplaintSuggestBean complaintBean(StubState.Complaint complaint) {
        ComplaintSuggestBean bean = new ComplaintSuggestBean();
        bean.id = complaint.id;
        bean.oprNo = complaint.oprNo;
        bean.type = complaint.type;
        bean.createUser = complaint.userId;
        bean.carrierId = complaint.userId;
        bean.respondent = complaint.respondent;
        bean.waybillNumber = complaint.waybillNumber;
        bean.suggestType = complaint.suggestType;
        bean.content = complaint.content;
        bean.oprVoucher = complaint.oprVoucher;
        bean.status = complaint.status;
        bean.handler = complaint.handler;
        bean.handleDate = complaint.handleDate;
        bean.feedbackInformation = complaint.feedbackInformation;
        bean.createDate = complaint.createDate;
        bean.updateDate = complaint.updateDate;
        return bean;
    }

    /******************************* messages *****************************/
    /** With a messageType ("1" order, "0" system) one page of those; without, the unread count. */
    private static JsonObject messageList(Request request) throws Failure {
        StubState.User user = request.user();
        String type = request.param("messageType");
        if (type == null || type.isEmpty()) {
            int unread = 0;
            for (StubState.Message message : state().messages(user.id, null)) {
                unread += message.read ? 0 : 1;
            }
            JsonObject answer = StubJson.list(new ArrayList<>(), 0);
            JsonObject map = new JsonObject();
            map.addProperty("unReadTotal", unread);
            answer.getAsJsonObject("queryResult").add("map", map);
            return answer;
        }
        if (!type.equals("0") && !type.equals("1")) {
            throw new Failure(400, "messageType无效：" + type);
        }
        return page(state().messages(user.id, type), request, SettlementComplaintMessageApi::messageBean);
    }

    private static JsonObject messageDetail(Request request) throws Failure {
        StubState.Message message = state().message(request.user().id, request.required("id"));
        return message == null ? StubJson.failure("404", "消息不存在") : StubJson.entity(messageBean(message));
    }

    private static JsonObject readMessage(Request request) throws Failure {
        StubState.Message message = state().message(request.user().id, text(request.json(), "id"));
        if (message == null) {
            return StubJson.failure("404", "消息不存在");
        }
        message.read = true;
        return StubJson.entity(messageBean(message));
    }

    private static MessageBean messageBean(StubState.Message message) {
        MessageBean bean = new MessageBean();
        bean.id = message.id;
        bean.messageType = message.type;
        bean.nodeName = message.nodeName;
        bean.carrierContent = message.content;
        bean.mobileIsRead = message.read ? "1" : "0";
        bean.createDate = message.createDate;
        bean.updateDate = message.createDate;
        bean.linkAddress = "";
        return bean;
    }
}
