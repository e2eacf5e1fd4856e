/*
 * Holds one brand as parsed from JSON by Gson. Each field is bound to a fixed JSON key by its
 * annotation, and the nested country array becomes a list of Country objects.
 */
package com.telrovio.learningcoursedominos.Model.BrandCountry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Brand {

    @SerializedName("id")
    private Integer id;
    @SerializedName("brand_image")
    private String brandLogo;
    @SerializedName("brand_name")
    private String brandName;
    /**
     * The key brand_image fills brandLogo, so the annotation string, not the field name, must
     * match the server.
     */
    @SerializedName("country")
    private List<Country> country = null;

    public String getBrandLogo() {
        return brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    public List<Country> getCountry() {
        return country;
    }

    public Integer getId() {
        return id;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setCountry(List<Country> country) {
        this.country = country;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
