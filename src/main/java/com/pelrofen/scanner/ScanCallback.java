/*
 * Marker interface with no methods in the scanner package.
 */
package com.pelrofen.scanner;

public interface ScanCallback{
}
