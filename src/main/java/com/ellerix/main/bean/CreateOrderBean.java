/*
 * Holds an order's amount, channel code, currency, order number, order type and redirect URL, with
 * plain getters and setters that store values unchanged.
 */
package com.ellerix.main.bean;

public class CreateOrderBean {

    /**
     * The amount is kept as a String, so nothing here parses it or checks that it is numeric.
     */
    private String amount;
    private String channel_code;
    private String currency;
    private String order_no;
    /**
     * The only field that is not a String. It is boxed, so it stays null until set.
     */
    private Integer order_type;
    private String redirect_url;

    public String getAmount() {
        return amount;
    }

    public String getChannel_code() {
        return channel_code;
    }

    public String getCurrency() {
        return currency;
    }

    public String getOrder_no() {
        return order_no;
    }

    public Integer getOrder_type() {
        return order_type;
    }

    public String getRedirect_url() {
        return redirect_url;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setChannel_code(String channel_code) {
        this.channel_code = channel_code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setOrder_type(Integer order_type) {
        this.order_type = order_type;
    }

    public void setRedirect_url(String redirect_url) {
        this.redirect_url = redirect_url;
    }
}
