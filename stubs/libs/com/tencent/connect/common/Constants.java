/*
 * Stand-in for the QQ sign-in and share SDK (com.tencent.connect): the request code of a sign-in.
 */
package com.tencent.connect.common;

public class Constants {
    /** The value WinningRecordActivity hard-codes. */
    public static final int REQUEST_LOGIN = 11101;
}
