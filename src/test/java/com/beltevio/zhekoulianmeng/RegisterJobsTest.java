/*
 * Tests registration against a BackendStub in three ways: through ApiClient calls wrapped by
 * Jobs.call, by typing an invite code on FirstUsingActivity, and by feeding camera preview frames
 * of generated QR codes to CaptureActivity. Results arrive asynchronously, so the tests wait with
 * Backend.await on a toast or on the user the app has stored, read through storedUser.
 * registerByCode is shared with the rename test, which follows the overlay on MainTabActivity to
 * ModifyNamePwdActivity and checks both its messages and the stub's user record.
 */
package com.beltevio.zhekoulianmeng;

import static com.beltevio.zhekoulianmeng.Jobs.click;
import static com.beltevio.zhekoulianmeng.Jobs.openNext;
import static com.beltevio.zhekoulianmeng.Jobs.opened;
import static com.beltevio.zhekoulianmeng.Jobs.storedUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceView;
import android.widget.TextView;

import com.beltevio.qrcode.camera.CameraManager;
import com.beltevio.zhekoulianmeng.activity.CaptureActivity;
import com.beltevio.zhekoulianmeng.activity.FirstUsingActivity;
import com.beltevio.zhekoulianmeng.activity.MainTabActivity;
import com.beltevio.zhekoulianmeng.activity.user.ModifyNamePwdActivity;
import com.beltevio.zhekoulianmeng.dto.HomeDto;
import com.beltevio.zhekoulianmeng.dto.StoreDto;
import com.beltevio.zhekoulianmeng.dto.UserDto;
import com.beltevio.zhekoulianmeng.net.ApiClient;
import com.beltevio.zhekoulianmeng.stub.BackendStub;
import com.beltevio.zhekoulianmeng.util.QrCodeUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Jobs: register by invite code and by QR scan, then name and password; the stand-in's home list. */
@RunWith(RobolectricTestRunner.class)
public class RegisterJobsTest {

	@Test
	public void registerThroughApiClientThenHomeListsStoresWithFans() throws Exception {
		Backend.start();
		// The new user gets id 2, and following shop 3 raises that shop's fan count to 1 while
		// every other shop in the home list stays at 0.
		UserDto user = Jobs.register(BackendStub.INVITE_CODE);
		Jobs.<String>call(cb -> ApiClient.focusStore(user.getUserId(), 3, cb));
		HomeDto home = Jobs.<HomeDto>call(cb -> ApiClient.getHome(cb));
		assertEquals(2, user.getUserId());
		assertEquals(7, home.getShop().size());
		for (StoreDto s : home.getShop()) {
			// Fan counts are strings; the shop name is the assertion message so a failure names
			// the store.
			assertEquals(s.getShopName(), s.getShopID() == 3 ? "1" : "0", s.getFansNums());
		}
		assertEquals("老街火锅", home.getShop().get(0).getShopName());
	}

	@Test
	public void firstUseRegistersByInviteCode() throws Exception {
		BackendStub stub = Backend.start();
		FirstUsingActivity first = Robolectric.buildActivity(FirstUsingActivity.class).setup().get();
		first.findViewById(R.id.autoRigest).performClick();
		// An empty code is refused at once with a toast.
		assertEquals("请输入邀请码", ShadowToast.getTextOfLatestToast());
		((TextView) first.findViewById(R.id.inviteCodeInput)).setText("zklm99");
		first.findViewById(R.id.autoRigest).performClick();
		// A code the backend does not know is refused asynchronously, so the test waits for the
		// toast; no user is stored and the screen stays open.
		Backend.await(() -> "邀请码无效".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(storedUser());
		assertFalse(first.isFinishing());

		registerByCode();
		// The new user 2 records user 1 as inviter, and its modified user name starts out empty.
		assertEquals(1, stub.user(2).get("inviter"));
		assertEquals("", storedUser().getModifyUserName());
	}

	@Test
	public void scannedInviteQrRegisters() throws Exception {
		BackendStub stub = Backend.start();
		// the device's media player plays the beep (150 ms)
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(150, 0));
		FirstUsingActivity firstUse = Robolectric.buildActivity(FirstUsingActivity.class).setup().get();
		firstUse.findViewById(R.id.scanQcodeBtn).performClick();
		CaptureActivity capture = openNext(firstUse, CaptureActivity.class);
		SurfaceView preview = (SurfaceView) capture.findViewById(R.id.preview_view);
		// The surface callback is called by hand, which opens the camera and starts the preview
		// that the frames are fed to.
		capture.surfaceCreated(preview.getHolder());
		// first keeps the original camera so the test can tell when the scanner has replaced it.
		Camera first = camera();
		assertTrue(shadowOf(first).isPreviewing());

		// A QR code for a URL on another host is not accepted: the first camera is released, a new
		// one is previewing, and no user 2 exists.
		shadowOf(first).invokePreviewCallback(frame(first, "http://other.example/?uid=1"));
		Backend.await(() -> camera() != first && shadowOf(camera()).isPreviewing());
		assertTrue(shadowOf(first).isReleased());
		assertNull(stub.user(2));

		// A QR code on the expected host with uid 1 registers user 2 with user 1 as inviter,
		// closes the scanner and starts the tabs screen.
		shadowOf(camera()).invokePreviewCallback(frame(camera(), "http://www.partner-app.example/?uid=1"));
		Backend.await(() -> storedUser() != null);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertEquals(2, storedUser().getUserId());
		assertEquals(1, stub.user(2).get("inviter"));
		assertTrue(capture.isFinishing());
		opened(capture, MainTabActivity.class);
	}

