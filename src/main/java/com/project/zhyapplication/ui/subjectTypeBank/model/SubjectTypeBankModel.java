/*
 * Holds one dictionary entry (id, display label and value) with read-only getters that drop the
 * dict prefix of the field names.
 */
package com.project.zhyapplication.ui.subjectTypeBank.model;

import java.io.Serializable;

public class SubjectTypeBankModel implements Serializable {

    private Long dictId;

    private String dictLabel;

    private String dictValue;

    public Long getId() {
        return dictId;
    }

    public String getLabel() {
        return dictLabel;
    }

    public String getValue() {
        return dictValue;
    }

}
