package com.telrovio.learningcoursedominos.Model.TrainerDashboard;

import b.g.c.z.b_2;

public class TrainingNameResponse {

    @b_2("category_id")
    private Integer categoryId;

    @b_2("id")
    private Integer id;

    @b_2("sub_category_id")
    private Integer subCategoryId;

    @b_2("training_name")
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
