/*
 * Declares an empty class with no fields or methods.
 */
package com.qs.utils;

public class MyGroup {
}
