/*
 * Serializable order record that OrderAdapter binds as each row's entity.
 */
package cn.net.peldetec.workorder.order.bean;

import java.io.Serializable;

public class OrderBean implements Serializable {

}
