/*
 * Read-only holder for the user-info answer: id number, phone and name, where getName returns the
 * userName field.
 */
package com.project.zhyapplication.ui.login.model;

public class UserInfoModel {

    /**
     * idNumber : 0
     * phone : 12345678901
     * userName : string
     */

    private String idNumber;
    private String phone;
    private String userName;

    public String getIdNumber() {
        return idNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getName() {
        return userName;
    }
}
