/*
 * Carries the search count returned by the wallet endpoints, read through getSortNum.
 */
package com.project.zhyapplication.ui.myWallet.model;

import java.io.Serializable;

public class MyWalletModel implements Serializable {

    private Integer sortNum;

    public Integer getSortNum() {
        return sortNum;
    }

}
