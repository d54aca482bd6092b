package com.huawei.hms.scankit.p;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * MaskPenalty's four rules on small module matrices (1 dark, 0 light), the expected scores
 * worked out by hand from the QR mask-penalty rules: N1 = 3 (+1 per module over five in a run),
 * N2 = 3 per 2x2 block, N3 = 40 per finder-like 1:1:3:1:1 with four light modules on a side (outside
 * the symbol counts as light), N4 = 10 per whole 5% that the dark share is off one half.
 */
public class MaskPenaltyTest {

    private static sc m(String... rows) {
        byte[][] array = new byte[rows.length][];
        for (int y = 0; y < rows.length; y++) {
            array[y] = new byte[rows[y].length()];
            for (int x = 0; x < rows[y].length(); x++) {
                array[y][x] = (byte) (rows[y].charAt(x) - '0');
            }
        }
        return new sc(array);
    }

    /** The one row as one column. */
    private static sc column(String row) {
        return m(row.split(""));
    }

    @Test
    public void rule1ScoresRunsOfFiveOrMoreInRowsAndColumns() {
        // runs: 6 light (3+1), 5 dark (3), 1 light, 4 dark (0)
        assertEquals(7, MaskPenalty.rule1Penalty(m("0000001111101111")));
        assertEquals(7, MaskPenalty.rule1Penalty(column("0000001111101111")));
        // a run does not carry over from one row's end into the next row
        assertEquals(0, MaskPenalty.rule1Penalty(m("010111", "111010")));
        // five rows and five columns of five
        assertEquals(30, MaskPenalty.rule1Penalty(m("11111", "11111", "11111", "11111", "11111")));
    }

    @Test
    public void rule2ScoresEachTwoByTwoBlockOfOneColour() {
        assertEquals(12, MaskPenalty.rule2Penalty(m("000", "000", "000")));
        assertEquals(3, MaskPenalty.rule2Penalty(m("110", "110")));
        assertEquals(0, MaskPenalty.rule2Penalty(m("1010", "0101", "1010")));
    }

    @Test
    public void rule3ScoresFinderLikePatternsWithFourLightModulesOnASide() {
        // at the left edge: outside counts as light
        assertEquals(40, MaskPenalty.rule3Penalty(m("10111010000")));
        assertEquals(40, MaskPenalty.rule3Penalty(column("10111010000")));
        // a dark module within four on both sides
        assertEquals(0, MaskPenalty.rule3Penalty(m("100110111010010")));
        assertEquals(0, MaskPenalty.rule3Penalty(column("100110111010010")));
        // four light modules on the right
        assertEquals(40, MaskPenalty.rule3Penalty(m("100110111010000")));
        assertEquals(40, MaskPenalty.rule3Penalty(column("100110111010000")));
        // one in the first row and one in the first column
        assertEquals(80, MaskPenalty.rule3Penalty(m("1011101", "0000000", "1000000", "1000000", "1000000", "0000000", "1000000")));
    }

    @Test
    public void rule4ScoresWholeFivePercentStepsAwayFromHalfDark() {
        assertEquals(0, MaskPenalty.rule4Penalty(m("11111", "11111", "00000", "00000")));
        assertEquals(10, MaskPenalty.rule4Penalty(m("11111", "11111", "10000", "00000")));
        assertEquals(10, MaskPenalty.rule4Penalty(m("11111", "11110", "00000", "00000")));
        assertEquals(40, MaskPenalty.rule4Penalty(m("11111", "11111", "11110", "00000")));
        assertEquals(100, MaskPenalty.rule4Penalty(m("11", "11")));
    }
}
