package com.milalia.CascadePicker.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import lombok.Data;

/**
 * 级联选择的一项: name 显示, code 回传; children 为空即最后一级
 */
@Data
public class CascadeItemModel implements Serializable {

    private String name;
    private String code;
    private List<CascadeItemModel> children = new ArrayList<>();
}
