/*
 * Carries a login result as nine string fields, with plain getters and setters that store and
 * return values unchanged, without validation or conversion. toString lists all nine fields in
 * declaration order, each quoted.
 */
package com.ellerix.main.bean;

public class AuthLoginBean {

    /**
     * No field has a default, so each one is null until it is set.
     */
    private String token;
    /**
     * Kept as a String rather than a boolean, so any check of this flag has to compare text.
     */
    private String is_bind;
    private String member_id;
    private String member_code;
    private String email;
    private String notice_email;
    private String sources_brand_id;
    /**
     * URL fields are plain strings, and nothing here checks their form.
     */
    private String account_url;
    private String icart_url;

    public String getAccount_url() {
        return account_url;
    }

    public String getEmail() {
        return email;
    }

    public String getIcart_url() {
        return icart_url;
    }

    public String getIs_bind() {
        return is_bind;
    }

    public String getMember_code() {
        return member_code;
    }

    public String getMember_id() {
        return member_id;
    }

    public String getNotice_email() {
        return notice_email;
    }

    public String getSources_brand_id() {
        return sources_brand_id;
    }

    public String getToken() {
        return token;
    }

    public void setAccount_url(String account_url) {
        this.account_url = account_url;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setIcart_url(String icart_url) {
        this.icart_url = icart_url;
    }

    public void setIs_bind(String is_bind) {
        this.is_bind = is_bind;
    }

    public void setMember_code(String member_code) {
        this.member_code = member_code;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public void setNotice_email(String notice_email) {
        this.notice_email = notice_email;
    }

    public void setSources_brand_id(String sources_brand_id) {
        this.sources_brand_id = sources_brand_id;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * A null field prints as the quoted text null, for example token='null'.
     */
    @Override
    public String toString() {
        return "AuthLoginBean{" +
                "token='" + token + '\'' +
                ", is_bind='" + is_bind + '\'' +
                ", member_id='" + member_id + '\'' +
                ", member_code='" + member_code + '\'' +
                ", email='" + email + '\'' +
                ", notice_email='" + notice_email + '\'' +
                ", sources_brand_id='" + sources_brand_id + '\'' +
                ", account_url='" + account_url + '\'' +
                ", icart_url='" + icart_url + '\'' +
                '}';
    }
}
