/*
 * Item for the filter popup: Lombok @Data generates accessors for code and name.
 */
package com.milalia.FilterSpinner.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class FilterSpinnerItemModel implements Serializable {

    private String code;
    private String name;
}
