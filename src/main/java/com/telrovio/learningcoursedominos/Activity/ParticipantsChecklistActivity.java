package com.telrovio.learningcoursedominos.Activity;

/**
 * The learner's checklist of an open submodule other than the declaration (started by CPDetailActivity with the
 * same extras, reading the same static CPDetailActivity.learningItems). It works as the declaration list does:
 * the items with their marks and the "n/N" count, and Submit when ModuleLoadCallback allows it.
 */
public class ParticipantsChecklistActivity extends ParticipantRadioListActivity {
}
