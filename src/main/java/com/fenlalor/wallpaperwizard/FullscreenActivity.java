/*
 * Shows a full-screen gradient editor with on-screen controls to change it. onCreate starts from a
 * random preset in GradientsList, or from colors and x1/y1/x2/y2 coordinates saved in preferences,
 * and hands one GradientColor to both GradientView and ColorsAdapter so the color list and the
 * canvas stay in step. Button handlers add a color, swap between linear and radial modes,
 * randomize the gradient, open a rating dialog, save to storage or set the wallpaper. Saving and
 * setting first store the gradient in preferences and show a non-cancelable dialog held in
 * pleaseWait, then run an AsyncTask that renders the view to a bitmap off the UI thread and
 * dismisses that dialog in onPostExecute.
 */
package com.fenlalor.wallpaperwizard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.LayerDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

public class FullscreenActivity extends AppCompatActivity {

    private static final String TAG = "FullscreenActivity";
    private static final boolean AUTO_HIDE = false;
    private static final int AUTO_HIDE_DELAY_MILLIS = 3000;
    private static final int UI_ANIMATION_DELAY = 200;
    /**
     * Runs the delayed show and hide runnables; hide() and show() each cancel the other's pending
     * runnable, so when both are called quickly the last call wins.
     */
    private final Handler mHideHandler = new Handler();
    /**
     * Posted by hide() and cancelled by show(); hide() itself already does all the hiding before
     * posting it.
     */
    @SuppressLint("InlinedApi")
    private final Runnable mHidePart2Runnable = new Runnable() {
        @Override
        public void run() {

        }
    };
    /**
     * The bound views below are filled by ButterKnife.bind in onCreate and are null before it, so
     * nothing that touches them may run earlier.
     */
    @BindView(R.id.fullscreen_content_controls)
    View mControlsView;
    @BindView(R.id.colors_list)
    RecyclerView mRecyclerView;
    @BindView(R.id.add_color)
    ImageView addColor;
    @BindView(R.id.open_help)
    ImageView openHelp;
    @BindView(R.id.change_mode)
    ImageView changeMode;
    @BindView(R.id.save_to_device)
    ImageView saveToDevice;
    @BindView(R.id.pinch_hint)
    ImageView pinchHint;
    @BindView(R.id.full_screen_background)
    FrameLayout mFullscreenBackground;
    @BindView(R.id.fullscreen_content_container)
    ConstraintLayout mFullscreenContentContainer;
    @BindView(R.id.randomize_gradien)
    FloatingActionButton randomizeGradientButton;
    /**
     * Counterpart of hide(), posted by show() after UI_ANIMATION_DELAY; it restores every control
     * hide() hides except pinchHint, which stays gone once hidden.
     */
    private final Runnable mShowPart2Runnable = new Runnable() {
        @Override
        public void run() {
            // Delayed display of UI elements
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
            mControlsView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            addColor.setVisibility(View.VISIBLE);
            openHelp.setVisibility(View.VISIBLE);
            changeMode.setVisibility(View.VISIBLE);
            saveToDevice.setVisibility(View.VISIBLE);
            randomizeGradientButton.show();
        }
    };
    /**
     * Activity-private preferences holding the Gson gradient under PREF_GRADIENT_COLOR, the x1,
     * y1, x2, y2 coordinates and the last rating.
     */
    SharedPreferences mPrefs;
    FbAnalytics analytics;
    /**
     * Set at once by hide() and show(), even though show() makes the controls visible only after
     * the delay.
     */
    private boolean mVisible;
    private final Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };
    private LinearLayoutManager mLayoutManager;
    private GradientView mGradientView;
    private ColorsAdapter mAdapter;
    private ProgressDialog pleaseWait;
    /**
     * Key for the Gson JSON of the current GradientColor; onCreate also uses it as the log tag for
     * the loaded value.
     */
    private static String PREF_GRADIENT_COLOR = "PREF_GRADIENT_COLOR";
    private final static String PREF_RATING = "PREF_RATING";
    /**
     * One shared interpolator, so every rotation of the randomize button overshoots and settles
     * the same way.
     */
    final OvershootInterpolator interpolator = new OvershootInterpolator();
    /**
     * Total rotation of the randomize button in degrees; each tap adds 245 so the animation always
     * continues from where the last one ended, for example 0, then 245, then 490.
     */
    private float angle = 0;
    /**
     * Picks a preset uniformly from GradientsList (nextInt throws if the list is empty), tints the
     * button with the preset's last color, and gives the same new GradientColor to both the view
     * and the adapter so they keep sharing one object.
     */
    private final View.OnClickListener randomizeGradient = view -> {
        analytics.logEvent("click_random_gradient");
        GradientColor gradientColor = new GradientColor();
        Random rand = new Random();
        int gradientIndex = rand.nextInt(GradientsList.gradients.size());
        Integer[] colors = GradientsList.gradients.get(gradientIndex);
        gradientColor.setColors(colors);
        Log.d(TAG, "Random color: " + gradientIndex);
        randomizeGradientButton.setBackgroundTintList(ColorStateList.valueOf(colors[colors.length - 1]));
        mGradientView.setGradientColor(gradientColor);
        mGradientView.updateGradient();
        mAdapter.setGradientColor(gradientColor);
        mAdapter.notifyDataSetChanged();


        // Rotating to an absolute angle that keeps growing gives the button a fresh spin on every
        // tap instead of spinning back.
        angle = angle + 245;
        ViewCompat.animate(randomizeGradientButton)
                .rotation(angle)
                .withLayer()
                .setDuration(500)
                .setInterpolator(interpolator)
                .start();

    };
    /**
     * Stops repeated taps from stacking wallpaper dialogs; the dialog's dismiss listener resets it
     * to false.
     */
    private boolean dialogOpened = false;
    /**
     * Kept in a field so the item click handlers can dismiss the dialog they belong to.
     */
    private AlertDialog alertDialog = null;

    /**
     * Order matters: the layout must be set and the views bound before any field below is used.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullscreen);
        ButterKnife.bind(this);

        MobileAds.initialize(this, getResources().getString(R.string.AD_APP_ID));
        mPrefs = getPreferences(MODE_PRIVATE);
        analytics = new FbAnalytics(this);
        String TestDeviceID = "YOUR_TEST_DEVICE_ID";
        AdView adView = findViewById(R.id.adView);
        // The request is built either way but loaded only when Configs.hideAds is false; otherwise
        // the ad view is removed from layout.
        AdRequest adRequest = new AdRequest.Builder().addTestDevice(TestDeviceID).build();
        if (Configs.hideAds) {
            adView.setVisibility(View.GONE);
        } else {
            adView.loadAd(adRequest);
        }
        // Starting gradient is a random preset; a saved gradient, if any, replaces its colors
        // further down.
        GradientColor gradientColor = new GradientColor();
        Random rand = new Random();
        Integer[] colors = GradientsList.gradients.get(rand.nextInt(GradientsList.gradients.size()));
        gradientColor.setColors(colors);
        randomizeGradientButton.setBackgroundTintList(ColorStateList.valueOf(colors[colors.length - 1]));

        mLayoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the color list anchored to the bottom, next to the controls,
        // as colors are appended.
        mLayoutManager.setStackFromEnd(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mGradientView = new GradientView(this);
        // The adapter receives the same GradientColor and view, so edits made in the list reach
        // the canvas and button taps reach the list.
        mAdapter = new ColorsAdapter(this, gradientColor, mGradientView);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setFab(randomizeGradientButton);
        mVisible = true;

        mGradientView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mGradientView.setGradientColor(gradientColor);
        // The view is initialised with the random preset before any saved values are applied.
        mGradientView.init();


        // The empty default means nothing has been saved yet, and the random preset stays;
        // otherwise only the saved colors array is copied into the view's GradientColor, and
        // coordinates missing from preferences come back as -1.
        Gson gson = new Gson();
        String json = mPrefs.getString(PREF_GRADIENT_COLOR, "");
        Log.d(PREF_GRADIENT_COLOR, "Load: " + json);
        if (!json.equals("")) {
            GradientColor savedGradientColor = gson.fromJson(json, GradientColor.class);
            Integer[] savedColors = savedGradientColor.getColors();
            mGradientView.getGradientColor().setColors(savedColors);
            // The coordinates are written together with the JSON on every save, so they are
            // present whenever the JSON is.
            mGradientView.x1 = mPrefs.getInt("x1", -1);
            mGradientView.y1 = mPrefs.getInt("y1", -1);
            mGradientView.x2 = mPrefs.getInt("x2", -1);
            mGradientView.y2 = mPrefs.getInt("y2", -1);
            Log.d("x1y1x2y2", "Load: " + mGradientView.x1);
            mGradientView.updateGradient();
            // Tints the button with the last saved color, matching what the randomize handler does
            // for presets.
            randomizeGradientButton.setBackgroundTintList(ColorStateList.valueOf(savedColors[savedColors.length - 1]));
        }
        // Added after restoring so the view's first layout already has the saved gradient.
        mFullscreenBackground.addView(mGradientView);

        // Elevation 2 for the controls container over 1 for the gradient keeps the buttons drawn
        // above the gradient view.
        mGradientView.setClickable(true);
        mFullscreenContentContainer.setZ(2);
        mGradientView.setZ(1);
        // Lets the layout extend behind the status and navigation bars so the gradient fills the
        // whole screen.
        mFullscreenBackground.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The view reports its onMove and onStop callbacks here: onMove hides the controls and
        // onStop shows them again.
        mGradientView.setGradientListener(new GradientListener() {
            @Override
            public void onMove() {
                hide();
            }

            @Override
            public void onStop() {
                show();
            }
        });


        findViewById(R.id.set_wallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("click_set_wallpaper");
                showWallpaperDialog();
            }
        });


        // Copies the colors into an array one longer and appends a random color; for 3 colors the
        // new array has length 4, index 3 gets the random color, and the list scrolls to position
        // 3.
        addColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                analytics.logEvent("click_add_color");
                GradientColor gradientColor = mGradientView.getGradientColor();
                Integer[] colors = gradientColor.getColors();
                Integer[] newColors = new Integer[colors.length + 1];

                for (int i = 0; i < colors.length; i++) {
                    newColors[i] = colors[i];
                }
                newColors[newColors.length - 1] = GradientsList.getRandomColor();
                gradientColor.setColors(newColors);
                mGradientView.setGradientColor(gradientColor);
                mGradientView.updateGradient();
                // The adapter's list changed length, so a full data change is signalled rather
                // than a single item change.
                mAdapter.notifyDataSetChanged();
                mRecyclerView.scrollToPosition(gradientColor.getColors().length - 1);
            }
        });

        // Toggle between the two gradient modes
        changeMode.setOnClickListener((View v) -> {
            analytics.logEvent("click_change_mode");
            // Flips the gradient mode between linear and radial. Any other mode value is left
            // unchanged, but the gradient is still redrawn below.
            if (mGradientView.getGradientMode() == GradientView.GRADIENT_LINEAR) {
                mGradientView.setGradientMode(GradientView.GRADIENT_RADIAL);
            } else if (mGradientView.getGradientMode() == GradientView.GRADIENT_RADIAL) {
                mGradientView.setGradientMode(GradientView.GRADIENT_LINEAR);
            }
            mGradientView.updateGradient();
        });
        // Saving may first need a runtime permission; checkWritePermissionAndSaveToDevice decides
        // whether the save runs now or after the permission result.
        saveToDevice.setOnClickListener((View v) -> {
            analytics.logEvent("save_to_device");
            checkWritePermissionAndSaveToDevice();
        });

        // Builds the rating dialog; the bar shows the last stored rating, or 1 when none is
        // stored.
        openHelp.setOnClickListener((View v) -> {
            analytics.logEvent("click_open_help");
            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.dialog_help, null);
            final RatingBar ratingBar = dialogView.findViewById(R.id.ratingBar);
            ratingBar.setRating(mPrefs.getFloat(PREF_RATING, 1));

            // Layers 1 and 2 of the rating bar's LayerDrawable are tinted with the gradient's
            // first color, so the drawable must have at least three layers.
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(mGradientView.getGradientColor().colors[0], PorterDuff.Mode.SRC_IN);
            stars.getDrawable(1).setColorFilter(mGradientView.getGradientColor().colors[0], PorterDuff.Mode.SRC_IN);
            Log.d(TAG, "onCreate: " + stars.getNumberOfLayers());

            new AlertDialog.Builder(this)
                    .setTitle("Rate this app")
                    .setView(dialogView)
                    .setPositiveButton("Rate", (DialogInterface dialog, int which) -> {
                        analytics.logEvent("click_rate");
                        analytics.logEvent("click_rate_" + ratingBar.getRating());
                        SharedPreferences.Editor editor = mPrefs.edit();
                        editor.putFloat(PREF_RATING, ratingBar.getRating());
                        // commit writes synchronously, so the rating is on disk before the next
                        // prompt is shown.
                        editor.commit();
                        // Ratings of 4 or more go on to the store prompt; lower ratings only get a
                        // thank-you toast.
                        if (ratingBar.getRating() >= 4) {
                            showPlayStoreDialog();
                        } else {
                            Toast.makeText(FullscreenActivity.this, "Thank You \u2764", Toast.LENGTH_LONG).show();
                        }
                    })
                    .setNegativeButton(android.R.string.no, null).show();
        });
        randomizeGradientButton.setOnClickListener(randomizeGradient);
    }

    /**
     * Registers the new PNG with the media scanner so gallery apps can list it; the callback only
     * logs.
     */
    private void scanFile(String path) {
        MediaScannerConnection.scanFile(FullscreenActivity.this, new String[]{path}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String path, Uri uri) {
                Log.i("TAG", "Finished scanning " + path);
            }
        });
    }

    /**
     * Request code 2 is the one checkWritePermissionAndSaveToDevice uses; other codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {

            case 2:
                Log.d(TAG, "External storage");
                // An empty grantResults, as when the request is interrupted, is treated the same
                // as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //Permission granted
                    analytics.logEvent("write_permission_granted");
                    Log.v(TAG, "Permission: " + permissions[0] + "was " + grantResults[0]);
                    saveWallpaperToDevice();

                } else {
                    Toast.makeText(this, "Unable to save image to gallery: Access Denied", Toast.LENGTH_SHORT).show();
                    analytics.logEvent("write_permission_revoked");
                }

                break;

        }
    }

    /**
     * Returns true when the save starts at once and false when a permission request was made, in
     * which case the save happens in onRequestPermissionsResult if the user grants it.
     */
    public boolean checkWritePermissionAndSaveToDevice() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (FullscreenActivity.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Log.v(TAG, "Permission is granted");
                saveWallpaperToDevice();
                return true;
            } else {

                Log.v(TAG, "write_permission_requested");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                return false;
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            Log.v(TAG, "Permission is granted");
            saveWallpaperToDevice();
            return true;
        }
    }

    /**
     * Second prompt shown only to high raters; "Later" just closes it.
     */
    private void showPlayStoreDialog() {
        new AlertDialog.Builder(FullscreenActivity.this).setMessage("Take a moment and rate us on the playstore?")
                .setPositiveButton("Rate", (DialogInterface dialog, int which) -> {
                    analytics.logEvent("click_open_playstore");
                    openPlayStorePage();
                }).setNegativeButton("Later", null).show();
    }

    /**
     * Tries the store app's market scheme first and falls back to the web page when no app can
     * handle that link.
     */
    private void openPlayStorePage() {
        Toast.makeText(this, "Thank You \u2764", Toast.LENGTH_LONG).show();
        Log.d(TAG, "rateUs: " + BuildConfig.APPLICATION_ID);
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + BuildConfig.APPLICATION_ID));
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + BuildConfig.APPLICATION_ID));
            startActivity(intent);
        }
    }

    /**
     * Does nothing while a wallpaper dialog is already open; on Android N and above it offers
     * three choices by index (0 home, 1 lock, 2 both), below N only index 0, home.
     */
    private void showWallpaperDialog() {
        if (!dialogOpened) {
            dialogOpened = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(R.array.wallpaper_options, (DialogInterface dialogInterface, int i) -> {

                    Log.d(TAG, "showWallpaperDialog: " + i);
                    switch (i) {
                        case 0:
                            analytics.logEvent("set_wallpaper_home");
                            // The dialog is dismissed before the work starts, so the progress
                            // dialog is not stacked on top of the list.
                            alertDialog.dismiss();
                            setWallpaper(true, false);
                            break;
                        case 1:
                            analytics.logEvent("set_wallpaper_lock");
                            alertDialog.dismiss();
                            setWallpaper(false, true);
                            break;
                        case 2:
                            analytics.logEvent("set_wallpaper_both");

                            alertDialog.dismiss();
                            setWallpaper(true, true);
                            break;
                    }
                });
                // Resetting the guard on dismiss is what allows the dialog to be opened again.
                builder.setOnDismissListener(dialog -> dialogOpened = false);
                alertDialog = builder.create();
                alertDialog.create();
                alertDialog.show();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setItems(R.array.wallpaper_options_23, (DialogInterface dialogInterface, int i) -> {

                    Log.d(TAG, "showWallpaperDialog: " + i);
                    switch (i) {
                        case 0:
                            analytics.logEvent("set_wallpaper_home");

                            alertDialog.dismiss();
                            setWallpaper(true, false);
                            break;
                    }
                });
                builder.setOnDismissListener(dialog -> dialogOpened = false);
                alertDialog = builder.create();
                alertDialog.create();
                alertDialog.show();
            }
        }


    }

    /**
     * Shows the progress dialog, stores the current gradient so the next launch restores it, then
     * saves a PNG on a background task that dismisses the dialog when done.
     */
    private void saveWallpaperToDevice() {
        // The stock dialog's content is replaced with a bare spinner tinted with the first
        // gradient color on a transparent background, and it cannot be cancelled until the task
        // finishes.
        pleaseWait = ProgressDialog.show(this, "Saving Wallpaper", "Please Wait...");
        Integer c = mGradientView.getGradientColor().getColors()[0];
        // Display loading view
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyle);
        progressBar.getIndeterminateDrawable()
                .setColorFilter(c, PorterDuff.Mode.SRC_IN);
        pleaseWait.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pleaseWait.setContentView(progressBar);
        pleaseWait.setCancelable(false);
        pleaseWait.show();

        // Same keys onCreate reads; commit makes the write synchronous before the background task
        // starts.
        SharedPreferences.Editor editor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(mGradientView.getGradientColor());
        editor.putString(PREF_GRADIENT_COLOR, json);
        editor.putInt("x1", mGradientView.x1);
        editor.putInt("y1", mGradientView.y1);
        editor.putInt("x2", mGradientView.x2);
        editor.putInt("y2", mGradientView.y2);
        editor.commit();

        mGradientView.invalidate();
        // The task reads pleaseWait when it finishes, so it dismisses whichever dialog the field
        // refers to at that point.
        new SaveWallpaperToDeviceTask(this).execute(mGradientView);
    }

    /**
     * Same progress dialog and stored gradient as saveWallpaperToDevice, then applies the bitmap
     * as wallpaper on a background task; the two flags choose home, lock or both.
     */
    private void setWallpaper(boolean setHome, boolean setLock) {
        pleaseWait = ProgressDialog.show(this, "Setting Wallpaper", "Please Wait...");
        Integer c = mGradientView.getGradientColor().getColors()[0];
        // Display loading view
        ProgressBar progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyle);
        progressBar.getIndeterminateDrawable()
                .setColorFilter(c, PorterDuff.Mode.SRC_IN);
        pleaseWait.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pleaseWait.setContentView(progressBar);
        pleaseWait.setCancelable(false);
        pleaseWait.show();

        SharedPreferences.Editor editor = mPrefs.edit();
        Gson gson = new Gson();
        String json = gson.toJson(mGradientView.getGradientColor());
        editor.putString(PREF_GRADIENT_COLOR, json);
        editor.putInt("x1", mGradientView.x1);
        editor.putInt("y1", mGradientView.y1);
        editor.putInt("x2", mGradientView.x2);
        editor.putInt("y2", mGradientView.y2);
        editor.commit();

        mGradientView.invalidate();
        // Parameters go in by position, the flags boxed as Booleans; SetWallpaperTask reads them
        // back as view, home, lock.
        new SetWallpaperTask(FullscreenActivity.this).execute(mGradientView, setHome, setLock);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    private void toggle() {
        if (mVisible) {
            hide();
        } else {
            show();
        }
    }

    /**
     * Hides the action bar and every control at once, including the pinch hint, and cancels a
     * pending show so a quick release followed by a move does not bring the controls back.
     */
    private void hide() {
        // Hide UI first
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        mControlsView.setVisibility(View.GONE);
        mRecyclerView.setVisibility(View.GONE);
        addColor.setVisibility(View.GONE);
        openHelp.setVisibility(View.GONE);
        changeMode.setVisibility(View.GONE);
        saveToDevice.setVisibility(View.GONE);
        pinchHint.setVisibility(View.GONE);
        randomizeGradientButton.hide();
        mVisible = false;

        // Cancel a pending show and schedule the hide runnable after a delay
        mHideHandler.removeCallbacks(mShowPart2Runnable);
        mHideHandler.postDelayed(mHidePart2Runnable, UI_ANIMATION_DELAY);
    }

    /**
     * Only restores the layout flags and marks the controls visible; the controls themselves
     * appear when mShowPart2Runnable runs after UI_ANIMATION_DELAY, unless hide() cancels it
     * first.
     */
    @SuppressLint("InlinedApi")
    private void show() {
        // Show the system bar
        mFullscreenBackground.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        mVisible = true;

        // Schedule a runnable to display UI elements after a delay
        mHideHandler.removeCallbacks(mHidePart2Runnable);
        mHideHandler.postDelayed(mShowPart2Runnable, UI_ANIMATION_DELAY);
    }

    /**
     * Replaces any pending delayed hide with a new one, so only the latest request counts.
     */
    private void delayedHide(int delayMillis) {
        mHideHandler.removeCallbacks(mHideRunnable);
        mHideHandler.postDelayed(mHideRunnable, delayMillis);
    }

    /**
     * Renders the GradientView passed as the first parameter to a PNG on external storage;
     * filePath is set in the background and read in onPostExecute to scan the file.
     */
    private class SaveWallpaperToDeviceTask extends AsyncTask<Object, Integer, Boolean> {
        private Activity activity;
        public String filePath;

        public SaveWallpaperToDeviceTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            GradientView src = (GradientView) params[0];
            // Files go into a wallpaper-wizard folder at the root of external storage, which is
            // created if it is not there yet.
            String root = Environment.getExternalStorageDirectory().getAbsolutePath();
            String folderName = "wallpaper-wizard";
            File fileDir = new File(root + "/" + folderName);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }

            // The millisecond timestamp in the name keeps each save from overwriting an earlier
            // one.
            File file = new File(fileDir, "wallpaper-wizard-" + System.currentTimeMillis() + ".png");
            filePath = file.getAbsolutePath();
            FileOutputStream fos;
            try {
                // Failing to open the file returns false, and onPostExecute reports the error.
                fos = new FileOutputStream(file);
            } catch (FileNotFoundException fileNotFoundException) {
                return false;
            }
            Bitmap bitmapFromView = src.getBitmapFromView();
            // PNG is lossless, so the quality argument of 85 does not change the output.
            bitmapFromView.compress(Bitmap.CompressFormat.PNG, 85, fos);
            // Errors while flushing or closing are only printed; the task still reports success.
            try {
                fos.flush();
                fos.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            return true;

        }

        @Override
        protected void onPostExecute(Boolean success) {
            pleaseWait.dismiss();

            if (success) {
                scanFile(filePath);
                analytics.logEvent("success_save_to_device");
                Toast.makeText(FullscreenActivity.this, "Wallpaper successfully to your device.", Toast.LENGTH_SHORT).show();
            } else {
                analytics.logEvent("error_save_to_device");
                Toast.makeText(FullscreenActivity.this, "Error saving wallpaper", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Takes the view and two booleans by position and applies the rendered bitmap through
     * WallpaperManager.
     */
    private class SetWallpaperTask extends AsyncTask<Object, Integer, Boolean> {
        private Activity activity;

        public SetWallpaperTask(Activity activity) {
            this.activity = activity;
        }

        @Override
        protected Boolean doInBackground(Object... params) {
            GradientView src = (GradientView) params[0];
            boolean setHome = (boolean) params[1];
            boolean setLock = (boolean) params[2];
            // Renders mGradientView, the same view setWallpaper passes as the first parameter.
            Bitmap bitmapFromView = mGradientView.getBitmapFromView();
            WallpaperManager wm = WallpaperManager.getInstance(getApplicationContext());
            try {
                // From Android N each target has its own flag, so lock and home are set by
                // separate calls; below N the single-argument call sets the system wallpaper,
                // matching the dialog there, which offers only home.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (setLock)
                        wm.setBitmap(bitmapFromView, null, true, WallpaperManager.FLAG_LOCK);
                    if (setHome)
                        wm.setBitmap(bitmapFromView, null, true, WallpaperManager.FLAG_SYSTEM);
                } else {
                    wm.setBitmap(bitmapFromView);

                }
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            }
            return true;

        }

        @Override
        protected void onPostExecute(Boolean success) {
            pleaseWait.dismiss();

            if (success) {
                analytics.logEvent("success_set_wallpaper");
                Toast.makeText(FullscreenActivity.this, "Wallpaper set successfully", Toast.LENGTH_SHORT).show();
            } else {
                analytics.logEvent("error_set_wallpaper");
                Toast.makeText(FullscreenActivity.this, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
