/*
 * A single test drives the app by hand: start() resolves the launcher activity and keeps a stack
 * of activity controllers that follows the pages the taps open and close. After every tap, settle
 * lets server answers and frames finish before the next step. shownText finds a tap target by its
 * text when no id has that name, and printTexts walks the final screen before that screen is drawn
 * into a bitmap. AppServer has to be running before the first activity starts, and it is stopped
 * at the end.
 */
package com.zenlanor.shoppingguide;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The README's start command (mvn test -Dtest=AppStart): starts the server stand-in and the
 * manifest's launcher activity under Robolectric, taps the views named in -Dclick (resource id
 * names or shown texts, comma separated; a page that a tap starts is followed, one that a tap
 * finishes is left),
 * prints the texts on the screen and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        AppTestSupport.startServer();
        // Builds the intent the home screen would send, limited to this app's package, so
        // resolveActivity returns the manifest's launcher activity.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(launch, 0).activityInfo.name;
        Deque<ActivityController<? extends Activity>> pages = new ArrayDeque<>();
        // The top of the stack is always the page that the next tap goes to.
        pages.push(start(Class.forName(launcher), launch));
        // With no -Dclick the property is empty, split gives one empty string, and the empty check
        // skips it, so only the start page is printed.
        for (String name : System.getProperty("click", "").split(",")) {
            if (!name.isEmpty()) {
                Activity page = pages.peek().get();
                // getIdentifier returns 0 when no id resource has this name; the name is then
                // looked for as shown text.
                int id = page.getResources().getIdentifier(name, "id", page.getPackageName());
                (id != 0 ? page.findViewById(id) : shownText(page.getWindow().getDecorView(), name)).performClick();
                settle(page);
                // Robolectric records started activities without launching them, so the next one
                // is taken from the shadow and built here.
                Intent next = shadowOf(page).getNextStartedActivity();
                // An intent without a component is not followed.
                if (next != null && next.getComponent() != null) {
                    // The current page is paused before the new one starts, as it would be on a
                    // device.
                    pages.peek().pause();
                    pages.push(start(Class.forName(next.getComponent().getClassName()), next));
                } else if (page.isFinishing() && pages.size() > 1) {
                    pages.pop();
                    // The page below is resumed so it can react to the return, then settled.
                    pages.peek().resume();
                    settle(pages.peek().get());
                }
            }
        }
        View root = pages.peek().get().getWindow().getDecorView();
        printTexts(root);
        // The bitmap has the decor view's laid-out size; the NATIVE graphics mode makes the
        // drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory of the test run.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
        AppTestSupport.stopServer();
    }

    private static ActivityController<? extends Activity> start(Class<?> page, Intent intent) throws InterruptedException {
        // setup() takes the activity through create, start, resume and visible, so the page is
        // laid out before settle draws it.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(page.asSubclass(Activity.class), intent).setup();
        settle(controller.get());
        return controller;
    }

    /** Lets the requests answer, drawing frames so that scrolls and animations run on. */
    private static void settle(Activity page) throws InterruptedException {
        // The shared wait comes first so that request answers reach the main looper; then 30
        // frames, each followed by 20 ms of idling, move the looper clock on by 600 ms.
        AppTestSupport.settle();
        View root = page.getWindow().getDecorView();
        // One off-screen canvas is reused for all 30 draws.
        Canvas canvas = new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 30; i++) {
            root.draw(canvas);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** The first view on the screen that shows text. */
    private static View shownText(View view, String text) {
        // Hidden subtrees are skipped whole, so text on a hidden page or a closed panel is never
        // matched.
        if (!view.isShown()) {
            return null;
        }
        // The whole text must equal the name; a view that only contains it does not match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth first in child order, so when two views show the same text, the one earlier in the
        // tree wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shownText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void printTexts(View view) {
        // A view counts only if it is shown and part of it lies inside the window; a view scrolled
        // fully off-screen is skipped together with its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
