package com.project.zhyapplication.ui.practice.model;

import java.io.Serializable;

import lombok.Data;

/**
 * 一道题. type: 0 单选, 1 多选, 2 判断.
 * answer: 单选 "A", 多选 "A,C", 判断 "true"/"false"; 没有的选项 (c/d) 为 null.
 */
@Data
public class PracticeModel implements Serializable {

    private Long id;
    private Integer type;
    private String typeName;
    private String description;
    private String a;
    private String b;
    private String c;
    private String d;
    private String answer;
}
