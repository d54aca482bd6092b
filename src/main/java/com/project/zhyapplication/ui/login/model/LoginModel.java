/*
 * Holds the token from a login answer; it is Serializable so it can be put in an Intent or Bundle.
 */
package com.project.zhyapplication.ui.login.model;

import java.io.Serializable;

public class LoginModel implements Serializable {

    private String token;

    public String getToken() {
        return token;
    }

}
