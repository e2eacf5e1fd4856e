package com.learning.common.adapter;

import com.telrovio.learningcoursedominos.Model.CPIntgration.LearningItem;

import java.util.List;

/** What ModulesAdapter reports when a submodule of a progression's module is tapped. */
public interface ModuleListener {

    interface OnModuleClickListener {
        void onModuleClick(String title, String percentage, String moduleName, String moduleId, String status,
                           String submoduleName, List<LearningItem> items, String submissionDoneBy);
    }
}
