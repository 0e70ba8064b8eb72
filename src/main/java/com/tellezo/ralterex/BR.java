/*
 * Holds data-binding BR id constants, here only _all with value 0.
 */
package com.tellezo.ralterex;

public class BR {
    public static final int _all = 0;
}
