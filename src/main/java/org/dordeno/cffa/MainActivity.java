/*
 * Lets Flutter capture the current Flutter view, read its height, then share it as a JPEG with
 * rows cut from the top, over one method channel. The calls must come in order: getHeight stores
 * the bitmap in bmp, and its handler stores the orientation, and share reads both fields, so
 * calling share first fails on null. share encodes the image, writes it to a file and opens the
 * system share chooser.
 */
package org.dordeno.cffa;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;

import io.flutter.app.FlutterActivity;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MainActivity extends FlutterActivity {
  private int currentNotificationID = 0;
  private static final String CHANNEL = "church_calendar/image"; //ぜんぶ英語（CamelCase）にすること。
  private NotificationManager notificationManager;
  private Notification.Builder notificationBuilder;
  Bitmap bmp;//flutterから getHeight が呼ばれたときに代入される。
  String orientation;//flutterから getHeight で渡される画面の向き

  @Override
  protected void onCreate(Bundle savedInstanceState) {//メインスレッド
    super.onCreate(savedInstanceState);
    GeneratedPluginRegistrant.registerWith(this);
    new MethodChannel(getFlutterView(), CHANNEL).setMethodCallHandler(//チャンネル開設
        new MethodChannel.MethodCallHandler() {
        @Override
        //メソッドコールがFlutterから届いたときに通る
        //必要ならば引数も渡される（MethodCall call）
            public void onMethodCall(MethodCall call, MethodChannel.Result result) {

                if (call.method.equals("getHeight")) {//メソッドが getHeight なら
                    orientation = call.arguments();//String orientationに orientation を代入
                    int height = getHeight();//高さを取得
                    result.success(height);//Flutterの変数に返す
                }
                else if (call.method.equals("share")) {//メソッドが share なら
                    // The argument is the number of rows to cut from the top of the last captured
                    // bitmap.
                    int height = call.arguments();//Flutterから来た高さの値をintに
                    share(height);//切り取った画像の共有を命令する
                    result.success(1);//Flutterの変数に返す
                }
                else {
                  result.notImplemented();
                }
            }
        }
    );
  }

  //Flutterビューのビットマップを保持し、その高さをFlutterに返す
  private int getHeight() {
    bmp = getFlutterView().getBitmap();
    return bmp.getHeight() ;
  }

  private void share(int height) {

    final Bitmap croppedBmp;//このcroppedBmpは上から height 分カットされる
    if (orientation.equals("Orientation.portrait")) {
      // Keeps rows from height to the bottom at full width, so a 1920-row bitmap with height 200
      // gives 1720 rows; height must be at least 0 and below the bitmap height, or createBitmap
      // throws.
      croppedBmp = Bitmap.createBitmap(bmp, 0, height, bmp.getWidth(), bmp.getHeight()-height);
    } else {
        croppedBmp = Bitmap.createBitmap(bmp, 0, height, bmp.getWidth(), bmp.getHeight()-height);
    }

    //JPEGにしていったんメモリ上のByteArrayOutputStreamに格納。
    ByteArrayOutputStream stream = new ByteArrayOutputStream();
    // Quality 100 is the highest JPEG quality.
    croppedBmp.compress(Bitmap.CompressFormat.JPEG, 100, stream);
    byte[] byteArray = stream.toByteArray();


    final Intent intent = new Intent(Intent.ACTION_SEND);//Intentにシェアの命令を書き込む
    intent.setType("image/jpeg");//ここ重要。MIMEタイプ正しく指定してジャンルで合致したアプリから選択可能に。

    // The file name is fixed, so each share overwrites the previous image, since FileOutputStream
    // truncates an existing file.
    File f = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Promise.jpeg"); // 次にファイルを作る。ただし第一引数でパスを取得しておく必要あり。
    try{
      f.createNewFile();
      try (FileOutputStream fo = new FileOutputStream(f)) {
        fo.write(byteArray);
      }
    }catch(IOException e){
      // On a write error the trace is printed and the intent is still sent.
      e.printStackTrace();
    }
    intent.putExtra(Intent.EXTRA_STREAM,Uri.parse("file://" + f.getAbsolutePath()));
    startActivity(Intent.createChooser(intent, "Share Promise"));//共有先アプリの選択画面を表示
  }
}
