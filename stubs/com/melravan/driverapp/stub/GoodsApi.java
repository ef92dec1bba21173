/*
 * Part of the stand-in for the app's REST backend (see StubBackend): the goods shippers have
 * posted (goods/visitor-list, goods/list, goods/carrier-list, goods/detail), their QR codes
 * (goods/qrcode/<id>.png), the areas the lists are filtered by (area/children) and the transport
 * service contract (contract/template/default.pdf).
 */
package com.melravan.driverapp.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.melravan.driverapp.bean.own.GetAdressRespBean;
import com.melravan.driverapp.bean.own.GoodsInfoRespBean;
import com.melravan.driverapp.bean.own.GoodsListRespBean;
import com.melravan.driverapp.stub.StubBackend.Failure;
import com.melravan.driverapp.stub.StubBackend.Request;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Visitors see the first page of the open goods (those appointed to no carrier); a logged-in user
 * pages through them, filtered by loading and unloading area; the carrier list holds the goods
 * appointed to the user. An area filter is "id,name,level" as the goods tab joins it: level 1
 * matches the province code, 2 the city code, 3 the district code; id "0" or "" is the whole
 * country.
 */
public class GoodsApi {

    private static final Gson gson = new Gson();
    private static final int VISITOR_ROWS = 10;

    static void install() {
        StubBackend.route("GET", "goods/visitor-list", request -> page(openGoods(), 1, VISITOR_ROWS));
        StubBackend.route("GET", "goods/list", GoodsApi::goodsList);
        StubBackend.route("GET", "goods/carrier-list", GoodsApi::carrierList);
        StubBackend.route("GET", "goods/detail", GoodsApi::detail);
        StubBackend.route("GET", "area/children", GoodsApi::areas);
        StubBackend.files("goods/qrcode/", GoodsApi::qrCode);
        StubBackend.files("contract/", name -> "template/default.pdf".equals(name) ? contract() : null);
    }

    private static StubState state() {
        return StubBackend.state();
    }

    private static List<StubState.Goods> openGoods() {
        List<StubState.Goods> rows = new ArrayList<>();
        for (StubState.Goods goods : state().goodsList()) {
            if (goods.carrierId.isEmpty()) {
                rows.add(goods);
            }
        }
        return rows;
    }

    private static JsonObject goodsList(Request request) throws Failure {
        request.user();
        return page(filtered(openGoods(), request), request.positive("pageNum"), request.positive("pageSize"));
    }

    private static JsonObject carrierList(Request request) throws Failure {
        StubState.User user = request.user();
        if (!"carrier".equals(request.required("goodsType"))) {
            throw new Failure(400, "goodsType无效：" + request.param("goodsType"));
        }
        List<StubState.Goods> rows = new ArrayList<>();
        for (StubState.Goods goods : state().goodsList()) {
            if (goods.carrierId.equals(user.id)) {
                rows.add(goods);
            }
        }
        return page(filtered(rows, request), request.positive("pageNum"), request.positive("pageSize"));
    }

    private static JsonObject detail(Request request) throws Failure {
        request.user();
        StubState.Goods goods = state().goods(request.required("goodsId"));
        if (goods == null) {
            return StubJson.failure("200", "货源不存在");
        }
        return StubJson.entity(gson.fromJson(gson.toJsonTree(goods), GoodsInfoRespBean.QueryResultBean.EntityBean.class));
    }

    private static JsonObject areas(Request request) throws Failure {
        List<GetAdressRespBean.QueryResultBean.ListBean> rows = new ArrayList<>();
        for (StubState.Area area : state().areasUnder(request.required("parentId"))) {
            rows.add(gson.fromJson(gson.toJsonTree(area), GetAdressRespBean.QueryResultBean.ListBean.class));
        }
        return StubJson.list(rows, rows.size());
    }

    /** The rows whose loading and unloading places lie in the areas of loadingAreaIds and unloadingAreaIds. */
    private static List<StubState.Goods> filtered(List<StubState.Goods> rows, Request request) throws Failure {
        String[] loading = areaFilter(request, "loadingAreaIds");
        String[] unloading = areaFilter(request, "unloadingAreaIds");
        List<StubState.Goods> kept = new ArrayList<>();
        for (StubState.Goods goods : rows) {
            if (inArea(loading, goods.loadingProvinceCode, goods.loadingCityCode, goods.loadingPrefectureCode)
                    && inArea(unloading, goods.unloadingProvinceCode, goods.unloadingCityCode, goods.unloadingPrefectureCode)) {
                kept.add(goods);
            }
        }
        return kept;
    }

    /** {id, level} of an "id,name,level" filter; null for the whole country. */
    private static String[] areaFilter(Request request, String name) throws Failure {
        String value = request.param(name);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        String[] parts = value.split(",", -1);
        if (parts.length != 3 || !parts[2].trim().matches("[123]")) {
            throw new Failure(400, name + "无效：" + value);
        }
        String id = parts[0].trim();
        return id.isEmpty() || "0".equals(id) ? null : new String[]{id, parts[2].trim()};
    }

    private static boolean inArea(String[] filter, String province, String city, String district) {
        if (filter == null) {
            return true;
        }
        String code = "1".equals(filter[1]) ? province : "2".equals(filter[1]) ? city : district;
        return filter[0].equals(code);
    }

    private static JsonObject page(List<StubState.Goods> rows, int pageNum, int pageSize) {
        return StubJson.page(rows, pageNum, pageSize, goods -> gson.fromJson(gson.toJsonTree(goods), GoodsListRespBean.QueryResultBean.ListBean.class));
    }

    /** A PNG of the QR code of "<goods id>.png", whose content is the goods id; null for other names. */
    private static byte[] qrCode(String name) {
        StubState.Goods goods = name.endsWith(".png") ? state().goods(name.substring(0, name.length() - 4)) : null;
        if (goods == null || !"1".equals(goods.isQrCode)) {
            return null;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode("goods:" + goods.id, com.google.zxing.BarcodeFormat.QR_CODE, 240, 240);
            BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return out.toByteArray();
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The transport service contract: a one-page PDF. */
    private static byte[] contract() {
        String text = "BT /F1 16 Tf 72 760 Td (Transport Service Contract) Tj ET\n"
                + "BT /F1 11 Tf 72 730 Td (The carrier carries the goods of the waybill from the loading place to the unloading place.) Tj ET\n";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "endstream",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
