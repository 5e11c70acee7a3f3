package com.pelrofen.pdf;

/**
 * Runs the client's report() as a Runnable and prints any exception, so that exception does not
 * escape the thread.
 */
public class ReportRunnable implements Runnable {

	public final IdCardAuthClient sdk;
	
	public ReportRunnable(IdCardAuthClient sdk) {
		super();
		this.sdk = sdk;
	}

	@Override
	public void run() {
		try {
			sdk.report();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
}
