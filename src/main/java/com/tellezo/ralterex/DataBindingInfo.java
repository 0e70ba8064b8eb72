/*
 * Declares no fields or methods; it carries nothing but its type.
 */
package com.tellezo.ralterex;

public class DataBindingInfo {
}
