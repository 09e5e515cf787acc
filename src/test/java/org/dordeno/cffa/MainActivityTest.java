/*
 * Robolectric tests acting as the Dart side of the "church_calendar/image" channel: call sends a
 * method through the stub FlutterView and returns the handler's reply, and promise names the JPEG
 * that share should write to external Pictures storage.
 */
package org.dordeno.cffa;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  private final MainActivity activity = Robolectric.setupActivity(MainActivity.class);

  static Object call(MainActivity activity, String method, Object argument) {
    // A one-element array lets the anonymous Result store the reply, since a captured local must
    // be effectively final.
    Object[] reply = new Object[1];
    activity.getFlutterView().send("church_calendar/image", method, argument,
        new MethodChannel.Result() {
          public void success(Object result) {
            reply[0] = result;
          }

          public void notImplemented() {
            reply[0] = "notImplemented";
          }
        });
    // The stub view dispatches on this thread, so a reply given during the call is already here;
    // if none came, this is null.
    return reply[0];
  }

  static File promise(MainActivity activity) {
    return new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Promise.jpeg");
  }

  @Test
  public void getHeightRepliesTheFrameHeight() {
    assertEquals(activity.getFlutterView().getHeight(), call(activity, "getHeight", "Orientation.portrait"));
  }

  @Test
  public void shareWritesTheCroppedFrameAsJpegAndStartsAChooser() throws Exception {
    call(activity, "getHeight", "Orientation.landscape");
    assertEquals(1, call(activity, "share", 30));

    File file = promise(activity);
    // JPEG files open with FF D8; 0xD8 is 216, so it is cast to byte (-40) to match the signed
    // array element.
    assertEquals((byte) 0xD8, Files.readAllBytes(file.toPath())[1]);
    Bitmap jpeg = BitmapFactory.decodeFile(file.getPath());
    assertEquals(activity.getFlutterView().getWidth(), jpeg.getWidth());
    // The crop argument of 30 takes 30 rows off, so a 480-pixel-high view gives a 450-pixel-high
    // JPEG at full width.
    assertEquals(activity.getFlutterView().getHeight() - 30, jpeg.getHeight());

    Intent chooser = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    assertEquals("image/jpeg", send.getType());
    assertEquals(file.getPath(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
  }

  @Test
  public void anUnknownMethodIsNotImplemented() {
    assertEquals("notImplemented", call(activity, "rotate", null));
  }
}
