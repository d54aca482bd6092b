// Stand-in for Huawei Scan Kit (com.huawei.hms.scankit.p.sc): only the members this project calls.
package com.huawei.hms.scankit.p;

/** A module matrix: rows of bytes, 1 dark and 0 light. */
public final class sc {

    private final byte[][] rows;

    public sc(byte[][] rows) {
        this.rows = rows;
    }

    /** The module rows, indexed [y][x]. */
    public byte[][] a() {
        return rows;
    }

    /** Height: the number of rows. */
    public int b() {
        return rows.length;
    }

    /** Width: the length of the first row, 0 for an empty matrix. */
    public int c() {
        return rows.length == 0 ? 0 : rows[0].length;
    }
}
