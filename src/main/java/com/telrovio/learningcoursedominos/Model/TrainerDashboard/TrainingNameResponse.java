/*
 * Maps one training-name entry through Gson, pairing an id and the training_name text with the
 * category_id and sub_category_id numbers.
 */
package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import com.google.gson.annotations.SerializedName;

public class TrainingNameResponse {

    /**
     * All three ids are boxed Integers, so a missing key leaves them null. Compare them with
     * equals and not ==, because == on two Integer objects above 127, such as 200, compares
     * references and can be false.
     */
    @SerializedName("category_id")
    private Integer categoryId;

    @SerializedName("id")
    private Integer id;

    @SerializedName("sub_category_id")
    private Integer subCategoryId;

    @SerializedName("training_name")
    private String trainingName;

    public Integer getCategoryId() {
        return categoryId;
    }

    public Integer getId() {
        return id;
    }

    public Integer getSubCategoryId() {
        return subCategoryId;
    }

    public String getTrainingName() {
        return trainingName;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setSubCategoryId(Integer subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public void setTrainingName(String trainingName) {
        this.trainingName = trainingName;
    }
}
