/*
 * Holds nine public fields (eight Strings and a list of scope strings), each with a plain getter
 * and setter that store and return the value unchanged. Nothing here parses or verifies any value,
 * and unset fields read as null.
 */
package com.melravan.driverapp.bean.own;

import java.util.List;

public class JwtAccessTokenBean {

    public String auditStatus;
    public String authStatus;
    /**
     * The underscore carries into the accessor names getClient_id and setClient_id, so the
     * JavaBeans property name is client_id.
     */
    public String client_id;
    public String id;
    public String jti;
    public String name;
    /**
     * May be null or empty, and the two states differ. getScope returns the held list itself, so
     * changes made through it alter this bean.
     */
    public List<String> scope;
    public String telephone;
    public String userType;

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public String getClient_id() {
        return client_id;
    }

    public String getId() {
        return id;
    }

    public String getJti() {
        return jti;
    }

    public String getName() {
        return name;
    }

    public List<String> getScope() {
        return scope;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUserType() {
        return userType;
    }

    public void setAuditStatus(String auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setJti(String jti) {
        this.jti = jti;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setScope(List<String> scope) {
        this.scope = scope;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
