/*
 * The card issuer and card kind the server resolves for a card number; with no setters, only the
 * response parser fills the fields.
 */
package com.renteren.trafmarket.android.bean;

/**
 * getCardType的返回：卡号对应的发卡行和卡种（含"信用卡"为信用卡）
 */
public class CardTypeBean {
    private String card_type;
    private String issuers;
    private String card_no;

    public String getCard_type() {
        return card_type;
    }

    public String getIssuers() {
        return issuers;
    }

    public String getCard_no() {
        return card_no;
    }
}
