/*
 * Launches StartUp against StubServer and lets about three seconds of real time pass while the
 * main looper runs. It then opens every activity started meanwhile, prints the class of the top
 * one and the visible texts under its decor view, and draws that view into a 480 by 800 PNG.
 */
package com.dalrerix.yoclubs;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrerix.yoclubs.server.StubServer;
import com.dalrerix.yoclubs.startup.StartUp;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as a user would: the server stand-in in-process, then the launcher through the real ApplicationEx.
 * Prints the activity on top and its texts, and saves the screen as target/start.png.
 * Run with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @BeforeClass
    public static void server() throws Exception {
        StubServer.start();
    }

    @Test
    public void start() throws Exception {
        TestScreens.open(StartUp.class, null);
        // With a deadline as its condition, waitFor just keeps the looper idling in 50 ms steps,
        // each of which also moves the looper clock, until three real seconds have passed.
        long end = System.currentTimeMillis() + 3000;
        TestScreens.waitFor(() -> System.currentTimeMillis() > end);
        // Opens the activities that StartUp and its successors started during the wait, so top
        // returns the last one still running.
        TestScreens.follow();
        Activity top = TestScreens.top();
        System.out.println("Showing: " + top.getClass().getName());
        View root = top.getWindow().getDecorView();
        print(root);
        // Measured and laid out at exactly the bitmap's size, so the drawing fills the 480 by 800
        // bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: target/start.png");
    }

    private static void print(View v) {
        // A view that is not visible is skipped together with all its children; empty texts are
        // not printed.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            System.out.println("  " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
        }
    }
}
