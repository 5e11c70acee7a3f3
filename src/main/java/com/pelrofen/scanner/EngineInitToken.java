/*
 * Runnable whose run does nothing; ScannerManager's constructor accepts one.
 */
package com.pelrofen.scanner;

public class EngineInitToken implements Runnable {
	@Override
	public void run() {
	}

};
