/*
 * Holds an account string, a notice email and a has_bind_provider flag, and implements
 * Serializable so that Java object serialization can write instances.
 */
package com.ellerix.main.bean;

import java.io.Serializable;

public class CheckEmailRegisterBean implements Serializable {
    private String account;
    private String notice_email;
    /**
     * A primitive field, so it reads false rather than null when it was never set.
     */
    private boolean has_bind_provider;

    /**
     * Leaves both strings null and the flag false until setters are called.
     */
    public CheckEmailRegisterBean() {

    }

    /**
     * Sets all three fields at once, without checks.
     */
    public CheckEmailRegisterBean(String account, String notice_email, boolean has_bind_provider) {
        this.account = account;
        this.notice_email = notice_email;
        this.has_bind_provider = has_bind_provider;
    }

    public String getAccount() {
        return account;
    }

    public String getNotice_email() {
        return notice_email;
    }

    public boolean isHas_bind_provider() {
        return has_bind_provider;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setHas_bind_provider(boolean has_bind_provider) {
        this.has_bind_provider = has_bind_provider;
    }

    public void setNotice_email(String notice_email) {
        this.notice_email = notice_email;
    }

    @Override
    public String toString() {
        return "CheckEmailRegisterBean{" +
                "account='" + account + '\'' +
                ", notice_email='" + notice_email + '\'' +
                ", has_bind_provider=" + has_bind_provider +
                '}';
    }
}
