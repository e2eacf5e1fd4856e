/*
 * Maps one course record whose JSON keys start with capital letters, such as Name and Price, onto
 * lower-camel fields through Gson annotations. Typed fields receive their values directly. Four
 * keys are held as Object, so their Java type depends on what the JSON carries. Every field is
 * boxed or a reference, so any absent key, including the Active and ForSale flags, reads back as
 * null.
 */
package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import com.google.gson.annotations.SerializedName;

public class CourseListResponse {

    /**
     * Held as Object, like AccessTillDays: Gson turns a JSON string into String, a number into
     * Double and an object into a map. A reply of 30 therefore reads back as 30.0, and casting it
     * to Integer throws ClassCastException.
     */
    @SerializedName("AccessTillDate")
    private Object accessTillDate;
    @SerializedName("AccessTillDays")
    private Object accessTillDays;
    @SerializedName("Active")
    private Boolean active;
    @SerializedName("Code")
    private String code;
    @SerializedName("CourseCodeForBulkImport")
    private String courseCodeForBulkImport;
    @SerializedName("CourseTeamLibrary")
    private Boolean courseTeamLibrary;
    /**
     * Also Object, following the same type rules; a JSON null leaves it null.
     */
    @SerializedName("CreatedBy")
    private Object createdBy;
    @SerializedName("Description")
    private String description;
    @SerializedName("EcommerceLongDescription")
    private String ecommerceLongDescription;
    @SerializedName("EcommerceShortDescription")
    private String ecommerceShortDescription;
    /**
     * Id is a String while OriginalId is an Integer. They come from separate keys, and nothing
     * here links them.
     */
    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    /**
     * Because this is an Integer, a fractional JSON value such as 3.5 makes Gson fail the whole
     * parse with JsonSyntaxException.
     */
    @SerializedName("OriginalId")
    private Integer originalId;
    /**
     * A Double accepts both 199 and 199.5 from the JSON. Binary floating point cannot hold every
     * decimal exactly; 0.1, for example, is stored as an approximation.
     */
    @SerializedName("Price")
    private Double price;
    /**
     * Another Object field, so an integer sequence id such as 7 arrives as the Double 7.0.
     */
    @SerializedName("SeqId")
    private Object seqId;

    /**
     * Stays null rather than false when ForSale is absent, so test it with
     * Boolean.TRUE.equals(getForSale()).
     */
    @SerializedName("ForSale")
    private Boolean forSale;

    public Object getAccessTillDate() {
        return accessTillDate;
    }

    public Object getAccessTillDays() {
        return accessTillDays;
    }

    public Boolean getActive() {
        return active;
    }

    public String getCode() {
        return code;
    }

    public String getCourseCodeForBulkImport() {
        return courseCodeForBulkImport;
    }

    public Boolean getCourseTeamLibrary() {
        return courseTeamLibrary;
    }

    public Object getCreatedBy() {
        return createdBy;
    }

    public String getDescription() {
        return description;
    }

    public String getEcommerceLongDescription() {
        return ecommerceLongDescription;
    }

    public String getEcommerceShortDescription() {
        return ecommerceShortDescription;
    }

    public Boolean getForSale() {
        return forSale;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getOriginalId() {
        return originalId;
    }

    public Double getPrice() {
        return price;
    }

    public Object getSeqId() {
        return seqId;
    }

    public void setAccessTillDate(Object accessTillDate) {
        this.accessTillDate = accessTillDate;
    }

    public void setAccessTillDays(Object accessTillDays) {
        this.accessTillDays = accessTillDays;
    }

    public void setActive(Boolean active) {
        this.active = active;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCourseCodeForBulkImport(String courseCodeForBulkImport) {
        this.courseCodeForBulkImport = courseCodeForBulkImport;
    }

    public void setCourseTeamLibrary(Boolean courseTeamLibrary) {
        this.courseTeamLibrary = courseTeamLibrary;
    }

    public void setCreatedBy(Object createdBy) {
        this.createdBy = createdBy;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEcommerceLongDescription(String ecommerceLongDescription) {
        this.ecommerceLongDescription = ecommerceLongDescription;
    }

    public void setEcommerceShortDescription(String ecommerceShortDescription) {
        this.ecommerceShortDescription = ecommerceShortDescription;
    }

    public void setForSale(Boolean forSale) {
        this.forSale = forSale;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOriginalId(Integer originalId) {
        this.originalId = originalId;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setSeqId(Object seqId) {
        this.seqId = seqId;
    }
}
