/*
 * Holds the JPush message permission name as a compile-time string constant.
 */
package com.jalralio.bswk;

public final class Manifest {
    public static final class permission {
        public static final java.lang.String JPUSH_MESSAGE="com.jalralio.bswk.permission.JPUSH_MESSAGE";
    }
}
