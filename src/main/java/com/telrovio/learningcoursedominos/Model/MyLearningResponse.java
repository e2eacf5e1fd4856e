/*
 * Declares no fields or methods, so instances carry no data.
 */
package com.telrovio.learningcoursedominos.Model;

public class MyLearningResponse {
}
