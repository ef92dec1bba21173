/*
 * Holds the fixed option lists the app's pickers draw on, and converts between fuel grade names
 * and numeric fuel type and mode codes. The String list getters copy arrays into new lists. The
 * order getters pair a name array with a value array by index and preselect the first entry.
 * getFuelSections groups every grade under its category, asking getFuelModeId for each grade's
 * code. getFuelTypeId, getFuelModeId and getFuelNameByCode share one coding: type 1 for gasFuels,
 * 2 for gasolineGrades and 3 for dieselGrades, with mode numbers that only mean something together
 * with their type.
 */
package com.melravan.driverapp.model;

import com.blankj.utilcode.util.StringUtils;
import com.melravan.driverapp.bean.own.OrderSelectStateBean;
import com.melravan.driverapp.bean.own.PopBottomSelectFuelTypeItem;
import com.melravan.driverapp.bean.own.PopBottomSelectFuelTypeSection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalDataModel {
    public String[] licenseClasses = {"A1", "A2", "A3", "B1", "B2"};
    public String[] jobCategories = {"经营性道路客货运输驾驶员", "道路运输经理人", "道路危险货物运输从业人员", "机动车维修技术人员", "机动车驾驶培训教练员", "其他道路运输从业人员"};
    public String[] cancelReasons = {"取消计划变更", "运费价格因素", "运输计划变更", "装车时间超时", "其他原因"};
    /**
     * orderStatuses and orderStatusValues are parallel arrays, each with 7 entries.
     * getOrderStatuses pairs entry i of one with entry i of the other, so both must keep the same
     * length and order.
     */
    public String[] orderStatuses = {"全部订单","待装车","待送达","待付款","待签收","装车驳回","签收驳回"};
    public String[] orderStatusValues = {"100","1","2","4","3","-2","-4"};
    /**
     * Parallel to orderSelectValues in the same way, with 3 entries each; reordering one array
     * without the other attaches the wrong value to a name.
     */
    public String[] orderSelectNames = {"全部订单","已取消","已完成"};
    public String[] orderSelectValues = {"101","0","5"};
    public String[] genders = {"男", "女"};
    public String[] navModes = {"LNG", "路线规划", "地图模式"};
    /**
     * The type codes are picked by position. fuelTypes[0] = 1 goes to gasFuels, fuelTypes[1] = 2
     * to gasolineGrades and fuelTypes[2] = 3 to dieselGrades, which is not the order of
     * fuelCategories.
     */
    public int[] fuelTypes = {1, 2, 3};
    /**
     * getFuelSections puts index 0 over gasFuels, index 1 over dieselGrades and index 2 over
     * gasolineGrades. getFuelModeId switches on these exact strings, so relabelling one here
     * without changing that switch makes every mode lookup for the category return -1.
     */
    public String[] fuelCategories = {"天然气", "柴油", "汽油"};
    /**
     * Flat list for getFuelGrades. Its first diesel entry is the long form 普通柴油, where
     * dieselGrades uses the short form 普通.
     */
    public String[] fuelGrades = {"LNG", "CNG", "90#", "92#", "95#", "93#", "97#", "98#", "101#", "普通柴油", "0#", "-10#", "-20#", "-30#", "-35#", "-50#"};
    public String[] gasFuels = {"LNG", "CNG"};
    public String[] gasolineGrades = {"90#", "92#", "93#", "95#", "97#", "98#", "101#"};
    /**
     * getFuelModeId accepts the short first entry, but getFuelTypeId only knows the long form from
     * fuelGrades and returns -1 for 普通.
     */
    public String[] dieselGrades = {"普通", "0#", "-10#", "-20#", "-30#", "-35#", "-50#"};

    /**
     * Each call returns a new ArrayList, so callers may add or remove entries without touching
     * licenseClasses. The other String list getters work the same way.
     */
    public List<String> getLicenseClasses() {
        List<String> data = new ArrayList<>();
        Collections.addAll(data, licenseClasses);
        return data;
    }

    public List<String> getCancelReasons() {
        List<String> data = new ArrayList<>();
        Collections.addAll(data, cancelReasons);
        return data;
    }

    /**
     * Returns the array itself, not a copy, so writing through the result changes the codes that
     * getFuelSections and getFuelTypeId hand out.
     */
    public int[] getFuelTypes() {
        return fuelTypes;
    }

    public List<String> getJobCategories() {
        List<String> data = new ArrayList<>();
        Collections.addAll(data, jobCategories);
        return data;
    }

    /**
     * Builds one flat list for a sectioned picker. Each category gets an entry built from true and
     * its label, followed by one item entry per grade: gasFuels first, then dieselGrades, then
     * gasolineGrades. Every item carries its grade, its mode from getFuelModeId, its numeric type
     * and its category label.
     */
    public List<PopBottomSelectFuelTypeSection> getFuelSections() {
        List<PopBottomSelectFuelTypeSection> data = new ArrayList<>();
        data.add(new PopBottomSelectFuelTypeSection(true, fuelCategories[0]));
        for (String fuel : gasFuels) {
            PopBottomSelectFuelTypeItem item = new PopBottomSelectFuelTypeItem();
            item.setFuel(fuel);
            // Example: LNG gets mode 1 and CNG gets mode 2, both with type 1.
            item.setFuelMode(getFuelModeId(fuelCategories[0], fuel));
            item.setFuelType(fuelTypes[0]);
            item.setFuelTypeName(fuelCategories[0]);
            data.add(new PopBottomSelectFuelTypeSection(item));
        }
        data.add(new PopBottomSelectFuelTypeSection(true, fuelCategories[1]));
        for (String fuel : dieselGrades) {
            PopBottomSelectFuelTypeItem item = new PopBottomSelectFuelTypeItem();
            item.setFuel(fuel);
            // For the short diesel grade 普通 this yields 2, and getFuelNameByCode("3", "2") turns
            // that code back into 普通柴油.
            item.setFuelMode(getFuelModeId(fuelCategories[1], fuel));
            // Diesel takes fuelTypes[2], which is 3, even though it sits at fuelCategories[1];
            // that keeps it in line with getFuelTypeId and the type codes getFuelNameByCode reads.
            item.setFuelType(fuelTypes[2]);
            item.setFuelTypeName(fuelCategories[1]);
            data.add(new PopBottomSelectFuelTypeSection(item));
        }
        data.add(new PopBottomSelectFuelTypeSection(true, fuelCategories[2]));
        for (String fuel : gasolineGrades) {
            PopBottomSelectFuelTypeItem item = new PopBottomSelectFuelTypeItem();
            item.setFuel(fuel);
            item.setFuelMode(getFuelModeId(fuelCategories[2], fuel));
            // Gasoline takes fuelTypes[1], which is 2, matching type code "2" in
            // getFuelNameByCode.
            item.setFuelType(fuelTypes[1]);
            item.setFuelTypeName(fuelCategories[2]);
            data.add(new PopBottomSelectFuelTypeSection(item));
        }
        return data;
    }

    public List<String> getGenders() {
        List<String> data = new ArrayList<>();
        Collections.addAll(data, genders);
        return data;
    }
    /** 
    * 获取订单选择条件
    * @return List<OrderSelectStateBean>
    */ 
    public List<OrderSelectStateBean> getOrderSelectStates() {
        List<OrderSelectStateBean> data = new ArrayList<>();
        // The loop length comes from orderSelectNames, and the value is read at the same index, so
        // a shorter orderSelectValues array throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < orderSelectNames.length; i++) {
            OrderSelectStateBean bean=new OrderSelectStateBean();
            // Only the first entry (value 101) is set selected; the others keep whatever the bean
            // defaults to.
            if (i==0){
                bean.setSelect(true);
            }
            bean.setName(orderSelectNames[i]);
            bean.setDictionaryValue(orderSelectValues[i]);
            data.add(bean);
        }
        return data;
    }

    /**
     * 获取订单状态
     * @return List<OrderSelectStateBean>
     */
    public List<OrderSelectStateBean> getOrderStatuses() {
        List<OrderSelectStateBean> data = new ArrayList<>();
        for (int i = 0; i < orderStatuses.length; i++) {
            OrderSelectStateBean bean=new OrderSelectStateBean();
            // The first status, with value 100, is the only one preselected.
            if (i==0){
                bean.setSelect(true);
            }
            bean.setName(orderStatuses[i]);
            bean.setDictionaryValue(orderStatusValues[i]);
            data.add(bean);
        }
        return data;
    }

    public List<String> getFuelGrades() {
        List<String> data = new ArrayList<>();
        Collections.addAll(data, fuelGrades);
        return data;
    }

    public List<String> getNavModes() {
        List<String> data = new ArrayList<>();
        Collections.addAll(data, navModes);
        return data;
    }

    /**
     * Maps a grade name from fuelGrades to its type code: 1 for gasFuels, 3 for diesel grades and
     * 2 for gasoline grades. It returns -1 for null, empty or unknown names. Example: "-20#" gives
     * fuelTypes[2] = 3.
     */
    public int getFuelTypeId(String fuelName) {
        // The guard is needed because a switch on a null String throws NullPointerException.
        if (StringUtils.isEmpty(fuelName)) {
            return -1;
        }
        switch (fuelName) {
            case "LNG":
            case "CNG":
                return fuelTypes[0];
            case "普通柴油":
            case "0#":
            case "-10#":
            case "-20#":
            case "-30#":
            case "-35#":
            case "-50#":
                return fuelTypes[2];
            case "90#":
            case "92#":
            case "95#":
            case "93#":
            case "97#":
            case "98#":
            case "101#":
                return fuelTypes[1];
            default:
                return -1;
        }
    }

    /**
     * 根据燃料类别和型号获取燃料模式编码
     * @return 编码，无法识别时为 -1
     */
    public int getFuelModeId(String fuelType, String fuelMode) {
        // Both arguments are checked before the switches, since switching on a null String would
        // throw.
        if (StringUtils.isEmpty(fuelType) || StringUtils.isEmpty(fuelMode)) {
            return -1;
        }
        // Mode numbers repeat across categories: 2 is CNG, 95# and plain diesel alike. Gasoline
        // uses 0 to 3 and 7 to 9, and diesel uses 2 to 7 and 9, so a mode only names a grade
        // together with its category.
        switch (fuelType) {
            case "天然气":
                switch (fuelMode) {
                    case "LNG":
                        return 1;
                    case "CNG":
                        return 2;
                    default:
                        return -1;
                }
            case "汽油":
                switch (fuelMode) {
                    case "90#":
                        return 0;
                    case "92#":
                        return 1;
                    case "95#":
                        return 2;
                    case "93#":
                        return 3;
                    case "97#":
                        return 7;
                    case "98#":
                        return 8;
                    case "101#":
                        return 9;
                    default:
                        return -1;
                }
            case "柴油":
                switch (fuelMode) {
                    // The short form from dieselGrades and the long form from fuelGrades both map
                    // to 2.
                    case "普通":
                    case "普通柴油":
                        return 2;
                    case "0#":
                        return 3;
                    case "-10#":
                        return 4;
                    case "-20#":
                        return 5;
                    case "-35#":
                        return 6;
                    case "-50#":
                        return 7;
                    case "-30#":
                        return 9;
                    default:
                        return -1;
                }
            default:
                return -1;
        }
    }

    /**
     * 根据燃料类型编码和模式编码获取燃料名称
     * @return 燃料名称，无法识别时为空字符串
     */
    public String getFuelNameByCode(String typeCode, String code) {
        // Reverses getFuelModeId, but takes type codes as strings ("1", "2", "3") instead of
        // category labels. An unknown type or mode matches no case and leaves the empty result.
        // Example: ("2", "7") gives 97#, while ("3", "7") gives -50#.
        String fuelName = "";
        if (StringUtils.isEmpty(typeCode) || StringUtils.isEmpty(code)) {
            return fuelName;
        }
        switch (typeCode) {
            case "1":
                switch (code) {
                    case "1":
                        fuelName = "LNG";
                        break;
                    case "2":
                        fuelName = "CNG";
                        break;
                }
                break;
            case "2":
                switch (code) {
                    case "0":
                        fuelName = "90#";
                        break;
                    case "1":
                        fuelName = "92#";
                        break;
                    case "2":
                        fuelName = "95#";
                        break;
                    case "3":
                        fuelName = "93#";
                        break;
                    case "7":
                        fuelName = "97#";
                        break;
                    case "8":
                        fuelName = "98#";
                        break;
                    case "9":
                        fuelName = "101#";
                        break;
                }
                break;
            case "3":
                switch (code) {
                    // Always answers with the long form, even for an item that was built from the
                    // short form in dieselGrades.
                    case "2":
                        fuelName = "普通柴油";
                        break;
                    case "3":
                        fuelName = "0#";
                        break;
                    case "4":
                        fuelName = "-10#";
                        break;
                    case "5":
                        fuelName = "-20#";
                        break;
                    case "6":
                        fuelName = "-35#";
                        break;
                    case "7":
                        fuelName = "-50#";
                        break;
                    case "9":
                        fuelName = "-30#";
                        break;

                }
                break;
        }
        return fuelName;
    }

    /**
     * Returns true only on an exact, case-sensitive match with an entry of gasFuels, so "lng" and
     * " LNG" both give false. Null and empty input return false before the loop.
     */
    public boolean isGasFuel(String fuel) {
        if (StringUtils.isEmpty(fuel)) {
            return false;
        }
        for (String gasFuel : gasFuels) {
            if (fuel.equals(gasFuel)) {
                return true;
            }
        }
        return false;
    }
}
