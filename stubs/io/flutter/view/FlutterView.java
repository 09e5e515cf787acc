// Stand-in for Flutter's view, with no engine: it carries the Dart side's calls to its channels.
package io.flutter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;
import java.util.Map;

public class FlutterView extends View {
  private final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();

  public FlutterView(Context context) {
    super(context);
  }

  public Bitmap getBitmap() {
    // Draws this view, not the engine's rendered frame as Flutter's does.
    Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
    draw(new Canvas(bitmap));
    return bitmap;
  }

  public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
    handlers.put(channel, handler);
  }

  // The Dart side's call.
  public void send(String channel, String method, Object arguments, MethodChannel.Result result) {
    handlers.get(channel).onMethodCall(new MethodCall(method, arguments), result);
  }
}
