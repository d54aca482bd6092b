/*
 * Receives the list of file paths chosen in an image selection.
 */
package com.milalia.fastdev.base;

import java.util.List;

public interface ImageSelectCallback {
    public void getSelectImagePath(List<String> pathList);
}
