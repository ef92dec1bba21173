/*
 * Carries the success flag, code and message of a reply as public fields with getters and setters.
 * Nothing here checks the code, so callers compare it themselves.
 */
package com.melravan.driverapp.bean.own;

/**
 * Reply to sending an SMS code; a sent code answers success with code "10011".
 */
public class VerifyCodeRespBean {
    public boolean success;
    public String code;
    public String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
