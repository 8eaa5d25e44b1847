/*
 * Mutable pair of a float percentage and an int paint color, both public and zero by default.
 */
package com.rennevik;

/**
 * 类描述： <pre>圆弧进度条分段占比属性对象</pre>
 */
public class PercentageBean {
    public float percentage = 0;
    public int paintColor = 0;

    public PercentageBean(float percentage, int paintColor) {
        this.percentage = percentage;
        this.paintColor = paintColor;
    }

    public PercentageBean() {
    }
}
