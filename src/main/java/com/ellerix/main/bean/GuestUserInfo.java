/*
 * Holds a single tourists_code string, which Gson maps from the JSON key of the same name, and
 * implements Serializable.
 */
package com.ellerix.main.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GuestUserInfo implements Serializable {
	/**
	 * Stays null until it is set or read from JSON.
	 */
	@SerializedName("tourists_code")
	private String tourists_code;

	public String getTourists_code() {
		return tourists_code;
	}

	public void setTourists_code(String tourists_code) {
		this.tourists_code = tourists_code;
	}

	@Override
	public String toString() {
		return "GuestUserInfo{" +
				"tourists_code='" + tourists_code + '\'' +
				'}';
	}
}
