/*
 * Empty class with no fields or methods.
 */
package com.miverix.lulu.data.model;

public class Beans {
}
