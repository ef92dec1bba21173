/*
 * Carries only success, code and message; the other replies here repeat these three fields instead
 * of extending this class, so code cannot treat them as a BaseRespBean.
 */
package com.melravan.driverapp.bean.own;

/**
 * Reply that carries only the outcome: success flag, code and message.
 */
public class BaseRespBean {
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
