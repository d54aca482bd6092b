/*
 * Starts a BackendServer on a free port and opens LoginActivity. It accepts the notice, then
 * enters the server's base URL through the settings button and its input_url field. It prints the
 * visible texts and writes a PNG of the whole window. Native graphics mode makes Robolectric draw
 * real pixels, so the bitmap holds the rendered screen.
 */
package com.project.zhyapplication;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.project.zhyapplication.ui.login.LoginActivity;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.backend.BackendServer;

/**
 * The start command (README): starts the backend stand-in, opens the app from its launcher, points it
 * at the stand-in through the login screen's server setting, prints the screen and saves its picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.start(0);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        UiDriver ui = new UiDriver(activity);
        ui.click(ui.findText("同意"));
        ui.click(activity.viewbinding.settingBtn);
        EditText url = ui.find(EditText.class, com.project.zhyapplication.R.id.input_url);
        url.setText(server.baseUrl());
        ui.click(ui.find(View.class, com.project.zhyapplication.R.id.successBtn));
        System.out.println("Server: " + server.baseUrl());
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        for (String text : ui.visibleTexts()) {
            System.out.println("  " + text);
        }
        View root = activity.getWindow().getDecorView();
        // The decor view is the window's top view, so the picture holds everything the window
        // shows.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target directory must already
        // exist or the stream fails to open.
        try (FileOutputStream out = new FileOutputStream("target/login-screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/login-screen.png");
        server.stop();
    }
}
