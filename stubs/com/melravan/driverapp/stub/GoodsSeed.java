/*
 * Part of the stand-in for the app's REST backend (see StubBackend): its seed data for goods, the
 * areas (provinces, cities, districts, under their administrative codes; the fuel stations' too) and the goods that
 * shippers have posted, planted into StubState when it starts and after each reset.
 */
package com.melravan.driverapp.stub;

import com.melravan.driverapp.utils.Constant;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class GoodsSeed {

    /** code, name, parent code ("0": a province). */
    static final String[][] AREAS = {
            {"110000", "北京市", "0"}, {"110100", "北京市", "110000"},
            {"110105", "朝阳区", "110100"}, {"110108", "海淀区", "110100"}, {"110115", "大兴区", "110100"},
            {"130000", "河北省", "0"}, {"130100", "石家庄市", "130000"}, {"130200", "唐山市", "130000"}, {"130600", "保定市", "130000"},
            {"130102", "长安区", "130100"}, {"130104", "桥西区", "130100"},
            {"130202", "路南区", "130200"}, {"130203", "路北区", "130200"},
            {"130602", "竞秀区", "130600"}, {"130606", "莲池区", "130600"},
            {"140000", "山西省", "0"}, {"140100", "太原市", "140000"}, {"140200", "大同市", "140000"},
            {"140105", "小店区", "140100"}, {"140106", "迎泽区", "140100"}, {"140213", "平城区", "140200"},
            {"310000", "上海市", "0"}, {"310100", "上海市", "310000"}, {"310115", "浦东新区", "310100"},
            {"370000", "山东省", "0"}, {"370100", "济南市", "370000"}, {"370200", "青岛市", "370000"},
            {"370102", "历下区", "370100"}, {"370112", "历城区", "370100"}, {"370202", "市南区", "370200"}, {"370211", "黄岛区", "370200"},
            {"410000", "河南省", "0"}, {"410100", "郑州市", "410000"}, {"410102", "中原区", "410100"}, {"410105", "金水区", "410100"},
            {"440000", "广东省", "0"}, {"440100", "广州市", "440000"}, {"440300", "深圳市", "440000"},
            {"440106", "天河区", "440100"}, {"440112", "黄埔区", "440100"}, {"440306", "宝安区", "440300"},
    };

    /**
     * Goods, oldest first: shipper, goods type, loading district, place, latitude, longitude,
     * unloading district, place, latitude, longitude, price (yuan per tonne), cars, QR code,
     * geofence radius in km ("0": none), fuel value of each waybill (yuan).
     */
    static final String[][] GOODS = {
            {"唐山钢铁集团物流有限公司", "钢材", "130203", "唐钢东门货场", "39.6431", "118.1802", "370102", "济南钢材市场", "36.6667", "117.0763", "85", "5", "1", "3", "800.00"},
            {"河北冀中能源运输有限公司", "煤炭", "130104", "石家庄北站货场", "38.0673", "114.4793", "410105", "郑州热电厂", "34.7736", "113.6605", "120", "8", "0", "3", "1200.00"},
            {"山西焦煤集团销售有限公司", "焦炭", "140105", "太原南站物流园", "37.7363", "112.5650", "130202", "京唐港煤炭码头", "39.2210", "119.0060", "160", "6", "1", "5", "0.00"},
            {"大同煤矿集团外经贸有限公司", "煤炭", "140213", "大同东站货场", "40.0900", "113.3300", "110115", "北京南部物流基地", "39.7268", "116.3416", "140", "10", "0", "0", "1500.00"},
            {"保定长城汽车配件有限公司", "汽车配件", "130602", "长城汽车工业园", "38.8740", "115.4640", "310115", "外高桥保税区仓库", "31.3540", "121.5900", "210", "3", "0", "2", "600.00"},
            {"北京首发物资贸易有限公司", "建材", "110108", "西北旺物流中心", "40.0480", "116.2650", "130606", "保定东物流园", "38.8500", "115.5210", "60", "4", "1", "3", "0.00"},
            {"青岛港国际物流有限公司", "集装箱", "370211", "前湾港区堆场", "36.0150", "120.1940", "410102", "郑州国际陆港", "34.7460", "113.5810", "230", "6", "0", "3", "2000.00"},
            {"济南重汽物资供应有限公司", "机械设备", "370112", "重汽工业园", "36.6800", "117.1400", "140106", "太原机械市场", "37.8570", "112.5620", "180", "2", "0", "0", "0.00"},
            {"郑州粮食批发市场有限公司", "粮食", "410105", "郑州粮食批发市场", "34.8000", "113.6900", "370202", "青岛港粮食码头", "36.0670", "120.3830", "110", "7", "1", "3", "900.00"},
            {"上海宝钢钢材贸易有限公司", "钢材", "310115", "罗泾码头", "31.4120", "121.4650", "130102", "石家庄钢材城", "38.0530", "114.5410", "190", "5", "0", "3", "1000.00"},
            {"唐山冀东水泥股份有限公司", "水泥", "130202", "冀东水泥厂", "39.6136", "118.1907", "370202", "青岛建材市场", "36.0670", "120.3830", "95", "9", "0", "3", "0.00"},
            {"石家庄化工原料有限公司", "化工原料", "130102", "长安化工园", "38.0530", "114.5410", "110105", "北京东郊物流中心", "39.9210", "116.4430", "150", "3", "0", "3", "500.00"},
    };

    static void plant(StubState state) {
        for (String[] area : AREAS) {
            state.addArea(area[0], area[1], area[2]);
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 8);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        String begin = format.format(day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 10);
        String end = format.format(day.getTime());
        for (int i = 0; i < GOODS.length; i++) {
            String[] row = GOODS[i];
            StubState.Goods goods = new StubState.Goods();
            goods.id = String.valueOf(1001 + i);
            goods.consignorId = String.valueOf(501 + i);
            goods.consignorName = row[0];
            goods.consignorShortName = row[0].substring(0, 4);
            goods.consignorPhone = String.format("0311-8%07d", 1001 + i);
            goods.senderName = "发货员" + (i + 1);
            goods.senderPhone = String.format("1390000%04d", 1001 + i);
            goods.consigneeName = "收货员" + (i + 1);
            goods.consigneePhone = String.format("1370000%04d", 1001 + i);
            goods.goodsType = String.valueOf(i % 5 + 1);
            goods.goodsTypeValue = row[1];
            place(state, goods, "loading", row[2]);
            goods.placeOfLoading = row[3];
            goods.loadingLatitude = row[4];
            goods.loadingLongitude = row[5];
            place(state, goods, "unloading", row[6]);
            goods.goodsReceiptPlace = row[7];
            goods.unloadingLatitude = row[8];
            goods.unloadingLongitude = row[9];
            goods.despatchActualBeginDateTime = begin;
            goods.despatchActualEndDateTime = end;
            goods.unitPrice = row[10];
            goods.monetaryAmount = row[10];
            goods.managementFee = "0";
            goods.informationFee = "0";
            goods.orderMode = "1";
            goods.clearMode = "1";
            goods.clearModeValue = "按装车重量结算";
            goods.listDistance = "0".equals(row[13]) ? "0" : "1";
            goods.listDistanceValue = row[13];
            goods.vehicleCount = row[11];
            goods.waitingVehicleCount = row[11];
            goods.oilGasValue = row[14];
            goods.isQrCode = row[12];
            goods.qrCode = "1".equals(row[12]) ? Constant.BASE_URL + "goods/qrcode/" + goods.id + ".png" : "";
            goods.remark = "";
            goods.createDate = begin;
            state.addGoods(goods);
        }
    }

    /** Sets the province, city and district (codes and names) of the goods' loading or unloading place. */
    private static void place(StubState state, StubState.Goods goods, String side, String districtCode) {
        StubState.Area district = state.area(districtCode);
        StubState.Area city = state.area(district.parentId);
        String[][] fields = {{"Prefecture", district.id, district.areaName}, {"City", city.id, city.areaName},
                {"Province", city.parentId, city.parentName}};
        try {
            for (String[] field : fields) {
                StubState.Goods.class.getField(side + field[0] + "Code").set(goods, field[1]);
                StubState.Goods.class.getField(side + field[0] + "Address").set(goods, field[2]);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
