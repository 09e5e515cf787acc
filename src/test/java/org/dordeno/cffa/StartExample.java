/*
 * Runs MainActivity once under Robolectric and prints what the channel calls return, for a manual
 * look rather than an assertion: the orientation and crop system properties feed getHeight and
 * share, defaulting to portrait and 100. It then prints the written JPEG's byte size and
 * dimensions, and the chooser intent's extras together with those of the inner intent.
 */
package org.dordeno.cffa;

import static org.dordeno.cffa.MainActivityTest.call;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

// The start, not a test: mvn test -Dtest=StartExample [-Dorientation=...] [-Dcrop=...]
@RunWith(RobolectricTestRunner.class)
public class StartExample {
  @Test
  public void start() {
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    System.out.println("getHeight -> " + call(activity, "getHeight", System.getProperty("orientation", "Orientation.portrait")));
    System.out.println("share -> " + call(activity, "share", Integer.getInteger("crop", 100)));
    File file = MainActivityTest.promise(activity);
    Bitmap jpeg = BitmapFactory.decodeFile(file.getPath());
    System.out.println(file + ": " + file.length() + " bytes, " + jpeg.getWidth() + " x " + jpeg.getHeight());
    Intent chooser = shadowOf(activity).getNextStartedActivity();
    System.out.println(chooser + " " + chooser.getExtras() + " " + chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getExtras());
  }
}
