/*
 * Fieldless root of the model classes: subclasses gain LitePal DataSupport persistence and Java
 * Serializable.
 */
package com.im.zhsy.model;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class BaseInfo extends DataSupport implements Serializable {
    private static final long serialVersionUID = -3155771804614284157L;
}
