package com.milalia.utils;

public final class R {
    private R(){
    }
    public static final class dimen{
        private dimen(){
        }
        public static final int DP25=2131099648;
    }
}
