/*
 * Robolectric tests of MainActivity's home screen: its visible actions, the three permissions
 * asked with request code 104, and what happens when they are denied with or without a rationale,
 * through EasyPermissions' rationale and settings dialogs. Each test builds a fresh activity with
 * start. That helper clears the activities launched during setup, so later getNextStartedActivity
 * calls return only what the test triggered. The menu test checks the links, the rating dialog and
 * the share chooser that the menu opens.
 */
package base.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.tellezo.ralterex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import pub.devrel.easypermissions.AppSettingsDialog;
import video.picker.VideoFileActivity;
import video.picker.VideoPickerActiivty;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Order matters only for deny, whose result array gives one code per entry.
     */
    private static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities();
        return activity;
    }

    /**
     * Sets what shouldShowRequestPermissionRationale reports for each permission. True after a
     * denial leads to a rationale dialog; false makes the denial count as permanent and leads to
     * the settings dialog.
     */
    private void rationale(boolean show) {
        for (String perm : PERMS) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(perm, show);
        }
    }

    private void deny(MainActivity activity) {
        // -1 is PackageManager.PERMISSION_DENIED, given for each of the three permissions under
        // the code the activity requested with.
        activity.onRequestPermissionsResult(104, PERMS, new int[]{-1, -1, -1});
    }

    private void clickPositive() {
        // button1 is the dialog's positive button; idling the main looper runs the work that the
        // click posts, such as a new request or an activity start.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsHomeAndAsksForPermissions() {
        MainActivity activity = start();
        assertNotNull(activity.getSupportActionBar());
        assertEquals(View.VISIBLE, activity.binding.selectVideoView.getVisibility());
        assertEquals(View.GONE, activity.binding.processView.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.savedVideo).getVisibility());
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(R.id.nav_privacy));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(104, request.requestCode);
        assertEquals(3, request.requestedPermissions.length);
        // Starting the activity also creates the templates database file.
        assertTrue(app.getDatabasePath("templates.db").exists());
    }

    @Test
    public void grantedPermissionsAskNothing() {
        // Granted before start, so the activity finds them all held and requests nothing.
        shadowOf(app).grantPermissions(PERMS);
        assertNull(shadowOf(start()).getLastRequestedPermission());
    }

    @Test
    public void deniedWithRationaleAsksAgainAfterRationale() {
        MainActivity activity = start();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        rationale(true);
        deny(activity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        clickPositive();
        // A different request object means the permissions were asked again after the rationale.
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void permanentDenialOpensSettingsAndAsksOnReturn() {
        MainActivity activity = start();
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();
        rationale(false);
        deny(activity);
        // With no rationale, the denial itself asks nothing new; only the settings dialog appears.
        assertSame(first, shadowOf(activity).getLastRequestedPermission());
        clickPositive();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE, settings.requestCode);

        // Returning from settings with any result, here cancelled, makes the activity ask again.
        activity.onActivityResult(AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE, Activity.RESULT_CANCELED, null);
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
    }

    @Test
    public void menuOpensAddressesRateDialogAndShare() {
        MainActivity activity = start();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.nav_privacy));
        assertEquals(ImageDisclosure.strPrivacyUri, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.termsOfService));
        assertEquals(ImageDisclosure.strTermsUri, shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rateUs));
        // The rate dialog's positive button opens the store page for this app's package.
        clickPositive();
        assertEquals("market://details?id=com.tellezo.ralterex", shadowOf(activity).getNextStartedActivity().getDataString());

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real ACTION_SEND intent under EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("com.tellezo.ralterex"));
    }

    @Test
    public void homeActionsOpenPickerAndSavedVideos() {
        MainActivity activity = start();
        activity.binding.selectVideoView.performClick();
        assertEquals(VideoPickerActiivty.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.savedVideo).performClick();
        Intent saved = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoFileActivity.class.getName(), saved.getComponent().getClassName());
        // The saved-videos action reuses VideoFileActivity, marked by this extra set to true.
        assertTrue(saved.getBooleanExtra("fromSavedVideo", false));
    }
}
