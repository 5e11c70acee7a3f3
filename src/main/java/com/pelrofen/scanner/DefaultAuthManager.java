/*
 * Exposes one shared AppAuthManager subclass instance, created eagerly at class load.
 */
package com.pelrofen.scanner;

public class DefaultAuthManager extends AppAuthManager {

    public static DefaultAuthManager instance = new DefaultAuthManager();

}
