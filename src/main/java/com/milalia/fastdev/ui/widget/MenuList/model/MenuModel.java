/*
 * Serializable menu entry with an optional icon resource id, a title and a key; Lombok generates
 * accessors and constructors.
 */
package com.milalia.fastdev.ui.widget.MenuList.model;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class MenuModel implements Serializable {
    private Integer icon;
    private String title;
    private String key;
}
