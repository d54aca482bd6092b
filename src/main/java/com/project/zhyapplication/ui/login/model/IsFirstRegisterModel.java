/*
 * Carries the server's yes-or-no answer on whether a phone number is registering for the first
 * time.
 */
package com.project.zhyapplication.ui.login.model;

public class IsFirstRegisterModel {

    /**
     * isFirstRegister : true
     */

    private boolean isFirstRegister;

    public boolean getIsFirstRegister() {
        return isFirstRegister;
    }

}
