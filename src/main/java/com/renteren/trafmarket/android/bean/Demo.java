/*
 * Entity for DemoDao's table; its only field is the key id, preset to 1.
 */
package com.renteren.trafmarket.android.bean;

/**
 * 示例表，只有主键
 */
public class Demo {
    private transient Long id = 1L;
}
