/*
 * Follows the chain of started activities from the launcher intent. Each screen is launched, then
 * polled for up to eight passes until it starts the next one. The chain ends when a screen starts
 * nothing within those passes, and that last screen's decor view is drawn into a bitmap.
 */
package com.zallavik;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The program's start, with Robolectric as its Android host: the stand-in server serves the app,
 * the application and the manifest's launcher activity are created, and each activity the program
 * starts follows, printing what each screen shows. The permission dialog's button that asks for
 * the permissions is pressed, and the system prompt granted. The last screen is saved as
 * target/start-screen.png.
 *
 * Run: mvn -B test -Dtest=Start
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTest {

    @Test
    public void start() throws Exception {
        Intent intent = AppHost.app().getPackageManager().getLaunchIntentForPackage(AppHost.app().getPackageName());
        Activity screen = null;
        while (intent != null) {
            screen = AppHost.launch(intent);
            System.out.println("== " + screen.getClass().getSimpleName());
            intent = null;
            // The loop stops as soon as a next activity appears; a MaterialDialog is answered on
            // any pass before the check for a started activity.
            for (int second = 0; second < 8 && intent == null; second++) {
                AppHost.run(1000);
                if (AppHost.dialog() instanceof MaterialDialog) {
                    System.out.println("   " + AppHost.texts(screen));
                    ((MaterialDialog) AppHost.dialog()).getActionButton(DialogAction.POSITIVE).performClick();
                    AppHost.answerPermissions(screen, true);
                }
                intent = AppHost.nextActivity();
            }
            System.out.println("   " + AppHost.texts(screen));
        }
        View view = screen.getWindow().getDecorView();
        // This relies on the decor view having been laid out, because Bitmap.createBitmap throws
        // for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The path is resolved from the working directory; FileOutputStream throws if the target
        // directory does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
