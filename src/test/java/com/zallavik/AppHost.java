/*
 * Used as a JUnit rule, it resets static singletons before each test. Its static helpers then
 * drive the app: serve and launch set things up, and await and run move real time and looper time
 * forward together through step. The remaining helpers answer the system's prompts and read the
 * screen. step is the only place where started services are run, so they run only while a test
 * awaits or runs.
 */
package com.zallavik;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zallavik.corelib.util.Session;
import com.zallavik.home.entity.ProductEntity;
import com.zallavik.util.NotificationUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shop.ShopServer;

/**
 * What Android does for the app under Robolectric, shared by the start and the tests: the
 * stand-in server as the app's servers, services started when the app starts them, time that
 * passes as on a device, the system permission prompt, results handed back to the activity that
 * asked for them, and the screen's visible texts. As a rule (@Rule) it gives each test a fresh
 * process's state: the default crash handler back (Bugly's ends the JVM), a fresh ARouter,
 * Session and NotificationUtil.
 */
public class AppHost extends ExternalResource {

    @Override
    protected void before() throws ReflectiveOperationException {
        Thread.setDefaultUncaughtExceptionHandler(null);
        // Session, NotificationUtil and ARouter are kept from the first application of the JVM:
        // made again here with this test's application.
        Field session = Session.class.getDeclaredField("instance");
        session.setAccessible(true);
        session.set(null, null);
        Field notifications = NotificationUtil.class.getDeclaredField("instance");
        notifications.setAccessible(true);
        notifications.set(null, null);
        // openDebug comes first because ARouter honours destroy only in debug mode, and destroy
        // lets init run again with this test's application.
        ARouter.openDebug();
        ARouter.getInstance().destroy();
        ARouter.init(app());
    }

    /** Starts the stand-in server and points the app's URL settings at it. */
    public static void serve() {
        String url = ShopServer.start();
        // Only code that reads these properties after this call sees the server, so serve must run
        // before the app reads its URLs.
        System.setProperty("qems.api.url", url);
        System.setProperty("qems.suggest.url", url);
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates, starts and resumes the activity an intent names. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // The intent must name its component explicitly, because getComponent is null for an
            // implicit intent.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup runs create, start, postCreate, resume and visible, in that order.
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The next activity the app asked to start, or null. */
    public static Intent nextActivity() {
        // Each call removes the intent it returns, so the same start is never reported twice.
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Lets the app run until the condition holds (at most 15 s): services it starts are run,
     * background work goes on, and the main looper's clock follows the real one.
     */
    public static boolean await(BooleanSupplier condition) {
        // The deadline is wall time. The condition is checked before every 20 ms step, so a
        // condition already true returns at once without running anything.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            step(20);
        }
        return true;
    }

    /** Lets the app run for the given time of its clock. */
    public static void run(long millis) {
        // Rounds up to whole steps: run(50) steps at 0, 20 and 40, moving the clock 60 ms.
        for (long t = 0; t < millis; t += 20) {
            step(20);
        }
    }

    private static void step(long millis) {
        Intent service;
        // Services are drained first, including ones started by earlier looper work. A service
        // started during this step's idle runs on the next step.
        while ((service = shadowOf(app()).getNextStartedService()) != null) {
            startService(service);
        }
        try {
            // The real sleep lets background threads make progress before the looper clock moves
            // by the same amount.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @SuppressWarnings("unchecked")
    private static void startService(Intent intent) {
        try {
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
            // startCommand gets flags 0 and start id 1 every time.
            Robolectric.buildService(type, intent).create().startCommand(0, 1);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The system's permission prompt, answered by the user: grants or refuses what was asked. */
    public static void answerPermissions(Activity activity, boolean grant) {
        // A permission request must be pending; otherwise request is null and reading its fields
        // throws.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Consuming the prompt here keeps later nextActivity calls about the app's own starts.
        nextActivity(); // the system's prompt itself
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        if (grant) {
            // Only a grant is recorded on the application, so later permission checks pass, while
            // a refusal reaches the activity's callback alone.
            shadowOf(app()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** The finished child's result, handed to the activity that started it for a result. */
    public static void returnResult(Activity caller, Activity child) {
        // The child's starting intent tells which startActivityForResult call this result answers.
        shadowOf(caller).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /** The view under root showing the banner or ad with this id (its ProductEntity tag), or null. */
    public static View banner(View view, String id) {
        // A tag under R.id.roll_banner takes precedence over the plain tag.
        Object tag = view.getTag(R.id.roll_banner) != null ? view.getTag(R.id.roll_banner) : view.getTag();
        if (tag instanceof ProductEntity && id.equals(((ProductEntity) tag).getId())) {
            return view;
        }
        // Search is depth-first in child order and the first match wins. A view that is not a
        // ViewGroup ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = banner(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The dialog on top, or null. */
    public static Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog is considered, and a dismissed one counts as none.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** The visible texts of the activity's window and of a dialog over it. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        if (dialog() != null) {
            collect(dialog().getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // An invisible or gone view hides its whole subtree, because its children are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, and texts are listed depth-first in hierarchy order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
