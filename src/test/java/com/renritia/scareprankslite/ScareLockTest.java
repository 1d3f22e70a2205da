/*
 * Checks ScareLock's two paths, chosen by whether its device-admin receiver is active. With admin,
 * it locks the keyguard at once and vibrates when the user comes back; without it, it asks for
 * admin rights and leaves the screen unlocked. Each test starts from CustomLock's Start, so the
 * Intent carries real extras: sound row 1 becomes 2, and image row 2 becomes 3. The field admin
 * names the nested receiver that both the shadow and the request Intent refer to.
 */
package com.renritia.scareprankslite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.app.admin.DeviceAdminReceiver;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Vibrator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class ScareLockTest {

	private final Context app = RuntimeEnvironment.getApplication();
	private final ComponentName admin = new ComponentName(app, ScareLock.adminActivity.class);
	private Intent start;

	@Before
	public void startFromCustomLock() {
		Pranks.registerMedia();
		start = Pranks.start(CustomLock.class, "lock", 1, 2);
		Pranks.assertOpens(ScareLock.class, 2, 3, start);
	}

	private boolean locked() {
		return ((KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked();
	}

	@Test
	public void anActiveAdminLocksTheScreenAndVibratesWhenTheUserComesBack() {
		// The admin is marked active in the shadow DevicePolicyManager before ScareLock is built,
		// so ScareLock sees it from its first lifecycle call.
		shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
		ActivityController<ScareLock> lock = Robolectric.buildActivity(ScareLock.class, start).setup();
		assertTrue(locked());
		ShadowVibrator vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
		assertFalse(vibrator.isVibrating());
		// Pausing and then resuming stands for the user leaving and coming back, which starts a 3
		// s vibration.
		lock.pause().resume();
		assertTrue(vibrator.isVibrating());
		assertEquals(3000, vibrator.getMilliseconds());
	}

	@Test
	public void withoutAdminItAsksToBecomeOneAndDoesNotLock() throws Exception {
		ScareLock lock = Robolectric.buildActivity(ScareLock.class, start).setup().get();
		// Without admin, the first activity ScareLock starts is the system request to become one.
		Intent request = shadowOf(lock).getNextStartedActivity();
		assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());
		assertEquals(admin, request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN));
		assertFalse(locked());

		// The manifest entry must carry the BIND_DEVICE_ADMIN permission and the device-admin
		// metadata for Android to offer the receiver as an admin.
		ActivityInfo receiver = app.getPackageManager().getReceiverInfo(admin, PackageManager.GET_META_DATA);
		assertEquals("android.permission.BIND_DEVICE_ADMIN", receiver.permission);
		assertTrue(receiver.metaData.containsKey(DeviceAdminReceiver.DEVICE_ADMIN_META_DATA));
		// Android creates the receiver through a public constructor without arguments.
		ScareLock.adminActivity.class.getConstructor().newInstance();
	}
}
