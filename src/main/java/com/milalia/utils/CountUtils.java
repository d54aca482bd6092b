/*
 * Formats doubles for display, and adds or subtracts them through BigDecimal values built from
 * each double's decimal text, which avoids binary rounding such as 0.1 + 0.2 giving
 * 0.30000000000000004.
 */
package com.milalia.utils;

import java.math.BigDecimal;

public class CountUtils {

    public static String FormatNumber(double d)
    {
        int e=(int)d;
        if(d==0){
            return "0";
        }
        // A whole value drops its fraction: 3.0 % 3 == 0 gives "3", while 2.5 gives "2.5". For
        // values between -1 and 1, e is 0 and d % 0 is NaN, so they print as plain double text.
        if(d%e==0){
            return e+"";
        }else{
            return d+"";
        }
    }

    /**
     * double 相加
     */
    public static double DoubleAdd(double d1,double d2){
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.add(b2).doubleValue();
    }
    /**
     * double 相减
     */
    public static double DoubleSubtract(double d1,double d2){
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.subtract(b2).doubleValue();
    }
}
