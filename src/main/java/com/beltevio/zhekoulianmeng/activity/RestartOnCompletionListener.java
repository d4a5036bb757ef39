/*
 * When playback completes, rewinds the player to the start without playing again, so a later
 * start() plays from the beginning.
 */
package com.beltevio.zhekoulianmeng.activity;

import android.media.MediaPlayer;

class RestartOnCompletionListener implements MediaPlayer.OnCompletionListener {
	
	final CaptureActivity activity;
	
	RestartOnCompletionListener(CaptureActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		mediaPlayer.seekTo(0);
	}

}
