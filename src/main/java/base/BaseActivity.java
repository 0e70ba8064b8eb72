package base;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;

import com.tellezo.ralterex.R;

/**
 * Base of every screen. onCreate calls setBinding, init and setToolbar in that order, so a title
 * set in setToolbar may depend on what init read from the intent.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBinding();
        init();
        setToolbar();
    }

    public abstract void setBinding();

    public abstract void init();

    public abstract void setToolbar();

    @Override
    public abstract void onClick(View view);

    public void setToolbarTitle(String title) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    /**
     * Shows or hides the home-as-up arrow; the arrow goes back.
     */
    public void setToolbarBack(boolean back) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(back);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Opens the address in whatever app views it.
     */
    public void uriparse(String uri) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
    }

    /**
     * The rate-us dialog; its positive button opens the app's store page.
     */
    public void showDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.rate_us)
                .setMessage(R.string.rate_us_message)
                .setPositiveButton(R.string.rate_now, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        uriparse("market://details?id=" + getPackageName());
                    }
                })
                .setNegativeButton(R.string.later, null)
                .show();
    }

    public void shareapp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        share.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_app_text) + " https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(share, getString(R.string.share_via)));
    }
}
