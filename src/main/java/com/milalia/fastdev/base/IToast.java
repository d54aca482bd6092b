/*
 * Declares toast initialization and success, normal and error toasts that show the given text.
 */
package com.milalia.fastdev.base;

public interface IToast {
    public void initToast();

    public void showToastSuccess(String text);

    public void showToastNormal(String text);

    public void showToastError(String text);
}
