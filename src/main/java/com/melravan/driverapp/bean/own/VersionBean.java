package com.melravan.driverapp.bean.own;

/**
 * Latest app version. No screen reads it yet.
 */
public class VersionBean {
}
