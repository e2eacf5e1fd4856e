/*
 * Holds one country entry that Gson fills from JSON, usually as an element of Brand's country
 * list. The annotations tie each field to a snake_case key.
 */
package com.telrovio.learningcoursedominos.Model.BrandCountry;

import com.google.gson.annotations.SerializedName;

public class Country {
    /**
     * This is a boxed Integer, so an absent id reads as null, not 0, and unboxing it would throw.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("country_code")
    private String countryCode;
    @SerializedName("country_name")
    private String countryName;
    /**
     * The JSON key country_image maps here, so the annotation and the field name deliberately
     * differ.
     */
    @SerializedName("country_image")
    private String countryLogo;
    /**
     * Kept as a raw String with no parsing or validation, and null when the key is absent.
     */
    @SerializedName("login_type")
    private String loginType;

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryLogo() {
        return countryLogo;
    }

    public String getCountryName() {
        return countryName;
    }

    public Integer getId() {
        return id;
    }

    public String getLoginType() {
        return loginType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryLogo(String countryLogo) {
        this.countryLogo = countryLogo;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }
}