	@Test
	public void renameOverlayLeadsToNameAndPassword() throws Exception {
		BackendStub stub = Backend.start();
		// The tabs screen gets the intent that registerByCode captured; nothing is started until
		// the rename overlay is tapped.
		MainTabActivity tabs = Robolectric.buildActivity(MainTabActivity.class, registerByCode()).setup().get();
		assertNull(shadowOf(tabs).getNextStartedActivity());
		tabs.getWindow().getDecorView().findViewById(R.id.activity_main_modify_go).performClick();
		// After the tap the overlay view is gone from the decor view.
		assertNull(tabs.getWindow().getDecorView().findViewById(R.id.activity_main_modify_go));
		ModifyNamePwdActivity modify = openNext(tabs, ModifyNamePwdActivity.class);

		// save returns the latest toast; mismatch, short password and empty name are checked
		// straight away, without waiting on the backend.
		assertEquals("两次密码不一致", save(modify, "tom", "secret1", "secret2"));
		assertEquals("密码少于6位", save(modify, "tom", "abc", "abc"));
		assertEquals("请填写新用户名", save(modify, "", "secret1", "secret1"));
		// The admin's name is already taken, so the backend refuses it and the stored name stays
		// empty.
		save(modify, BackendStub.ADMIN_NAME, "secret1", "secret1");
		Backend.await(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", storedUser().getModifyUserName());

		// A free name and a matching six-character password are saved both locally and in the
		// stub's record, and the screen finishes.
		save(modify, "tom", "secret1", "secret1");
		Backend.await(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(modify.isFinishing());
		assertEquals("tom", storedUser().getModifyUserName());
		assertEquals("tom", stub.user(2).get("loginName"));
		assertEquals("secret1", stub.user(2).get("password"));
		// A new tabs screen no longer shows the overlay once a name is set.
		MainTabActivity again = Robolectric.buildActivity(MainTabActivity.class).setup().get();
		assertNull(again.getWindow().getDecorView().findViewById(R.id.activity_main_modify_go));
	}

	/** Registers with the seeded code on the first-use screen; returns the tabs intent it started. */
	static Intent registerByCode() {
		FirstUsingActivity first = Robolectric.buildActivity(FirstUsingActivity.class).setup().get();
		((TextView) first.findViewById(R.id.inviteCodeInput)).setText(BackendStub.INVITE_CODE);
		first.findViewById(R.id.autoRigest).performClick();
		// Registration answers asynchronously, so this waits until the app has stored the user.
		Backend.await(() -> storedUser() != null);
		assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
		assertTrue(first.isFinishing());
		return opened(first, MainTabActivity.class);
	}

	private static String save(Activity modify, String name, String password, String confirm) {
		// Fills each field id with the value after it, then presses save; callers compare the
		// result with toast texts.
		return click(modify, R.id.saveButton, R.id.newUserName, name, R.id.newPassword, password, R.id.confirmNewPassword, confirm);
	}

	private static Camera camera() {
		// Read by reflection on each call because the scanner can reopen the camera between scans.
		return ReflectionHelpers.getField(CameraManager.get(), "camera");
	}

	/** An NV21 preview frame: white, with the app's QR image of text scaled into the decoded square. */
	private static byte[] frame(Camera camera, String text) {
		Camera.Size size = camera.getParameters().getPreviewSize();
		// side is three quarters of the shorter edge; for a 640x480 preview it is 360, centred by
		// offsets of 140 and 60.
		int w = size.width, h = size.height, side = Math.min(w, h) * 3 / 4;
		Bitmap qr = QrCodeUtils.createQrCode(text);
		// NV21 is a full-size luma plane followed by a half-size chroma plane, hence w*h*3/2
		// bytes; filling with 128 leaves the chroma neutral, and the loop then overwrites only the
		// luma.
		byte[] nv21 = new byte[w * h * 3 / 2];
		java.util.Arrays.fill(nv21, (byte) 128);
		for (int y = 0; y < h; y++) {
			for (int x = 0; x < w; x++) {
				int qx = x - (w - side) / 2, qy = y - (h - side) / 2;
				boolean inside = qx >= 0 && qy >= 0 && qx < side && qy < side;
				// Outside the square the pixel is -1, opaque white, giving luma 255; inside, the
				// QR bitmap is sampled nearest-neighbour, scaled to side, and the low byte of the
				// ARGB pixel serves as luma.
				int pixel = inside ? qr.getPixel(qx * qr.getWidth() / side, qy * qr.getHeight() / side) : -1;
				nv21[y * w + x] = (byte) (pixel & 0xff);
			}
		}
		return nv21;
	}
}
