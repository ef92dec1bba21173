package com.melravan.driverapp.bean.own;

import java.io.Serializable;

/**
 * Common superclass of the beans; Serializable so that beans can travel in Intent extras.
 */
public class BaseBean implements Serializable {
}
