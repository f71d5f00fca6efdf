/*
 * Drives FullscreenActivity end to end under Robolectric with native graphics, so the gradient is
 * actually drawn and its pixels can be read back. Each test calls start(), which builds and sets
 * up a fresh activity and drains the main looper. The helpers then act on the view in the first
 * child of mFullscreenBackground and on the GradientColor it shares with the row adapter, and they
 * find dialogs through ShadowDialog. AsyncTasks go to a paused executor, so saving or setting a
 * wallpaper runs only when finishTask() releases it. Analytics events are read back as the first
 * word of each log line under the "FirebaseAnalytics" tag, and ad loads are counted under the
 * "AdView" tag.
 */
package com.fenlalor.wallpaperwizard;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.Context.MODE_PRIVATE;
import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.flask.colorpicker.ColorPickerView;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The app's jobs, through FullscreenActivity as Robolectric starts it and its own clicks, touches
 * and dialogs. The colours used are in no preset, so a test never hangs on the random preset.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FullscreenActivityTest {

    private static final int RED = Color.RED;
    private static final int GREEN = Color.GREEN;
    private static final int BLUE = Color.BLUE;

    /**
     * AsyncTasks handed to this executor stay queued until runAll(), so a test can act first and
     * then release the background work at a point it chooses.
     */
    private final PausedExecutorService executor = new PausedExecutorService();
    private FullscreenActivity activity;

    @Before
    public void overrideAsyncTasks() {
        // This has to happen before start(), or a task the activity starts during setup would run
        // on the real executor instead.
        ShadowPausedAsyncTask.overrideExecutor(executor);
    }

    @After
    public void showAds() {
        // Configs.hideAds is static and lives for the whole test JVM, so one test setting it would
        // otherwise hide the banner in every test after it.
        Configs.hideAds = false;
    }

    @Test
    public void launchShowsAPresetGradientWithARowPerColour() {
        start();
        Integer[] colors = colors();
        assertTrue(GradientsList.gradients.contains(colors));
        assertEquals(colors.length, activity.mRecyclerView.getChildCount());
        // The list stacks from its end, so its rows sit at the bottom of the screen.
        assertTrue(((LinearLayoutManager) activity.mRecyclerView.getLayoutManager()).getStackFromEnd());
        // The button tint follows the last colour of the gradient.
        assertEquals((int) colors[colors.length - 1], fabTint());
        assertColour(colors[0], pixel(0, 0));
        for (int id : new int[]{R.id.add_color, R.id.open_help, R.id.change_mode, R.id.save_to_device,
                R.id.set_wallpaper, R.id.pinch_hint, R.id.randomize_gradien, R.id.adView}) {
            assertTrue(activity.findViewById(id).isShown());
        }
        // Exactly one log entry under the "AdView" tag means a single ad request was logged during
        // setup.
        assertEquals(1, ShadowLog.getLogsForTag("AdView").size());
    }

    @Test
    public void hideAdsHidesTheBannerAndLoadsNoAd() {
        Configs.hideAds = true;
        start();
        assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
        assertTrue(ShadowLog.getLogsForTag("AdView").isEmpty());
    }

    @Test
    public void savedGradientIsRestoredOnTheNextLaunch() {
        start();
        // The colours are written into the shared GradientColor directly and the end points are
        // set by hand, so the test does not depend on a random preset.
        setColors(RED, GREEN, BLUE);
        place(5, 6, 70, 80);
        // Option 0 of the wallpaper dialog sets the wallpaper, and that also stores the gradient.
        // The second start() then builds a new activity on the same preferences, which has to
        // restore colours, points, tint and rows.
        chooseWallpaper(0);
        start();
        assertArrayEquals(new Integer[]{RED, GREEN, BLUE}, colors());
        GradientView view = gradientView();
        assertEquals(asList(5, 6, 70, 80), asList(view.x1, view.y1, view.x2, view.y2));
        assertEquals(BLUE, fabTint());
        assertEquals(3, activity.mRecyclerView.getChildCount());
    }

    @Test
    public void fabPicksAPresetForViewListAndTintAndRotates() {
        start();
        GradientColor before = gradientView().getGradientColor();
        activity.randomizeGradientButton.performClick();
        // One second of looper time lets posted and timed work run to its end, including the
        // rotation that is checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        GradientColor after = gradientView().getGradientColor();
        assertNotSame(before, after);
        // The adapter must hold the very object the view draws, or an edit made through a row
        // would not change the picture.
        assertSame(after, ((ColorsAdapter) activity.mRecyclerView.getAdapter()).getGradientColor());
        assertTrue(GradientsList.gradients.contains(after.getColors()));
        assertEquals(after.getColors().length, activity.mRecyclerView.getChildCount());
        assertEquals((int) after.getColors()[after.getColors().length - 1], fabTint());
        assertEquals(245f, activity.randomizeGradientButton.getRotation(), 0.01f);
        assertTrue(events().contains("click_random_gradient"));
    }

    @Test
    public void addColorAppendsARandomPresetColourAndShowsIt() {
        start();
        setColors(RED, GREEN);
        // Points (20,20) and (30,30) put the bottom-right corner past the end point, so that pixel
        // is expected to show the appended last colour.
        place(20, 20, 30, 30);
        activity.addColor.performClick();
        idle();
        Integer[] colors = colors();
        assertEquals(asList(RED, GREEN), asList(colors).subList(0, 2));
        assertEquals(3, colors.length);
        assertTrue(presetColours().contains(colors[2]));
        // (-1,-1) is the bottom-right pixel, by pixel()'s rule for negative coordinates.
        assertColour(colors[2], pixel(-1, -1));
        assertEquals(3, activity.mRecyclerView.getChildCount());
        // The list has scrolled to the new third row: position 2 is the last one visible.
        assertEquals(2, ((LinearLayoutManager) activity.mRecyclerView.getLayoutManager()).findLastVisibleItemPosition());
        assertTrue(events().contains("click_add_color"));
    }

    @Test
    public void removeColorKeepsTheOthersInOrderAndRefusesBelowTwo() {
        start();
        setColors(RED, GREEN, BLUE);
        // Row 1 holds GREEN, so removing it must leave RED then BLUE in their old order.
        row(1, R.id.remove_color).performClick();
        idle();
        assertArrayEquals(new Integer[]{RED, BLUE}, colors());
        assertEquals(2, activity.mRecyclerView.getChildCount());
        // With two colours left, a second removal changes nothing and only shows the toast.
        row(1, R.id.remove_color).performClick();
        idle();
        assertArrayEquals(new Integer[]{RED, BLUE}, colors());
        assertEquals("You should have at least two colors", ShadowToast.getTextOfLatestToast());
        assertTrue(events().contains("click_remove_color"));
    }

    @Test
    public void randomizeColorReplacesOnlyThatColour() {
        start();
        setColors(RED, GREEN);
        place(20, 20, 30, 30);
        row(0, R.id.randomize_color).performClick();
        idle();
        assertTrue(presetColours().contains(colors()[0]));
        assertEquals(GREEN, (int) colors()[1]);
        // (0,0) lies before the start point (20,20), so it shows the new first colour.
        assertColour(colors()[0], pixel(0, 0));
        assertTrue(events().contains("click_random_color"));
    }

    @Test
    public void editColorAppliesThePickedColourOnOkOnly() {
        start();
        setColors(RED, GREEN);
        // pickColour touches the wheel, so the selection now differs from GREEN. Cancel must then
        // leave GREEN in place.
        ColorPickerView picker = pickColour(1);
        AlertDialog dialog = latestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("Choose color", title.getText().toString());
        // A SeekBar beside the picker shows that the lightness slider was asked for.
        assertTrue(((ViewGroup) picker.getParent()).getChildAt(1) instanceof SeekBar);
        dialog.getButton(BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(GREEN, (int) colors()[1]);

        // A second dialog is opened because Cancel closed the first one. Whatever it picks must
        // land in the colours only after OK.
        int picked = pickColour(1).getSelectedColor();
        latestDialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(picked, (int) colors()[1]);
        assertTrue(events().containsAll(asList("click_edit_color", "click_choose_color")));
    }

    @Test
    public void changeModeFlipsLinearAndRadial() {
        start();
        setColors(RED, BLUE);
        // The end points make a horizontal line from x=20 to x=120 at y=0. Pixel (0,60) lies
        // before the start in linear mode, so it should be pure RED there.
        place(20, 0, 120, 0);
        activity.changeMode.performClick();
        assertEquals(GradientView.GRADIENT_RADIAL, gradientView().getGradientMode());
        // assertNotEquals with a delta of 3 requires the red channel to be more than 3 away from
        // 255, which means radial mode no longer draws pure red at that pixel.
        assertNotEquals(0xFF, Color.red(pixel(0, 60)), 3);
        activity.changeMode.performClick();
        assertEquals(GradientView.GRADIENT_LINEAR, gradientView().getGradientMode());
        assertColour(RED, pixel(0, 60));
        assertTrue(events().contains("click_change_mode"));
        activity.changeMode.performClick();
        // The third click returns to radial mode. This move has two pointers both at (20,0), which
        // puts start and end on the same spot, and the pixel is then expected to show the last
        // colour, BLUE.
        gradientView().dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 20, 0, 20, 0));
        assertColour(BLUE, pixel(0, 60));
    }

    @Test
    public void saveToDeviceWritesAPngAndRemembersTheGradient() throws IOException {
        // The permission is granted in advance, so the click saves at once and no permission
        // request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        start();
        setColors(RED, GREEN, BLUE);
        place(20, 20, 30, 30);
        activity.saveToDevice.performClick();
        // The save runs as an AsyncTask, so nothing is written until finishTask() releases it and
        // idles the looper for what it posts back.
        finishTask();
        File[] files = new File(Environment.getExternalStorageDirectory(), "wallpaper-wizard").listFiles();
        assertEquals(1, files.length);
        byte[] bytes = Files.readAllBytes(files[0].toPath());
        Bitmap png = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // The PNG has the view's width, and its pixel (0,0) sits before the start point (20,20),
        // so it holds the first colour.
        assertEquals(gradientView().getWidth(), png.getWidth());
        assertColour(RED, png.getPixel(0, 0));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(files[0].getAbsolutePath()));
        // Saving also stores the gradient as Gson JSON under this key, the same form GradientColor
        // is restored from.
        String json = activity.getPreferences(MODE_PRIVATE).getString("PREF_GRADIENT_COLOR", "");
        assertArrayEquals(new Integer[]{RED, GREEN, BLUE}, new Gson().fromJson(json, GradientColor.class).getColors());
        assertEquals("Wallpaper successfully to your device.", ShadowToast.getTextOfLatestToast());
        assertTrue(events().containsAll(asList("save_to_device", "success_save_to_device")));
    }

    @Test
    public void saveWithoutPermissionAsksAndFollowsTheAnswer() {
        start();
        activity.saveToDevice.performClick();
        // No permission was granted at start, so the click only requests WRITE_EXTERNAL_STORAGE.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Calling onRequestPermissionsResult directly plays the user's answer: a denial shows the
        // toast, then a grant to the same request carries the save through.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_DENIED});
        assertEquals("Unable to save image to gallery: Access Denied", ShadowToast.getTextOfLatestToast());
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PERMISSION_GRANTED});
        finishTask();
        assertEquals("Wallpaper successfully to your device.", ShadowToast.getTextOfLatestToast());
        assertTrue(events().containsAll(asList("write_permission_revoked", "write_permission_granted")));
    }

    @Test
    public void setWallpaperSetsTheChosenScreens() {
        start();
        ShadowWallpaperManager manager = shadowOf(WallpaperManager.getInstance(activity));
        // The asserts map each option to screens: 0 sets home only (FLAG_SYSTEM), 1 sets lock
        // only, and 2 sets both.
        for (int option = 0; option < 3; option++) {
            // The shadow's state is static, so it is cleared at each turn or an earlier option's
            // bitmap would still be present.
            ShadowWallpaperManager.reset();
            chooseWallpaper(option);
            assertEquals(option != 1, manager.getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
            assertEquals(option != 0, manager.getBitmap(WallpaperManager.FLAG_LOCK) != null);
            assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(events().containsAll(asList("click_set_wallpaper", "set_wallpaper_home",
                "set_wallpaper_lock", "set_wallpaper_both", "success_set_wallpaper")));
    }

    @Test
    public void wallpaperDialogOpensOnceUntilDismissed() {
        start();
        View button = activity.findViewById(R.id.set_wallpaper);
        button.performClick();
        // The second click comes before the looper idles, and it must not open a second dialog.
        button.performClick();
        idle();
        // getShownDialogs keeps every dialog ever shown, so the count grows to 2 after the reopen
        // even though the first one was dismissed.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        latestDialog().dismiss();
        idle();
        button.performClick();
        idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(latestDialog().isShowing());
    }

    @Test
    public void draggingMovesBothPointsAndHidesControlsUntilLifted() {
        start();
        GradientView view = gradientView();
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 20));
        // A two-pointer move sets both points at once: (10,20) and (200,300).
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 10, 20, 200, 300));
        assertEquals(asList(10, 20, 200, 300), asList(view.x1, view.y1, view.x2, view.y2));
        assertEquals(View.GONE, activity.mControlsView.getVisibility());
        assertEquals(View.GONE, activity.mRecyclerView.getVisibility());
        // Right after the finger lifts, the controls stay hidden. The first point's new place,
        // (30,40), and the controls coming back are checked only after 200 ms of looper time.
        view.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 30, 40));
        assertEquals(View.GONE, activity.addColor.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(asList(30, 40), asList(view.x1, view.y1));
        assertEquals(View.VISIBLE, activity.mControlsView.getVisibility());
        assertEquals(View.VISIBLE, activity.mRecyclerView.getVisibility());
        assertEquals(View.VISIBLE, activity.addColor.getVisibility());
    }

    @Test
    public void highRatingIsStoredAndOpensTheStorePage() {
        start();
        rate(5);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The store is opened through the market: scheme first.
        assertEquals("market://details?id=com.fenlalor.wallpaperwizard", intent.getDataString());
        // Reopening the help dialog shows the stored rating of 5.
        assertEquals(5f, ((RatingBar) openHelp().findViewById(R.id.ratingBar)).getRating(), 0);
        assertTrue(events().containsAll(asList("click_open_help", "click_rate", "click_rate_5.0", "click_open_playstore")));
    }

    @Test
    public void storePageFallsBackToTheWebPage() {
        Intent web = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.fenlalor.wallpaperwizard"));
        // With checkActivities on, Robolectric fails any startActivity whose intent resolves to
        // nothing. Only the web intent is given a ResolveInfo, so the market intent fails and the
        // web page has to be the one started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        start();
        rate(4);
        assertEquals(web.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void lowRatingIsStoredAndOnlyThanked() {
        start();
        AlertDialog help = openHelp();
        // A first open shows a rating of 1.
        assertEquals(1f, ((RatingBar) help.findViewById(R.id.ratingBar)).getRating(), 0);
        ((RatingBar) help.findViewById(R.id.ratingBar)).setRating(3);
        help.getButton(BUTTON_POSITIVE).performClick();
        idle();
        // A rating of 3 opens no store prompt, so the help dialog is still the latest dialog.
        assertSame(help, latestDialog());
        assertEquals("Thank You \u2764", ShadowToast.getTextOfLatestToast());
        assertEquals(3f, activity.getPreferences(MODE_PRIVATE).getFloat("PREF_RATING", 0), 0);
    }

    private void start() {
        // Each call builds a new activity on the same application data, which is how the restore
        // test sees a second launch.
        activity = Robolectric.buildActivity(FullscreenActivity.class).setup().get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void finishTask() {
        // This runs the queued tasks, then idles so the results they post to the main thread are
        // handled too.
        executor.runAll();
        idle();
    }

    private GradientView gradientView() {
        // The gradient view is the first child of the background container. Every helper below
        // reaches the view through this path.
        return (GradientView) activity.mFullscreenBackground.getChildAt(0);
    }

    private Integer[] colors() {
        return gradientView().getGradientColor().getColors();
    }

    /**
     * The array is swapped into the GradientColor that the view and the adapter share. The view
     * then redraws, the rows rebind, and the idle lets the rows be laid out before a test looks
     * them up.
     */
    private void setColors(Integer... colors) {
        gradientView().getGradientColor().setColors(colors);
        gradientView().updateGradient();
        activity.mRecyclerView.getAdapter().notifyDataSetChanged();
        idle();
    }

    /**
     * The end points are set without touch events, and updateGradient() makes the new points take
     * effect.
     */
    private void place(int x1, int y1, int x2, int y2) {
        GradientView view = gradientView();
        view.x1 = x1;
        view.y1 = y1;
        view.x2 = x2;
        view.y2 = y2;
        view.updateGradient();
    }

    /** The drawn gradient's pixel; negative coordinates count from the far edges. */
    private int pixel(int x, int y) {
        Bitmap bitmap = gradientView().getBitmapFromView();
        // On a 1080 by 1920 bitmap, pixel(-1, -1) reads (1079, 1919).
        return bitmap.getPixel(x < 0 ? bitmap.getWidth() + x : x, y < 0 ? bitmap.getHeight() + y : y);
    }

    /** Equal but for the paint's dithering. */
    private static void assertColour(int expected, int actual) {
        // The shifts 0, 8, 16 and 24 compare blue, green, red and alpha one at a time, each
        // allowed to differ by up to 3.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(expected >> shift & 0xFF, actual >> shift & 0xFF, 3);
        }
    }

    private int fabTint() {
        // The FAB tint is read as the default colour of its tint list.
        return activity.randomizeGradientButton.getBackgroundTintList().getDefaultColor();
    }

    private static Set<Integer> presetColours() {
        Set<Integer> colours = new HashSet<>();
        // The set holds every colour of every preset gradient, to check that a random colour came
        // from a preset.
        GradientsList.gradients.forEach(preset -> colours.addAll(asList(preset)));
        return colours;
    }

    private static List<String> events() {
        // Only the first space-separated word of each log message is kept, and it serves as the
        // event name.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream()
                .map(log -> log.msg.split(" ")[0]).collect(Collectors.toList());
    }

    private View row(int position, int id) {
        // Only rows already laid out have a view holder, which is why the tests idle after each
        // change before calling this.
        return activity.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static MotionEvent touch(int action, float... xy) {
        // The arguments are x,y pairs, one per pointer: (10, 20, 200, 300) gives two pointers. An
        // odd trailing value is dropped.
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xy.length / 2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xy.length / 2];
        for (int i = 0; i < properties.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // Down and event times are 0, with x and y precision 1 and all other fields 0.
        return MotionEvent.obtain(0, 0, action, properties.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** Opens the picker from a row's swatch and touches its wheel a quarter in from the corner. */
    private ColorPickerView pickColour(int position) {
        row(position, R.id.color_preview).performClick();
        idle();
        ViewGroup custom = latestDialog().findViewById(androidx.appcompat.R.id.custom);
        // The picker is found by position: the dialog's custom view holds the builder's layout,
        // and the picker is that layout's first child.
        ColorPickerView picker = (ColorPickerView) ((ViewGroup) custom.getChildAt(0)).getChildAt(0);
        // The picker opens on the row's current colour.
        assertEquals((int) colors()[position], picker.getSelectedColor());
        picker.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, picker.getWidth() / 4f, picker.getHeight() / 4f));
        // The touch must change the selection, or an OK press could not show any change.
        assertNotEquals((int) colors()[position], picker.getSelectedColor());
        return picker;
    }

    private void chooseWallpaper(int option) {
        activity.findViewById(R.id.set_wallpaper).performClick();
        idle();
        ListView options = latestDialog().getListView();
        // The item is clicked at its list position, which is also passed as its id.
        options.performItemClick(options.getChildAt(option), option, option);
        // Setting the wallpaper runs as an AsyncTask, so it is released here.
        finishTask();
    }

    private AlertDialog openHelp() {
        activity.openHelp.performClick();
        idle();
        return latestDialog();
    }

    /** Rates in the help dialog, then answers "Rate" in the store prompt that follows. */
    private void rate(float rating) {
        AlertDialog help = openHelp();
        ((RatingBar) help.findViewById(R.id.ratingBar)).setRating(rating);
        help.getButton(BUTTON_POSITIVE).performClick();
        idle();
        // A rating of 4 or 5 brings up a second dialog, the store prompt, and its OK opens the
        // store.
        assertNotSame(help, latestDialog());
        latestDialog().getButton(BUTTON_POSITIVE).performClick();
        idle();
    }
}
