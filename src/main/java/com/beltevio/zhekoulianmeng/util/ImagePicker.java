/*
 * Starts the system content picker for any image type, then, when the result arrives, copies the
 * chosen content stream into one file in the app cache and passes that file to the listener.
 */
package com.beltevio.zhekoulianmeng.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import android.app.Activity;
import android.content.Intent;

/**
 * 从相册选一张图片，复制到缓存目录后交给 ImageSavedListener。宿主的 onActivityResult 要转给
 * handleActivityResult。
 */
public class ImagePicker {

	/**
	 * Checked in handleActivityResult so the host's other results are ignored.
	 */
	private static final int REQUEST_PICK_IMAGE = 2001;

	private final Activity activity;
	private ImageSavedListener listener;

	public ImagePicker(Activity activity) {
		this.activity = activity;
	}

	public void setListener(ImageSavedListener listener) {
		this.listener = listener;
	}

	/** 打开相册 */
	public void pickImage() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		activity.startActivityForResult(intent, REQUEST_PICK_IMAGE);
	}

	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode != REQUEST_PICK_IMAGE || resultCode != Activity.RESULT_OK
				|| data == null || data.getData() == null) {
			return;
		}
		// The file name is fixed, so each pick overwrites the previous copy.
		File file = new File(activity.getCacheDir(), "picked_image.jpg");
		try {
			InputStream in = activity.getContentResolver().openInputStream(data.getData());
			// The nested finally blocks close the output before the input, and still close the
			// input when opening the output throws.
			try {
				OutputStream out = new FileOutputStream(file);
				try {
					byte[] buffer = new byte[8192];
					int n;
					while ((n = in.read(buffer)) != -1) {
						out.write(buffer, 0, n);
					}
				} finally {
					out.close();
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			// On a read or write error the listener is not called, and a partly written file may
			// remain.
			e.printStackTrace();
			return;
		}
		if (listener != null) {
			listener.onImageSaved(file);
		}
	}
}
