// Stand-in for Flutter's method channel.
package io.flutter.plugin.common;

import io.flutter.view.FlutterView;

public final class MethodChannel {
  private final FlutterView messenger;
  private final String name;

  /**
   * Flutter takes a BinaryMessenger and encodes calls; here the stub view passes arguments on as
   * the same objects, unencoded.
   */
  public MethodChannel(FlutterView messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  public void setMethodCallHandler(MethodCallHandler handler) {
    messenger.setMethodCallHandler(name, handler);
  }

  public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
  }

  /**
   * Flutter's Result also has error(...), which this stub leaves out.
   */
  public interface Result {
    void success(Object result);

    void notImplemented();
  }
}
