/*
 * Holds one step of an order progress bar as a fixed pair of text and state, both set once in the
 * constructor.
 */
package com.renteren.trafmarket.android.pager.hyauctionorderdetail;

/**
 * 订单进度条的一步：说明文字和状态（"COMPLETED"/"PROCESSING"）
 */
public class StepModel {
    private final String description;
    private final String currentState;

    public StepModel(String description, String currentState) {
        this.description = description;
        this.currentState = currentState;
    }

    public String getDescription() {
        return description;
    }

    public String getCurrentState() {
        return currentState;
    }
}
