/*
 * Part of the stand-in for the app's REST backend (see StubBackend): SMS code, driver check,
 * log-in, registration, JWT and log-out (NetApi paths auth/*).
 */
package com.melravan.driverapp.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.melravan.driverapp.bean.own.AuthDriverIsExitRespBean;
import com.melravan.driverapp.bean.own.JwtAccessTokenBean;
import com.melravan.driverapp.bean.own.JwtRespBean;
import com.melravan.driverapp.bean.own.RegisteredRespBean;
import com.melravan.driverapp.stub.StubBackend.Failure;
import com.melravan.driverapp.stub.StubBackend.Request;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The log-in flow: auth/sms-code keeps a random code per phone (StubBackend.smsCode gives it to
 * tests, as the SMS would to the driver); auth/login trades phone + code for a login token;
 * auth/jwt trades that token (or a refresh token) for a signed JWT whose jti is then sent as the
 * jtiToken header of every call; auth/register creates the user and opens a session at once.
 */
public class LoginApi {

    /** Code of VerifyCodeRespBean when the SMS was sent. */
    public static final String SMS_SENT = "10011";
    /** JWTs live two hours. */
    private static final long JWT_SECONDS = 2 * 60 * 60;
    private static final Gson gson = new Gson();
    private static final byte[] secret = new byte[32];

    static {
        new SecureRandom().nextBytes(secret);
    }

    static void install() {
        StubBackend.route("POST", "auth/sms-code", LoginApi::sendSmsCode);
        StubBackend.route("GET", "auth/driver-exists", LoginApi::driverExists);
        StubBackend.route("POST", "auth/login", LoginApi::login);
        StubBackend.route("POST", "auth/register", LoginApi::register);
        StubBackend.route("POST", "auth/jwt", LoginApi::jwt);
        StubBackend.route("POST", "auth/logout", LoginApi::logout);
    }

    private static StubState state() {
        return StubBackend.state();
    }

    /** The login calls carry the app's client credentials as "Authorization: Basic ...". */
    private static void requireClient(Request request) throws Failure {
        String authorization = request.header("Authorization");
        if (authorization == null || !authorization.startsWith("Basic ")) {
            throw new Failure(401, "客户端未授权");
        }
    }

    private static String phone(Request request) throws Failure {
        String phone = request.required("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Failure(400, "手机号格式不正确");
        }
        return phone;
    }

    private static JsonObject sendSmsCode(Request request) throws Failure {
        requireClient(request);
        state().newSmsCode(phone(request));
        return StubJson.ok(SMS_SENT, "验证码发送成功");
    }

    private static JsonObject driverExists(Request request) throws Failure {
        requireClient(request);
        String phone = phone(request);
        StubState.User user = state().userByPhone(phone);
        AuthDriverIsExitRespBean.QueryResultBean.EntityBean entity = new AuthDriverIsExitRespBean.QueryResultBean.EntityBean();
        entity.setTelephone(phone);
        entity.setDriverStatus(user == null ? "0" : user.oldSystem ? "2" : "1");
        if (user != null) {
            entity.setId(user.id);
            entity.setAuthStatus(user.authStatus);
        }
        return StubJson.entity(entity);
    }

    private static JsonObject login(Request request) throws Failure {
        requireClient(request);
        String phone = phone(request);
        if (!state().useSmsCode(phone, request.required("code"))) {
            return StubJson.failure("10013", "验证码错误");
        }
        StubState.User user = state().userByPhone(phone);
        if (user == null) {
            return StubJson.failure("10014", "该手机号尚未注册，请先注册");
        }
        return StubJson.entity(state().newLoginToken(user));
    }

    private static JsonObject register(Request request) throws Failure {
        requireClient(request);
        String phone = phone(request);
        if (!state().useSmsCode(phone, request.required("code"))) {
            return StubJson.failure("10013", "验证码错误");
        }
        if (state().userByPhone(phone) != null) {
            return StubJson.failure("10015", "该手机号已注册，请直接登录");
        }
        StubState.User user = state().addUser(phone);
        RegisteredRespBean.QueryResultBean.EntityBean entity = new RegisteredRespBean.QueryResultBean.EntityBean();
        entity.setId(user.id);
        entity.setTelephone(user.telephone);
        entity.setJtiToken(state().newSession(user));
        entity.setAuthStatus(user.authStatus);
        entity.setAuditStatus(user.auditStatus);
        entity.setUserStatus("1");
        entity.setIsLogicalDelete("0");
        entity.setCreateDate(user.createDate);
        entity.setCreateUser(user.id);
        return StubJson.entity(entity);
    }

    /** Token from the query (login or refresh token), else the jtiToken header. */
    private static JsonObject jwt(Request request) throws Failure {
        requireClient(request);
        StubState.User user = state().userOfToken(request.param("token"));
        if (user == null) {
            user = state().userOfJti(request.header("jtiToken"));
        }
        if (user == null) {
            throw new Failure(401, "登录已失效，请重新登录");
        }
        String jti = state().newSession(user);
        JwtRespBean.QueryResultBean.EntityBean entity = new JwtRespBean.QueryResultBean.EntityBean();
        entity.setJti(jti);
        entity.setAccessToken(accessToken(user, jti));
        entity.setRefreshToken(state().newRefreshToken(user));
        return StubJson.entity(entity);
    }

    /** Ends the sessions of the jtiToken's user, else of the user named by userName (phone or id). */
    private static JsonObject logout(Request request) throws Failure {
        requireClient(request);
        StubState.User user = state().userOfJti(request.header("jtiToken"));
        if (user == null) {
            String name = request.param("userName");
            user = state().userByPhone(name == null ? "" : name);
            if (user == null) {
                user = state().user(name);
            }
        }
        if (user == null) {
            throw new Failure(401, "登录已失效，请重新登录");
        }
        state().logout(user);
        return StubJson.ok("200", "退出登录成功");
    }

    /** An HS256 JWT whose payload has the fields of JwtAccessTokenBean plus "exp". */
    static String accessToken(StubState.User user, String jti) {
        JwtAccessTokenBean claims = new JwtAccessTokenBean();
        claims.setId(user.id);
        claims.setJti(jti);
        claims.setName(user.name);
        claims.setTelephone(user.telephone);
        claims.setAuthStatus(user.authStatus);
        claims.setAuditStatus(user.auditStatus);
        claims.setUserType(user.userType);
        claims.setClient_id("driverapp");
        claims.setScope(Arrays.asList("all"));
        JsonObject payload = gson.toJsonTree(claims).getAsJsonObject();
        payload.addProperty("exp", System.currentTimeMillis() / 1000 + JWT_SECONDS);
        String unsigned = base64("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                + "." + base64(gson.toJson(payload).getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret, "HmacSHA256"));
            return unsigned + "." + base64(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String base64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }
}
