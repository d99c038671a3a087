/*
 * Drives AndPermission's runtime request on a Robolectric activity and answers the system dialog
 * by hand, then checks which callback receives which permissions. request starts the flow, answer
 * returns the result to the request fragment, and the tests choose the outcome by which
 * permissions the shadow application grants.
 */
package com.mobile.mbank.base.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AndPermissionTest {

    /**
     * Filled by the onGranted and onDenied callbacks; JUnit creates a new test instance for each
     * test, so the lists start out empty.
     */
    private final List<String> granted = new ArrayList<>();
    private final List<String> denied = new ArrayList<>();

    /**
     * Idling the main looper lets posted work run, so the request fragment and the permission
     * dialog exist before answer is called.
     */
    private Activity request(String... permissions) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AndPermission.with(activity).runtime().permission(permissions)
                .onGranted(granted::addAll)
                .onDenied(denied::addAll)
                .start();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Answers the system dialog as the user would and hands the result to the waiting request. */
    private void answer(Activity activity) {
        Fragment fragment = activity.getFragmentManager().findFragmentByTag("com.mobile.mbank.base.permission.request");
        String[] asked = shadowOf(activity).getNextStartedActivityForResult().intent
                .getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        // The result array is left all zeros, so the outcome depends only on the permissions the
        // shadow grants: the second test's READ_CONTACTS is denied with the same array.
        fragment.onRequestPermissionsResult(0x7e1, asked, new int[asked.length]);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void grantedRequestEndsInTheGrantedCallback() {
        Activity activity = request(Permission.Group.LOCATION);
        // The grant must happen before answer so that the check made while handling the result
        // sees it.
        shadowOf(activity.getApplication()).grantPermissions(Permission.Group.LOCATION);
        answer(activity);
        assertEquals(Arrays.asList(Permission.Group.LOCATION), granted);
        assertEquals(0, denied.size());
        // Once the request finishes, its fragment has been removed.
        assertNull(activity.getFragmentManager().findFragmentByTag("com.mobile.mbank.base.permission.request"));
    }

    @Test
    public void refusedPermissionEndsInTheDeniedCallback() {
        Activity activity = request(Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        answer(activity);
        // Only the permission that wasn't granted is reported, and onGranted receives nothing once
        // any permission is denied.
        assertEquals(Arrays.asList(Manifest.permission.READ_CONTACTS), denied);
        assertEquals(0, granted.size());
    }
}
