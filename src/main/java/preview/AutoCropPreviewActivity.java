/*
 * Runs a full-screen camera preview that sends YUV preview frames to a scanner SDK, draws the
 * detected document outline over the preview, and takes a picture once detection stays stable.
 * onCreate reads styling and behaviour options from the launch intent, then starts SDK
 * initialisation in the background. When that succeeds, a per-thread SDK context and a "detect"
 * handler thread are created and detectReady is set. From then on, onPreview copies each frame
 * into mData and posts run() to the handler while mProcessing is false. run() updates detectState
 * through FrameManager, requests a redraw, and may start autofocus followed by takePicture, whose
 * result goes to PictureProcessor.
 */
package preview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelrofen.imageprocessdemo.R;
import com.pelrofen.libcamera.CameraStatusCallback;
import com.pelrofen.libcamera.FrameManager;
import com.pelrofen.libcamera.LegacyCameraView;
import com.pelrofen.libcamera.OnRecogCardResultListener;
import com.pelrofen.libcamera.SensorManagerHelper;
import com.pelrofen.scanner.ScannerSDK;
import com.pelrofen.pdf.sdk.utils.LogUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import processing.PictureProcessor;

@SuppressLint("InflateParams")
public class AutoCropPreviewActivity extends Activity implements Runnable,
		CameraStatusCallback {
	public static final String LOG_TAG = "AutoCropPreviewActivity";

	public static String getLogTag() {
		return LOG_TAG;
	}

	public RelativeLayout rootLayout;

	public LegacyCameraView mCameraView;
	/**
	 * Time at which detectState first became 1 in the current run of stable frames; 0 means no run
	 * is active. It is reset whenever a frame has another state or no border is found.
	 */
	public long mStableStartTime = 0;
	public ScannerSDK sdk = null;
	public boolean mResumed = false;
	public FrameManager frameManager;
	/**
	 * Shared between the camera callback thread and the detect thread: while it is true, onPreview
	 * drops incoming frames, so only one frame is analysed at a time.
	 */
	public boolean mProcessing = false;
	public boolean mShake = false;
	/**
	 * Reused frame buffer of w*h*3/2 bytes (a full-size luma plane plus half-size chroma data),
	 * for example 1920x1080 gives 3,110,400 bytes. Pause and destroy null it so the next onPreview
	 * allocates it again.
	 */
	public byte[] mData;

	public int mPreviewW;

	public int mPreviewH;
	public Path mPath = new Path();
	public Handler mHandler;

	/**
	 * Set by the shake listener; run() forces state -4 for any frame analysed within
	 * shakeFlagValue ms of this time.
	 */
	public long mLastShakeTime = 0;
	/**
	 * Handle returned by the SDK's initThreadContext, passed to every detectBorderYuv call.
	 */
	public int mContext;

	public static ScannerSDK getScannerSdk(AutoCropPreviewActivity activity) {
		return activity.sdk;
	}

	public static int setThreadContext(AutoCropPreviewActivity activity, int context) {
		activity.mContext = context;
		return context;
	}

	public SensorManagerHelper sensorHelper;
	public boolean enableDetect = true;

	public static final String KEY_TITLE_UNNORMAL_COLOR = "EXTRA_TITLE_UNNORMAL_COLOR";
	public static final String KEY_TITLE_UNNORMAL_RECT_COLOR = "EXTRA_TITLE_UNNORMAL_RECT_COLOR";

	public final static String KEY_PREVIEW_RECT_NORMAL_COLOR = "EXTRA_PREVIEW_RECT_NORMAL_COLOR";
	public final static String KEY_PREVIEW_RECT_UNNORMAL_COLOR = "EXTRA_PREVIEW_RECT_UNNORMAL_COLOR";
	public final static String KEY_SCREEN_PREVIEW_BACK_COLOR = "EXTRA_SCREEN_PREVIEW_BACK_COLOR";
	public final static String KEY_NEED_CROP_IMAGE = "EXTRA_BOOL_NEED_CROPIMAGE";
	public final static String KEY_TITLE_TEXT_SIZE = "EXTRA_TITLE_TEXT_SIZE";
	public final static String KEY_PREVIEW_RECT_STROKE_SIZE = "EXTRA_PREVIEW_RECT_STROKSIZE";
	public final static String KEY_INIT_APPKEY = "EXTRA_INIT_APPKEY";
	public final static String KEY_INIT_BOOL_OPEN_SHAKE = "EXTRA_INIT_BOOL_OPEN_SHAKE";
	public final static String KEY_INIT_SHAKE_FLAG_VALUE = "EXTRA_INIT_SHAKE_FLAG_VALUE";

	public final static String KEY_NEED_PRECISE = "EXTRA_BOOL_NEED_PRECISE";

	/**
	 * ARGB defaults; onCreate replaces each with the matching intent extra when present.
	 */
	public int titleUnnormalColor = 0xFFFF0000;
	public int titleUnnormalRectColor = 0x66FFFFFF;
	public int previewRectNormalColor = 0xFFFFFFFF;
	public int previewRectUnnormalColor = 0xFFFF0000;
	public int previewBackColor = 0x22000000;
	public boolean needCropImage = true;
	public boolean needPrecise = true;
	/**
	 * Given in dp-like units; setupWindow multiplies it by display density, for example 18 at
	 * density 3.0 becomes 54 px, truncated to int.
	 */
	public int titleTextSize = 18;
	public int previewRectStrokeSize = 2;
	/**
	 * Width in milliseconds of the window after a shake during which detection reports -4.
	 */
	public int shakeFlagValue = 500;
	public boolean openShake = false;

	@Override
	public void onCreate(Bundle icicle) {
		LogUtils.log(LOG_TAG, "onCreate:");

		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(icicle);

		rootLayout = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.activity_capture, null);
		setContentView(rootLayout);
		mCameraView = (LegacyCameraView) findViewById(R.id.cameraView);
		mCameraView.boolOneshotPreviewCallback = false;

		String appkey = getIntent().getStringExtra(KEY_INIT_APPKEY);
		titleUnnormalColor = getIntent().getIntExtra(
				KEY_TITLE_UNNORMAL_COLOR, titleUnnormalColor);
		titleUnnormalRectColor = getIntent().getIntExtra(
				KEY_TITLE_UNNORMAL_RECT_COLOR, titleUnnormalRectColor);
		previewRectNormalColor = getIntent().getIntExtra(
				KEY_PREVIEW_RECT_NORMAL_COLOR, previewRectNormalColor);
		previewRectUnnormalColor = getIntent().getIntExtra(
				KEY_PREVIEW_RECT_UNNORMAL_COLOR, previewRectUnnormalColor);
		previewBackColor = getIntent().getIntExtra(
				KEY_SCREEN_PREVIEW_BACK_COLOR, previewBackColor);
		needCropImage = getIntent().getBooleanExtra(KEY_NEED_CROP_IMAGE,
				needCropImage);
		needPrecise = getIntent().getBooleanExtra(KEY_NEED_PRECISE,
				needPrecise);
		titleTextSize = getIntent().getIntExtra(KEY_TITLE_TEXT_SIZE,
				titleTextSize);
		previewRectStrokeSize = getIntent().getIntExtra(
				KEY_PREVIEW_RECT_STROKE_SIZE, previewRectStrokeSize);
		// Unlike the other extras, this one falls back to false rather than to the field's current
		// value.
		openShake = getIntent().getBooleanExtra(KEY_INIT_BOOL_OPEN_SHAKE, false);
		shakeFlagValue = getIntent().getIntExtra(KEY_INIT_SHAKE_FLAG_VALUE, shakeFlagValue);
		// Must run after the extras are read, because it scales the text and stroke sizes read
		// above and only registers the shake listener when openShake is set.
		setupWindow();
		sdk = new ScannerSDK();
		LogUtils.log(LOG_TAG, "sdkVersion: " + sdk.getSDKVersion());
		startSdkInit(appkey);
	}

	@Override
	public Size getPictureSize() {
		return new Size(1920, 1080);
	}

	@Override
	public Size getPreviewSize() {
		return null;
	}

	@SuppressLint("StaticFieldLeak")
	public void startSdkInit(final String appkey) {
		new AsyncTask<Void, Void, Integer>() {
			@Override
			public Integer doInBackground(Void... params) {
				// Runs on a background thread; a result of 0 is treated as success in
				// onPostExecute.
				return sdk.initSDK(AutoCropPreviewActivity.this, appkey);
			}

			@Override
			public void onPostExecute(Integer result) {

				// On any non-zero code, the static listener receives the code and the activity
				// closes without creating the detect thread.
				if (result != 0) {
					LogUtils.log(getLogTag(), result + "_init");
					recogResultListener.resultErrorCallBack(result);
					finish();
					return;
				}
				// The context and handler are created before detectReady is set, so onPreview
				// never posts run() before mContext and mHandler exist.
				setThreadContext(AutoCropPreviewActivity.this,
						getScannerSdk(AutoCropPreviewActivity.this).initThreadContext());
				HandlerThread handlerThread = new HandlerThread("detect");
				handlerThread.start();
				// run() is posted to this looper, which keeps border detection off the UI thread.
				mHandler = new Handler(handlerThread.getLooper());

				detectReady = true;
			}
		}.execute();
	}

	/**
	 * Maps a detection or match code to a message: -1, -3 and -4 come from string resources, -5 to
	 * -10 are inline strings. Any other code, including 0, 1 and -2, gives null, and callers then
	 * draw or set no text.
	 */
	public String getErrorMessage(int result) {
		if (result == -1) {
			return getString(R.string.msg_too_small);
		} else if (result == -3) {
			return getString(R.string.msg_less_corner);
		} else if (result == -4) {
			return getString(R.string.msg_less_shake);
		}else if (result == -5) {
			return "\u8bc1\u4ef6\u5b58\u5728\u5149\u6591";
		}else if (result == -6) {
			return "\u8bc1\u4ef6\u975e\u539f\u4ef6";
		}else if (result == -7) {
			return "\u8bc1\u4ef6ps";
		}else if (result == -8) {
			return "\u8bc1\u4ef6\u6a21\u7cca";
		}else if (result == -9) {
			return "\u8bc1\u4ef6\u4e0d\u5b8c\u6574";
		}else if (result == -10) {
			return "\u8bf7\u4fdd\u6301\u4e0d\u52a8";
		}
		return null;
	}

	/**
	 * Copies the asset {@code assetName} to the file at {@code path}.
	 */
	public final void copyAssetToFile(String path, String assetName) {
		File file = new File(path);
		// The copy happens when the file is missing or already has a non-zero length; an existing
		// empty file is left as it is.
		if (!file.exists() || file.length() != 0) {
			InputStream in = null;
			FileOutputStream out = null;
			try {
				in = getResources().getAssets().open(assetName);
				out = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int read;
				while ((read = in.read(buffer)) != -1) {
					out.write(buffer, 0, read);
				}
				out.close();
				in.close();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				// The finally block closes the streams on the exception path as well.
				try {
					if (out != null) {
						out.close();
					}
					if (in != null) {
						in.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void run() {
		mProcessing = true;
		long startTime = System.currentTimeMillis();

		// Works on the mData copy rather than on the camera's buffer. The first eight returned
		// values are read below as four x,y corner pairs, so a non-empty result needs at least
		// eight elements.
		int[] out = sdk.detectBorderYuv(mContext, mData, 7,
				mPreviewW, mPreviewH);

		LogUtils.log(LOG_TAG,
				"arraycopy time"+ (System.currentTimeMillis() - startTime));

		LogUtils.log(LOG_TAG,  "" + Arrays.toString(out));

		if (out != null && out.length > 0) {
			int[] curFrame = new int[8];
			for (int i = 0; i < 8; i++) {
				curFrame[i] = out[i];
			}
			LogUtils.log("fox_first", "" + Arrays.toString(curFrame));
			if (isValidFrame(curFrame)) {
				int lastDetectState = detectState;
				// addFrame returns the new detection state; 1 is the stable state that starts the
				// capture timer below.
				detectState = frameManager.addFrame(curFrame, null, this);
				// Example: with shakeFlagValue 500, a shake at t=1000 and this frame at t=1400
				// gives 400 <= 500, so the state becomes -4 and the stable timer resets.
				if (openShake && System.currentTimeMillis() - mLastShakeTime <= shakeFlagValue) {
					detectState = -4;
				}
				// Runs when the previous state was 0, the state in which onRender draws nothing.
				if (lastDetectState == 0) {
					frameManager.makeSureAnim();
				}
				if (detectState == 1) {
					if (mStableStartTime == 0) {
						mStableStartTime = System.currentTimeMillis();
					}
				} else {
					mStableStartTime = 0;
				}

			}

		} else {
			mStableStartTime = 0;
		}
		// Triggers onRender so the overlay reflects the new detectState.
		mCameraView.requestRender();
		// Capture once the frame has stayed stable for 200 ms
		if (mStableStartTime != 0
				&& System.currentTimeMillis() - mStableStartTime >= 200) {

			// mProcessing stays true here, so no further frames are queued while focusing and
			// capturing.
			captureAfterFocus();

		} else {
			// Lets onPreview post the next frame.
			mProcessing = false;

		}

	}

	/**
	 * Rejects a quad if any coordinate is 0, or if corners 0 and 3 share an x at most 20 and
	 * corners 0 and 1 share a y at most 20. For example, [5,5,300,5,300,400,5,400] is rejected
	 * because 5==5<=20 on both axes.
	 */
	public boolean isValidFrame(int[] curFrame) {
		if (curFrame != null && curFrame.length > 0) {
			for (int curPoint : curFrame) {
				if (curPoint == 0)
					return false;
			}
		}

		if (curFrame[0] == curFrame[6] && curFrame[0] <= 20) {
			if (curFrame[1] == curFrame[3]
					&& curFrame[1] <= 20) {
				return false;
			}
		}

		return true;
	}

	public void setupWindow() {
		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow()
				.getDecorView()
				.setSystemUiVisibility(
						View.SYSTEM_UI_FLAG_FULLSCREEN
								| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
								| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

		window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		strokePaint.setStrokeWidth(previewRectStrokeSize);

		titleTextSize = (int) (titleTextSize * getResources()
				.getDisplayMetrics().density);
		previewRectStrokeSize = (int) (previewRectStrokeSize * getResources()
				.getDisplayMetrics().density);

		// The shake listener exists only when openShake was requested; onDestroy stops it if
		// present.
		if (openShake) {
			sensorHelper = new SensorManagerHelper(this);
			sensorHelper
					.setOnShakeListener(new SensorManagerHelper.OnShakeListener() {

						@Override
						public void onNoShake() {
							mShake = false;
						}

						@Override
						public void onShake() {
							mShake = true;
							System.out.println("shake");
							mLastShakeTime = System.currentTimeMillis();

						}
					});
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (mHandler != null) {
			// Quitting the looper ends the "detect" thread created after SDK init.
			mHandler.getLooper().quit();
		}
		if (sensorHelper != null) {
			sensorHelper.stop();
		}

		if (mData != null) {
			mData = null;
		}

	}

	@Override
	public void onConnect(Camera.Size previewSize, Camera.Size pictureSize) {

	}

	@Override
	public void onResume() {
		super.onResume();
		// The preview size may still be null right after start; onPreview later sets mPreviewW and
		// mPreviewH from the real frame size.
		mCameraView.start(this);
		Camera.Size previewSize = mCameraView.mPreviewSize;
		if (previewSize != null) {
			mPreviewW = previewSize.width;
			mPreviewH = previewSize.height;
		}
		// Sets titleTextView, which handleMatchResult writes to.
		addCameraOverlay();

		// Skipped on the first resume, because onCreate's async init has not yet created mHandler.
		// Later resumes restart the camera and, once mHandler exists, post message 100 after 100 ms.
		if (mResumed) {
			mCameraView.setResumeCamera(mCameraView);
			if (mHandler != null) {
				mHandler.sendEmptyMessageDelayed(100, 100);
			}
		}
		mResumed = true;

	}

	@Override
	public void onPause() {
		super.onPause();
		mCameraView.stop();

		// Dropping the buffer forces onPreview to reallocate it, which picks up a changed preview
		// size.
		if (mData != null) {
			mData = null;
		}
	}

	@Override
	public void onClose() {

	}

	@Override
	public void onError(int when) {
	}

	@Override
	public void onPicture(byte[] data) {
		// The captured JPEG/picture bytes are handed off together with the top layout that the
		// processor draws into.
		PictureProcessor processor = new PictureProcessor(
				AutoCropPreviewActivity.this, (RelativeLayout) findViewById(R.id.camera_top_rel));

		processor.startSdkInit(data, this);
	}

	public boolean detectReady = false;
	public int detectState = 0;

	@Override
	public void onPreview(byte[] data, int w, int h) {

		LogUtils.log(LOG_TAG, "onPreview:" + data.length);

		// Created once from the first frame's size; later frames with other sizes reuse it.
		if (frameManager == null) {
			frameManager = new FrameManager(w, h, mCameraView);
		}

		// Frames are skipped until SDK init finishes and while a previous frame is still being
		// analysed.
		if (!mProcessing && detectReady) {

			mPreviewW = w;
			mPreviewH = h;
			if (mData == null) {
				mData = new byte[w * h * 3 / 2];
			}
			System.arraycopy(data, 0, mData, 0, w * h * 3 / 2);

			if (mHandler != null) {
				mHandler.post(this);
			}
		}
	}

	public Paint strokePaint = new Paint();
	public static OnRecogCardResultListener recogResultListener;

	@Override
	public void onRender(Canvas canvas) {
		// Nothing is drawn before the first detection result arrives.
		if (detectState == 0) {
			return;
		}

		int count = canvas.save();

		float w = canvas.getWidth();
		float h = canvas.getHeight();
		LogUtils.log("fox", ",w:" + canvas.getWidth() + ",h:"
				+ canvas.getHeight() + ",pw:"
				+ mPreviewW + ",ph:" + mPreviewH);

		// Portrait canvas over a landscape preview. The quad is in preview pixels, so scaling maps
		// them to the screen: for example, a 1080x1920 canvas with a 1920x1080 preview gives
		// sx=1920/1920=1 and sy=1080/1080=1.
		if (w < h && mPreviewH < mPreviewW) {
			// Portrait canvas with a landscape preview: rotate into preview coordinates
			canvas.rotate(90, w / 2, w / 2);
			float sx = h / mPreviewW;
			float sy = w / mPreviewH;
			canvas.scale(sx, sy);
		} else {
			float sx = w / mPreviewW;
			float sy = h / mPreviewH;
			// Same-orientation case: scale preview coordinates to the canvas and turn them 180
			// degrees about its centre.
			canvas.rotate(180, w / 2, h / 2);
			canvas.scale(sx, sy);
		}

		mPath.reset();
		float[] coord = frameManager.getFrame();
		mPath.moveTo(coord[0], coord[1]);
		mPath.lineTo(coord[2], coord[3]);
		mPath.lineTo(coord[4], coord[5]);
		mPath.lineTo(coord[6], coord[7]);
		mPath.close();
		// The nested save/restore limits the clip to the dimming fill, so the outline below is
		// drawn unclipped.
		canvas.save();
		// DIFFERENCE dims everything outside the detected quad with previewBackColor.
		canvas.clipPath(mPath, Region.Op.DIFFERENCE);
		canvas.drawColor(previewBackColor);
		canvas.restore();

		// State 1 (stable) uses the normal colour; every other non-zero state uses the alert
		// colour.
		if (1 == detectState) {

			strokePaint.setColor(previewRectNormalColor);
		} else {
			strokePaint.setColor(previewRectUnnormalColor);
		}

		strokePaint.setAntiAlias(true);
		canvas.drawLine(coord[0], coord[1], coord[2], coord[3], strokePaint);
		canvas.drawLine(coord[2], coord[3], coord[4], coord[5], strokePaint);
		canvas.drawLine(coord[4], coord[5], coord[6], coord[7], strokePaint);
		canvas.drawLine(coord[6], coord[7], coord[0], coord[1], strokePaint);

		// Undoes the rotate and scale, so the message is laid out in screen pixels centred on the
		// canvas.
		canvas.restoreToCount(count);

		String errorString = getErrorMessage(detectState);
		if (errorString != null) {
			strokePaint.setTextAlign(Paint.Align.CENTER);
			float textlength = strokePaint.measureText(errorString);
			float x1 = w / 2 - textlength / 2;
			float x2 = w / 2 + textlength / 2;
			// The backing box spans from 8 px above the font ascent to 8 px below the descent
			// around the baseline at h/2, and is padded 8 px horizontally.
			float y1 = h / 2 + strokePaint.getFontMetrics().ascent - 8;
			float y2 = h / 2 + strokePaint.getFontMetrics().descent + 8;
			strokePaint.setColor(titleUnnormalRectColor);
			canvas.drawRoundRect(new RectF(x1 - 8, y1, x2 + 8, y2), 8, 8,
					strokePaint);
			strokePaint.setTextSize(titleTextSize);
			strokePaint.setColor(titleUnnormalColor);
			canvas.drawText(errorString, w / 2, h / 2, strokePaint);
		}

	}

	/**
	 * Static, so it is shared by every instance; startSdkInit reports init errors through it.
	 */
	public static void setRecogResultListener(OnRecogCardResultListener listener) {
		AutoCropPreviewActivity.recogResultListener = listener;
	}

	public TextView titleTextView;

	public void captureAfterFocus() {
		LogUtils.log(LOG_TAG,  "arraycopy onPicture"+enableDetect);
		// When a match check has disabled detection, the busy flag is cleared so frames keep being
		// analysed, but no picture is taken.
		if (enableDetect ==false) {
			mProcessing = false;
			return ;
		}
		mProcessing = true;
		mCameraView.mCamera.autoFocus(new Camera.AutoFocusCallback() {

			@Override
			public void onAutoFocus(boolean success, Camera camera) {
				// takePicture is called whether or not focusing succeeded.
				mCameraView.takePicture();
			}
		});
	}

	public void addCameraOverlay() {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

		View view = getLayoutInflater().inflate(R.layout.camera, null);
		titleTextView = (TextView) view.findViewById(R.id.text_id);
		rootLayout.addView(view, layoutParams);

	}

	/**
	 * A code of 1 from isMatchAttack keeps capture enabled. Any other code disables capture and
	 * shows the code's message on the UI thread; codes that getErrorMessage does not list set null
	 * text.
	 */
	public void handleMatchResult(String result) {
		int errorMsg = FrameManager
				.isMatchAttack(result);

		if (errorMsg != 1) {
			enableDetect = false;

			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					String pic_error = getErrorMessage(errorMsg);
					titleTextView.setText(pic_error);
				}
			});
		} else {
			enableDetect = true;
		}
		LogUtils.log(LOG_TAG, "arraycopy changeDetectUI"+ enableDetect);
	}

}
