/*
 * Part of the stand-in for the app's REST backend (see StubBackend): builds its answers in the
 * envelope of the bean/own/*RespBean classes: {success, code, message, queryResult{entity, list,
 * map, total}}.
 */
package com.melravan.driverapp.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/**
 * Each answer is a new Gson JsonObject. entity and list always answer code "200" with a fixed
 * message. page counts its bounds in long, so a huge pageNum times pageSize cannot overflow, and a
 * page past the end comes back empty.
 */
public class StubJson {

    private static final Gson gson = new Gson();

    /** success with a message only (BaseRespBean). */
    public static JsonObject ok(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", true);
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }

    /** success carrying queryResult.entity (a bean, a String...). */
    public static JsonObject entity(Object entity) {
        JsonObject answer = ok("200", "操作成功");
        JsonObject queryResult = new JsonObject();
        queryResult.add("entity", gson.toJsonTree(entity));
        queryResult.addProperty("total", 0);
        answer.add("queryResult", queryResult);
        return answer;
    }

    /** success carrying one page in queryResult.list and the count of all rows in total. */
    public static JsonObject list(List<?> rows, int total) {
        JsonObject answer = ok("200", "操作成功");
        JsonObject queryResult = new JsonObject();
        queryResult.add("list", gson.toJsonTree(rows));
        queryResult.addProperty("total", total);
        answer.add("queryResult", queryResult);
        return answer;
    }

    /**
     * success carrying page pageNum (from 1) of pageSize rows, each made into its bean, in
     * queryResult.list and the count of all rows in total.
     */
    public static <T> JsonObject page(List<T> rows, int pageNum, int pageSize, Function<T, ?> bean) {
        List<Object> page = new ArrayList<>();
        for (long i = (long) (pageNum - 1) * pageSize; i < rows.size() && i < (long) pageNum * pageSize; i++) {
            page.add(bean.apply(rows.get((int) i)));
        }
        return list(page, rows.size());
    }

    /** a failure the app shows: success false with the reason. */
    public static JsonObject failure(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("success", false);
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }
}
