/*
 * Holds a practice submission's category, error-set text and integer score as private fields.
 */
package com.project.zhyapplication.ui.practice.model;

public class SubmitModel {

    /**
     * SubmitModel.category : string
     * SubmitModel.errorSet : string
     * SubmitModel.score : 0
     */

    private String category;
    private String errorSet;
    private Integer score;
}
