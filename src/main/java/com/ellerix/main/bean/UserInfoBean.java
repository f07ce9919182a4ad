/*
 * Holds a user's account fields as plain strings and a nested Permission object for the
 * subscription record. Callers read the outer fields directly. isVip and Permission.isSubscribe
 * each answer yes or no by comparing one string field with fixed codes, and they treat null or any
 * other value as false. Both classes write their fields out as text through toString.
 */
package com.ellerix.main.bean;

public class UserInfoBean {

    public String id;
    public String uuid;
    public String email;
    public String email_verification;
    public String brand_id;
    public String last_name;
    public String first_name;
    public String gender;
    public String birthday;
    public String country_code;
    public String address;
    public String create_time;
    public String vip_type;
    public String gender_value;
    public String birthday_value;
    public String country_value;
    public String vip_type_of_product;
    public String is_free;
    /**
     * Stays null unless assigned, and toString then prints null for it; isVip does not read it.
     */
    public Permission permission;

    /**
     * True only when vip_type_of_product is exactly "2", so "02", " 2" or null all give false;
     * vip_type is not read here. Calling equals on the literal keeps a null field from throwing.
     */
    public boolean isVip() {
        return "2".equals(vip_type_of_product);
    }

    @Override
    public String toString() {
        // Lists every field but email_verification, and renders the nested permission through
        // Permission.toString, or as null when it is unset.
        return "UserInfoBean{" +
                "id='" + id + '\'' +
                ", uuid='" + uuid + '\'' +
                ", email='" + email + '\'' +
                ", brand_id='" + brand_id + '\'' +
                ", last_name='" + last_name + '\'' +
                ", first_name='" + first_name + '\'' +
                ", gender='" + gender + '\'' +
                ", birthday='" + birthday + '\'' +
                ", country_code='" + country_code + '\'' +
                ", address='" + address + '\'' +
                ", create_time='" + create_time + '\'' +
                ", vip_type='" + vip_type + '\'' +
                ", gender_value='" + gender_value + '\'' +
                ", birthday_value='" + birthday_value + '\'' +
                ", country_value='" + country_value + '\'' +
                ", vip_type_of_product='" + vip_type_of_product + '\'' +
                ", is_free='" + is_free + '\'' +
                ", permission=" + permission +
                '}';
    }

    /**
     * Subscription details. Every field except automatically_subscribe is private and is reached
     * only through accessors or the eight-argument constructor.
     */
    public static class Permission {
        private String permission_id;
        private String failure_time;
        private String failure_time_text;
        private String pay_channel;
        private String buy_url;
        private String sku_id;
        private String permission_composite_status;
        /**
         * Public and also returned by a getter, so code can write it straight through the field;
         * isSubscribe reads it.
         */
        public String automatically_subscribe;

        /**
         * Leaves every field null, so isSubscribe returns false until automatically_subscribe is
         * assigned.
         */
        public Permission() {
        }

        public boolean isSubscribe() {
            // Accepts exactly "1" or "2"; for example "0", "3", "" or null all yield false, and
            // the literal-first equals keeps null from throwing.
            return "1".equals(automatically_subscribe) || "2".equals(automatically_subscribe);
        }

        public String getAutomatically_subscribe() {
            return automatically_subscribe;
        }

        /**
         * Assigns the arguments in the same order as the fields are declared, and it is the only
         * place sku_id is set, since it has a getter but no setter. All eight parameters are
         * String, so swapped arguments still compile.
         */
        public Permission(String permission_id, String failure_time, String failure_time_text, String pay_channel, String buy_url, String sku_id, String permission_composite_status, String automatically_subscribe) {
            this.permission_id = permission_id;
            this.failure_time = failure_time;
            this.failure_time_text = failure_time_text;
            this.pay_channel = pay_channel;
            this.buy_url = buy_url;
            this.sku_id = sku_id;
            this.permission_composite_status = permission_composite_status;
            this.automatically_subscribe = automatically_subscribe;
        }

        public String getPermission_id() {
            return permission_id;
        }

        public void setPermission_id(String permission_id) {
            this.permission_id = permission_id;
        }

        public String getFailure_time() {
            return failure_time;
        }

        public void setFailure_time(String failure_time) {
            this.failure_time = failure_time;
        }

        public String getFailure_time_text() {
            return failure_time_text;
        }

        public void setFailure_time_text(String failure_time_text) {
            this.failure_time_text = failure_time_text;
        }

        public String getPay_channel() {
            return pay_channel;
        }

        public void setPay_channel(String pay_channel) {
            this.pay_channel = pay_channel;
        }

        public String getBuy_url() {
            return buy_url;
        }

        public void setBuy_url(String buy_url) {
            this.buy_url = buy_url;
        }

        public String getSku_id() {
            return sku_id;
        }

        public String getPermission_composite_status() {
            return permission_composite_status;
        }

        public void setPermission_composite_status(String permission_composite_status) {
            this.permission_composite_status = permission_composite_status;
        }

        @Override
        public String toString() {
            // Unlike the outer toString, this one prints every field, including
            // automatically_subscribe.
            return "Permission{" +
                    "permission_id='" + permission_id + '\'' +
                    ", failure_time='" + failure_time + '\'' +
                    ", failure_time_text='" + failure_time_text + '\'' +
                    ", pay_channel='" + pay_channel + '\'' +
                    ", buy_url='" + buy_url + '\'' +
                    ", sku_id='" + sku_id + '\'' +
                    ", permission_composite_status='" + permission_composite_status + '\'' +
                    ", automatically_subscribe='" + automatically_subscribe + '\'' +
                    '}';
        }
    }
}
