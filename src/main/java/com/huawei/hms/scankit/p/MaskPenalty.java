/*
 * Scores a grid of 0/1 byte cells with four penalty rules, and decides for a cell whether one of
 * eight mask patterns applies to it. The first rule scores runs through countRunPenalty, once with
 * rows as the outer loop and once with columns. The third rule checks the light margin beside a
 * match with isLightRange or isLightColumnRange, which clip their range to the grid. Every method
 * is static and reads only its arguments, so calls need no order.
 */
package com.huawei.hms.scankit.p;

final class MaskPenalty {

    static int rule1Penalty(sc matrix) {
        // A run is scored once in the row pass and once, if it also forms a column run, in the
        // column pass.
        return countRunPenalty(matrix, true) + countRunPenalty(matrix, false);
    }

    // Penalty for every 2x2 block of same-coloured modules
    static int rule2Penalty(sc matrix) {
        byte[][] array = matrix.a();
        int width = matrix.c();
        int height = matrix.b();
        int penalty = 0;
        // Both loops stop one short so the y+1 and x+1 neighbours stay inside the grid.
        // Overlapping blocks each count, so a uniform 3x3 area holds four blocks and scores 12.
        for (int y = 0; y < height - 1; ++y) {
            byte[] row = array[y];
            for (int x = 0; x < width - 1; ++x) {
                byte value = row[x];
                if ((value == row[x + 1]) && (value == array[y + 1][x]) && (value == array[y + 1][x + 1])) {
                    ++penalty;
                }
            }
        }
        return penalty * 3;
    }

    // Penalty for 1:1:3:1:1 finder-like patterns with a light run of four on either side
    static int rule3Penalty(sc matrix) {
        byte[][] array = matrix.a();
        int width = matrix.c();
        int height = matrix.b();
        int penalty = 0;
        for (int y = 0; y < height; ++y) {
            for (int x = 0; x < width; ++x) {
                byte[] row = array[y];
                // The margin before the match is cells x-4 to x-1, clipped at 0. At x=0 that range
                // is empty and counts as light, so a match touching the left edge always scores.
                if ((x + 6 < width) && (row[x] == 1) && (row[x + 1] == 0) && (row[x + 2] == 1) && (row[x + 3] == 1) && (row[x + 4] == 1) && (row[x + 5] == 0) && (row[x + 6] == 1) && (MaskPenalty.isLightRange(row, x - 4, x) || MaskPenalty.isLightRange(row, x + 7, x + 11))) {
                    ++penalty;
                }
                if ((y + 6 < height) && (array[y][x] == 1) && (array[y + 1][x] == 0) && (array[y + 2][x] == 1) && (array[y + 3][x] == 1) && (array[y + 4][x] == 1) && (array[y + 5][x] == 0) && (array[y + 6][x] == 1) && (MaskPenalty.isLightColumnRange(array, x, y - 4, y) || MaskPenalty.isLightColumnRange(array, x, y + 7, y + 11))) {
                    ++penalty;
                }
            }
        }
        // Each horizontal or vertical match weighs 40.
        return penalty * 40;
    }

    // Penalty for how far the share of dark modules is from one half
    static int rule4Penalty(sc matrix) {
        byte[][] array = matrix.a();
        int width = matrix.c();
        int height = matrix.b();
        int darkCount = 0;
        for (int y = 0; y < height; ++y) {
            byte[] row = array[y];
            for (int x = 0; x < width; ++x) {
                if ((row[x] == 1)) {
                    ++darkCount;
                }
            }
        }
        int total = matrix.b() * matrix.c();
        // The division is integer division, so the result moves in steps of 10 for each whole 5%
        // away from half. For 441 cells with 250 dark: |500-441|=59, 590/441=1, result 10. With
        // zero cells the division by total throws ArithmeticException.
        return Math.abs(darkCount * 2 - total) * 10 / total * 10;
    }

    /**
     * Checks the half-open range [start, end) after clipping it to the array, and returns true
     * when no cell in it equals 1, including when the clipped range is empty.
     */
    private static boolean isLightRange(byte[] array, int start, int end) {
        int index = Math.max(start, 0);
        int limit = Math.min(end, array.length);
        for (; index < limit; index++) {
            if (array[index] == 1) {
                return false;
            }
        }
        return true;
    }

    private static boolean isLightColumnRange(byte[][] array, int column, int start, int end) {
        int index = Math.max(start, 0);
        int limit = Math.min(end, array.length);
        for (; index < limit; index++) {
            // A column index at or past the first row's length is treated as light rather than
            // read.
            if (index < array.length && column < array[0].length && array[index][column] == 1) {
                return false;
            }
        }
        return true;
    }


    /**
     * Returns true where the pattern's formula gives 0. For pattern 2, x=3 gives 0 (true) and x=4
     * gives 1 (false). For pattern 5, x=2, y=3 gives product 6, and 0+0 is 0 (true). Patterns
     * outside 0 to 7 throw.
     */
    static boolean shouldMask(int maskPattern, int x, int y) {
        int result;
        switch (maskPattern) {
            case 0:
                result = (y + x) & 1;
                break;
            case 1:
                result = y & 1;
                break;
            case 2:
                result = x % 3;
                break;
            case 3:
                result = (y + x) % 3;
                break;
            case 4:
                result = (y / 2 + x / 3) & 1;
                break;
            case 5: {
                int product = y * x;
                result = (product & 1) + product % 3;
                break;
            }
            case 6: {
                int product = y * x;
                result = ((product & 1) + product % 3) & 1;
                break;
            }
            case 7:
                result = (y * x % 3 + ((y + x) & 1)) & 1;
                break;
            default:
                throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        }

        return result == 0;
    }

    // Penalty for runs of five or more same-coloured modules in rows or columns
    private static int countRunPenalty(sc matrix, boolean isHorizontal) {
        int outerLimit;
        if ((isHorizontal)) outerLimit = matrix.b();
        else outerLimit = matrix.c();
        int innerLimit;
        if ((isHorizontal)) innerLimit = matrix.c();
        else innerLimit = matrix.b();

        byte[][] array = matrix.a();
        int penalty = 0;
        for (int outer = 0; outer < outerLimit; ++outer) {
            int runLength = 0;
            // Starting at -1 makes the first cell open a new run, unless that cell itself holds
            // -1.
            byte previous = -1;
            for (int inner = 0; inner < innerLimit; ++inner) {
                byte value;
                if ((isHorizontal)) value = array[outer][inner];
                else value = array[inner][outer];

                if ((value == previous)) ++runLength;
                else {
                    // A closed run of five scores 3 and each extra cell adds one, so a run of
                    // seven scores 5.
                    if (runLength >= 5) penalty += runLength - 5 + 3;
                    previous = value;
                    runLength = 1;
                }
            }

            // A run reaching the end of the line is never closed inside the loop, so it is scored
            // here.
            if (runLength < 5) continue;
            else penalty += runLength - 5 + 3;
        }

        return penalty;
    }
}
