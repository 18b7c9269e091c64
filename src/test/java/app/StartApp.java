/*
 * Drives the app through its launch screens under Robolectric and records them. start installs the
 * keystore provider, starts the two local servers and launches SplashActivity. For each of up to
 * four screens, it settles the main looper, renders and saves the screen, clicks the demo link
 * when present, then polls for the next started activity and launches it.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.di.providers.RetrofitProvider;
import ch.bkw.homeenergy.R;
import com.pelvanix.bkwhomeenergy.scene.splash.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import stubs.api.ApiServer;
import stubs.keystore.AndroidKeyStoreProvider;
import stubs.signin.SignInServer;

/**
 * The start command (README): launches SplashActivity with the stand-ins running, follows the screens it reaches (the
 * demo link on Landing leads into the main screen) and writes target/start/NN-Screen.png per screen and
 * target/start/webviews.txt with what each WebView was handed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    private final File out = new File("target/start");
    /**
     * Counts saved screens across the run. save pre-increments it, so the first file is numbered
     * 01.
     */
    private int shot;

    @Test
    public void start() throws Exception {
        // Installed before any activity runs, so the app's keystore calls find a provider.
        AndroidKeyStoreProvider.install();
        ApiServer api = new ApiServer();
        SignInServer signIn = new SignInServer();
        // Every token the sign-in server issues is registered with the API server, so the API
        // accepts tokens from this run's sign-ins.
        signIn.onTokenIssued(api::registerToken);
        // Set before any activity is built, so startup code that reads RetrofitProvider.baseUrl
        // gets the API server's address.
        RetrofitProvider.baseUrl = api.baseUrl();
        out.mkdirs();
        try (PrintWriter pages = new PrintWriter(new File(out, "webviews.txt"), "UTF-8")) {
            Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Stops after four screens, or as soon as no next activity was started.
            for (int screen = 0; screen < 4 && activity != null; screen++) {
                settle();
                save(activity, pages);
                if (activity.findViewById(R.id.text_view_demo) != null) {
                    // A user takes a moment before tapping; the link ignores taps in its first 600 ms.
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                    activity.findViewById(R.id.text_view_demo).performClick();
                }
                Intent next = null;
                // Polls up to 200 times, and each settle sleeps 25 ms, so a screen that never
                // starts another ends the walk after roughly 5 seconds.
                for (int i = 0; i < 200 && next == null; i++) {
                    settle();
                    next = shadowOf(activity).getNextStartedActivity();
                }
                // The next screen is built from the started intent itself, so its extras reach the
                // new activity.
                activity = next == null ? null : Robolectric.buildActivity(activityClass(next), next).setup().get();
            }
        } finally {
            signIn.stop();
            api.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) throws ClassNotFoundException {
        // The intent must name an explicit component, whose class is loaded by name.
        return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
    }

    private static void settle() throws InterruptedException {
        // Idling, sleeping so other threads can post their results, then idling again runs both
        // what was queued and what arrived in between.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(25);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void save(Activity activity, PrintWriter pages) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Under Robolectric no page finishes loading by itself: finish each, as the WebView would, and let the data come.
        finishPageLoads(root);
        // Forty settles give background work about a second of sleep time to deliver data after
        // the pages report loaded.
        for (int i = 0; i < 40; i++) settle();
        // Lays out the window at a fixed 1080 by 1920, matching the bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // For example, a third saved screen of class MainActivity becomes 03-MainActivity.
        String name = String.format("%02d-%s", ++shot, activity.getClass().getSimpleName());
        try (FileOutputStream png = new FileOutputStream(new File(out, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        writeWebViews(root, name, pages);
    }

    private static void finishPageLoads(View view) {
        // A WebView without a client fails this test and, being a ViewGroup, has its children
        // walked instead. A WebView with a client gets onPageFinished for its last loaded URL, and
        // its children are skipped.
        if (view instanceof WebView && shadowOf((WebView) view).getWebViewClient() != null) {
            shadowOf((WebView) view).getWebViewClient().onPageFinished((WebView) view, shadowOf((WebView) view).getLastLoadedUrl());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) finishPageLoads(((ViewGroup) view).getChildAt(i));
        }
    }

    private static void writeWebViews(View view, String screen, PrintWriter pages) {
        // The WebView check comes first, so WebViews are recorded and the walk does not enter
        // their children.
        if (view instanceof WebView) {
            ShadowWebView web = shadowOf((WebView) view);
            pages.println(screen + " url: " + web.getLastLoadedUrl());
            pages.println(screen + " js: " + web.getLastEvaluatedJavascript());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                writeWebViews(((ViewGroup) view).getChildAt(i), screen, pages);
            }
        }
    }
}
