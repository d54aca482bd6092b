/*
 * Serializable record of one practice session: its id, exam time text and score.
 */
package com.project.zhyapplication.ui.errorType.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 一次练习的记录: 考试时间与得分; id 用来查这次的错题
 */
@Data
public class RecordModel implements Serializable {

    private Integer id;
    private String examTime;
    private Integer score;
}
