// Stand-in for Orient-Ui (com.orient.me.data.ITimeItem): only the members this project calls.
package com.orient.me.data;

/** An entry of a time line. */
public interface ITimeItem {

    /** The drawable resource shown for the entry, 0 for none. */
    int getResource();
}
