/*
 * Starts a write by giving a new bitmap file helper this task's context, config and callback,
 * starting it, keeping it as the delegate, then calling the parent start.
 */
package app.worker;

import capture.CaptureTarget;

import bitmap.BitmapFileUtils;

import writer.FileWriterHelper;

public class StartTask extends FileWriterHelper<CaptureTarget> {
    @Override
    public void start() {
        BitmapFileUtils helper = new BitmapFileUtils();
        helper.setContext(context);
        helper.setConfig(getConfig());
        helper.setCallback(callback);
        helper.start();
        delegate = helper;
        super.start();
    }
}
