/*
 * Drives the home screen around a background video-processing service. init asks for storage and
 * camera permissions and gets the database handler. onResume checks whether RalteRexService is
 * running and, if so, registers the receiver for "videoProperty" broadcasts, so progress, status
 * text and output path reach the progress bar and status text. fileSavePath is updated by each
 * broadcast, which lets the cancel button stop the service and delete the partly written output.
 * The receiver is unregistered both on cancel and in onDestroy, and each catches the exception
 * thrown when it is not registered.
 */
package base.Activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import base.BaseActivity;
import base.Utility.Constants;

import com.tellezo.ralterex.R;
import com.tellezo.ralterex.databinding.ActivityMainBinding;

import image.wm.DatabaseHandler;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import video.picker.VideoFileActivity;
import video.picker.VideoPickerActiivty;

import ralteRex.RalteRexActivity;
import ralteRex.RalteRexService;

/**
 * Home screen. It requests storage and camera permissions on start. While RalteRexService
 * runs, it shows that service's progress from broadcasts; otherwise it shows the select-video
 * view.
 */
public class MainActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    private static final int RC_CAMERA_AND_STORAGE = 104;
    /**
     * All three must be held; hasPermissions is false if any one is missing, and the same array
     * feeds the request and the denial check.
     */
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    ActivityMainBinding binding;
    /**
     * Output path of the running job as last reported by a broadcast; null until the first
     * broadcast, in which case cancel deletes nothing.
     */
    private String fileSavePath;

    @Override
    public void setBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
    }

    @Override
    public void init() {
        requestCameraAndStoragePermissions();
        // Called for its side effect only; the returned handler is not kept here.
        DatabaseHandler.getDbHandler(this);
    }

    @Override
    public void setToolbar() {

        // The outer catch covers a failure in setSupportActionBar or setToolbarBack. The inner one
        // covers only resource lookups while styling the bar, so a missing drawable still leaves
        // the toolbar set.
        try {
            setSupportActionBar(binding.toolbar);
            setToolbarBack(false);
            try {
                getSupportActionBar().setBackgroundDrawable(null);
                getSupportActionBar().show();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every handled item still falls through to the superclass call; termsOfService and
        // nav_terms open the same terms link.
        switch (item.getItemId()) {
            case R.id.nav_privacy:
                uriparse(ImageDisclosure.strPrivacyUri);
                break;
            case R.id.rateUs:
                showDialog();
                break;
            case R.id.share:
                shareapp();
                break;
            case R.id.termsOfService:
                uriparse(ImageDisclosure.strTermsUri);
                break;
            case R.id.nav_terms:
                uriparse(ImageDisclosure.strTermsUri);
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Order matters: stop the service so no more progress broadcasts arrive, unregister
            // the receiver, then delete the partial output and switch back to the select-video
            // view.
            case R.id.cancelProcess:
                stopService(new Intent(this, RalteRexService.class));
                try {
                    // Throws IllegalArgumentException if onResume never registered the receiver,
                    // for example when the service was not running at resume; the catch lets
                    // cancel carry on.
                    getApplicationContext().unregisterReceiver(broadcastReceiver);
                } catch (IllegalArgumentException e) {
                    Log.i("onClick", "onClick:exce " + e);
                    e.printStackTrace();
                }

                if (fileSavePath != null) {

                    deleteFile(Uri.parse(fileSavePath));
                }

                setLayoutVisiblityOnProcessVideo(false);

                break;

            case R.id.savedVideo:

                // Passes an empty videoPath with fromSavedVideo set to true; no video is chosen on
                // this screen.
                startActivity(new Intent(this, VideoFileActivity.class).putExtra("videoPath", "").putExtra("fromSavedVideo", true));

                break;

            case R.id.selectVideoView:
                startActivity(new Intent(this, VideoPickerActiivty.class));
                break;
        }
    }

    /**
     * Treats the string as a URI and uses its path part, so a plain path such as /sdcard/a.mp4
     * comes back unchanged. Returns false when no file exists there. Otherwise it deletes the
     * file, sends the scan broadcast so the media store can drop its entry, and returns the delete
     * result.
     */
    private boolean deleteFile(Uri fileName) {

        File file = new File(fileName.getPath());

        if (!file.exists())
            return false;
        boolean deleted = file.delete();
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));

        return deleted;

    }

    /**
     * Does nothing when all permissions are already held; otherwise shows the rationale string and
     * asks for the whole array under RC_CAMERA_AND_STORAGE.
     */
    @AfterPermissionGranted(RC_CAMERA_AND_STORAGE)
    private void requestCameraAndStoragePermissions() {

        if (!EasyPermissions.hasPermissions(this, perms)) {

            EasyPermissions.requestPermissions(this,
                    getString(R.string.camera_and_storage_rationale),
                    RC_CAMERA_AND_STORAGE, perms);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and reruns the annotated method when all are granted.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String>
            perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Log.i("onPermissionsDenied", "onPermissionsDenied: ");

        // A denial the library can still ask about leads straight back into the request, so the
        // user is asked again. Only a permanent refusal opens the app settings screen instead.
        if (EasyPermissions.somePermissionDenied(this, MainActivity.this.perms)) {
            requestCameraAndStoragePermissions();
        } else {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {

                new AppSettingsDialog.Builder(this).build().show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // On return from the settings screen, check again; if anything is still missing, the
        // request and denial flow repeats.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {

            requestCameraAndStoragePermissions();
        }
    }

    // broadcast receiver for get status of current processing
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // PROGRESS_TAG is the percent for the bar (getInt gives 0 when it is absent), TIME_TAG
            // is the status text and SAVED_PATH is the output path. A broadcast without extras is
            // ignored.
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                Log.i("onReceive", "onReceive: ");
                int percentage = bundle.getInt("PROGRESS_TAG");
                String processText = bundle.getString("TIME_TAG");

                // Every progress broadcast switches to the process view, even one that a later
                // branch hides again in the same call.
                setLayoutVisiblityOnProcessVideo(true);
                binding.progressBar.setProgress(percentage);

                binding.processTxt.setText(processText);
                fileSavePath = bundle.getString("SAVED_PATH");

                // The failure text hides the process view at once. Completion needs both the
                // complete text and exactly 100, so a complete text arriving with 99 keeps the
                // view showing.
                if (processText != null && processText.equals(getString(R.string.failed))) {
                    setLayoutVisiblityOnProcessVideo(false);
                } else if (processText != null && processText.equals(getResources().getString(R.string.process_complete)) && percentage == 100) {

                    binding.processTxt.setText(getResources().getString(R.string.process_complete));
                    Constants.refreshVideo(MainActivity.this, fileSavePath);
                    setLayoutVisiblityOnProcessVideo(false);
                }
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // The receiver is registered on the application context, so it stays registered across
        // pause until cancel or onDestroy removes it.
        if (RalteRexActivity.isMyServiceRunning(RalteRexService.class, getApplicationContext())) {

            getApplicationContext().registerReceiver(broadcastReceiver, new IntentFilter("videoProperty"));

            setLayoutVisiblityOnProcessVideo(true);
        } else {
            setLayoutVisiblityOnProcessVideo(false);
        }
    }

    /**
     * true shows the progress view and hides the picker; false does the opposite, so exactly one
     * of the two is visible.
     */
    private void setLayoutVisiblityOnProcessVideo(boolean setLayoutVisibleTrue) {

        if (setLayoutVisibleTrue) {

            binding.processView.setVisibility(View.VISIBLE);
            binding.selectVideoView.setVisibility(View.GONE);
        } else {

            binding.processView.setVisibility(View.GONE);
            binding.selectVideoView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (broadcastReceiver != null)
                getApplicationContext().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }
}
