/*
 * Keeps one eagerly created, shared EngineAuthorizer in a static field.
 */
package com.pelrofen.pdf;

public class ScanSdkHolder extends EngineAuthorizer{
    public static ScanSdkHolder instance = new ScanSdkHolder();
}
