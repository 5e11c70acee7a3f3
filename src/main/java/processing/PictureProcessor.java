package processing;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.pelrofen.pdf.sdk.utils.LogUtils;
import com.pelrofen.scanner.ScannerSDK;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import preview.AutoCropPreviewActivity;

/**
 * Turns the picture the auto-crop screen took into the image it hands to its result listener.
 * When the screen asks for a crop, the scanner engine is set up with the screen's app key on a
 * worker thread, the picture's border is found, cut out and straightened, and the result is saved
 * and read back; otherwise the picture goes on as taken. A progress bar shows in the screen's top
 * area meanwhile. Either way the screen closes afterwards, as it does when its own engine set-up
 * fails.
 */
public class PictureProcessor {
	private static final String LOG_TAG = "PictureProcessor";
	/** The error code for a picture the engine could not decode or save. */
	private static final int ERROR_NO_IMAGE = -2;
	/** Camera shots are stored sideways; the crop is turned upright. */
	private static final int ROTATION = 90;
	private static final int SAVE_QUALITY = 100;

	private final AutoCropPreviewActivity activity;
	private final RelativeLayout topLayout;

	public PictureProcessor(AutoCropPreviewActivity activity, RelativeLayout topLayout) {
		this.activity = activity;
		this.topLayout = topLayout;
	}

	@SuppressLint("StaticFieldLeak")
	public void startSdkInit(final byte[] data, final Context context) {
		final String appkey = activity.getIntent().getStringExtra(AutoCropPreviewActivity.KEY_INIT_APPKEY);
		final boolean crop = activity.needCropImage;
		final ProgressBar progress = new ProgressBar(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
		topLayout.addView(progress, params);

		new AsyncTask<Void, Void, Integer>() {
			byte[] image = data;

			@Override
			public Integer doInBackground(Void... params) {
				if (!crop) {
					return 0;
				}
				ScannerSDK sdk = new ScannerSDK();
				int result = sdk.initSDK(context, appkey);
				if (result != 0) {
					return result;
				}
				int threadContext = sdk.initThreadContext();
				int imageSource = sdk.decodeImageSData(data);
				if (imageSource == 0) {
					sdk.destroyContext(threadContext);
					return ERROR_NO_IMAGE;
				}
				int[] bound = sdk.detectBorder(threadContext, imageSource);
				if (bound != null) {
					sdk.trimImage(threadContext, imageSource, bound, 0);
				}
				sdk.rotateAndScaleImageS(threadContext, imageSource, ROTATION);
				File file = new File(context.getFilesDir(), System.currentTimeMillis() + "autoCrop.jpg");
				sdk.saveImage(imageSource, file.getPath(), SAVE_QUALITY);
				sdk.releaseImage(imageSource);
				sdk.destroyContext(threadContext);
				try {
					image = Files.readAllBytes(file.toPath());
				} catch (IOException e) {
					LogUtils.log(LOG_TAG, "no crop saved: " + e);
					return ERROR_NO_IMAGE;
				} finally {
					file.delete();
				}
				return 0;
			}

			@Override
			public void onPostExecute(Integer result) {
				topLayout.removeView(progress);
				LogUtils.log(LOG_TAG, "result=" + result);
				if (result == 0) {
					AutoCropPreviewActivity.recogResultListener.resultSuccessCallback(image);
				} else {
					AutoCropPreviewActivity.recogResultListener.resultErrorCallBack(result);
				}
				activity.finish();
			}
		}.execute();
	}
}
