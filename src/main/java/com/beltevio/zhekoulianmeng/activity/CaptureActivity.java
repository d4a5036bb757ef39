/*
 * Scans a QR code with the camera and, on a matching code, registers the user. The camera can open
 * only once the preview surface exists: onResume opens it at once when hasSurface is set,
 * otherwise it waits for surfaceCreated. Opening the camera creates the decode handler, which
 * reports back through handleDecode and the viewfinder callbacks. A code that does not match the
 * invite-link prefix restarts the preview with a fresh handler. A matching one draws the result
 * and calls the register API.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;
import com.beltevio.qrcode.camera.CameraManager;
import com.beltevio.qrcode.decoding.CaptureActivityHandler;
import com.beltevio.qrcode.decoding.DecodeResultCallback;
import com.beltevio.qrcode.decoding.InactivityTimer;
import com.beltevio.qrcode.view.ViewfinderView;
import com.beltevio.zhekoulianmeng.R;
import com.beltevio.zhekoulianmeng.net.ApiClient;

import java.io.IOException;
import java.util.Vector;
import java.util.regex.Pattern;

public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, ResultPointCallback,
		DecodeResultCallback {

	private ViewfinderView viewfinder;
	/**
	 * Set by the surface callbacks; it tells onResume whether the camera can open now or must wait
	 * for surfaceCreated.
	 */
	private boolean hasSurface;
	private boolean playBeep;
	private boolean decodeActive;
	private TextView statusView;

	private View hintView;

	private InactivityTimer inactivityTimer;
	private MediaPlayer mediaPlayer;

	private Vector<BarcodeFormat> decodeFormats;

	private String characterSet;
	private CaptureActivityHandler captureHandler;

	private Pattern urlPattern = Pattern.compile("[a-zA-z]+://[^\\s]*");

	
	/**
	 * Holds the text of the last decoded code, whether or not it matched.
	 */
	private String lastResultText = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_capture);

		showTitle("扫描二维码");
		// Initialised here, before the CameraManager.get() calls made in onResume, onPause and
		// restartPreview.
		CameraManager.init(getApplication());
		viewfinder = (ViewfinderView) findViewById(R.id.viewfinder_view);
		statusView = (TextView) findViewById(R.id.status_view);

		hasSurface = false;
		inactivityTimer = new InactivityTimer(this);
		hintView = findViewById(R.id.hint_view);

	}

	@Override
	protected void onResume() {
		super.onResume();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			// The push-buffer type lets the camera preview draw into this surface on older Android
			// versions.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		// Any ringer mode other than normal, such as silent or vibrate, turns the beep off.
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		decodeActive = true;
	}

	private void restartPreview() {
		// The old handler is stopped and cleared first, because initCamera builds a new one only
		// when captureHandler is null.
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		// The rest repeats onResume, so a rejected code starts scanning again from the same state.
		CameraManager.get().stopPreview();
		SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		SurfaceHolder surfaceHolder = surfaceView.getHolder();
		if (hasSurface) {
			initCamera(surfaceHolder);
		} else {
			surfaceHolder.addCallback(this);
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}
		decodeFormats = null;
		characterSet = null;
		playBeep = true;
		AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
		if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
			playBeep = false;
		}
		initBeepSound();
		decodeActive = true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Decoding and the preview stop while the screen is hidden; onResume starts them again.
		if (captureHandler != null) {
			captureHandler.quitSynchronously();
			captureHandler = null;
		}
		CameraManager.get().stopPreview();
	}

	@Override
	protected void onDestroy() {
		// mediaPlayer is null if initBeepSound never built one or its setup failed, hence the
		// check.
		inactivityTimer.shutdown();
		if (mediaPlayer != null) {
			mediaPlayer.release();
		}
		super.onDestroy();
	}

	private void initCamera(SurfaceHolder surfaceHolder) {
		// An IO or runtime error while opening the camera returns early, so no decode handler is
		// created and scanning does not start.
		try {
			CameraManager.get().openDriver(surfaceHolder);
		}  catch (IOException ioe) {
			return;
		} catch (RuntimeException e) {
			return;
		}
		if (captureHandler == null) {
			captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A repeat callback while the flag is still set is ignored.
		if (!hasSurface) {
			hasSurface = true;
			initCamera(holder);
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Only the flag is cleared here; the preview itself is stopped in onPause.
		hasSurface = false;
	}

	/**
	 * Returns null before the camera opens, and after onPause or restartPreview clears the
	 * handler.
	 */
	public Handler getHandler() {
		return captureHandler;
	}

	@Override
	public void drawViewfinder() {
		viewfinder.drawViewfinder();
	}

	@Override
	public void handleDecode(Result result, Bitmap barcode) {
		String resultString = result.getText();
		lastResultText = resultString;
		// A code qualifies only if it starts with the fixed invite-link prefix; for example, a
		// code whose uid parameter is 42 is registered as zklm42.
		if (resultString != null && resultString.startsWith("http://www.partner-app.example/?uid=")) {
			Uri uri = Uri.parse(resultString);
			String uid = uri.getQueryParameter("uid");
			// A matching prefix without a uid parameter neither registers nor restarts the
			// preview.
			if (uid != null) {
				inactivityTimer.onActivity();
				viewfinder.drawResultBitmap(barcode);

				ApiClient.register("zklm" + uid, new RegisterResultCallback(this));
			}
		} else {
			// Any other text, including null, restarts the preview and decoding.
			restartPreview();
		}
	}

	private void initBeepSound() {
		// The player is built only once; nothing happens when playBeep is false or a player
		// already exists.
		if (playBeep && mediaPlayer == null) {
			setVolumeControlStream(AudioManager.STREAM_MUSIC);
			mediaPlayer = new MediaPlayer();
			mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
			mediaPlayer.setOnCompletionListener(beepListener);

			AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
			try {
				mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
				file.close();
				// Low volume on both channels, then a synchronous prepare so the sound is ready
				// before any decode.
				mediaPlayer.setVolume(0.1f, 0.1f);
				mediaPlayer.prepare();
			} catch (IOException e) {
				// If the raw resource cannot be loaded, the player is dropped and no beep is
				// available.
				mediaPlayer = null;
			}
		}
	}

	/**
	 * A field initialiser, so the listener exists before initBeepSound first attaches it.
	 */
	private final MediaPlayer.OnCompletionListener beepListener = new RestartOnCompletionListener(this);

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Any touch hides the hint before the event goes on to its normal target.
		hintView.setVisibility(View.GONE);
		return super.dispatchTouchEvent(ev);
	}
	@Override
	public void foundPossibleResultPoint(ResultPoint point) {
		// Candidate points from the decoder are forwarded to the viewfinder for drawing.
		viewfinder.addPossibleResultPoint(point);
	}
}
