/*
 * Holds one custom permission name as a string constant.
 */
package com.example.ydlm.ydbirdy;

public final class Manifest {
    public static final class permission {
        public static final String MIPUSH_RECEIVE = "com.tm.ydlm.edlogistics.permission.MIPUSH_RECEIVE";
    }
}
