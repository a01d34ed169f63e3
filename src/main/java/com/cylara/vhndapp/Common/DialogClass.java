/*
 * A single static int, checksize, shared by the whole process.
 */
package com.cylara.vhndapp.Common;

public class DialogClass {
    public static int checksize;
}
