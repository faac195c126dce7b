/*
 * Drives engine variables from a motion sensor and plays sounds through a SoundPool. The
 * constructor builds the SdkHost and sizes the BitmapCanvas, using the real screen size in
 * portrait when either dimension is zero. start picks the accelerometer or gyroscope, copies the
 * variable keys and registers this object as listener. Each event then writes the first three keys
 * per axis, gives a fourth key a tilt angle from processMotion, and counts shakes in the "shake"
 * variable. release frees the host, canvas, sounds and listener, and most methods swallow their
 * exceptions.
 */
package com.zk.adengine.lk_sdkwrapper;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.zk.adengine.bitmap.BitmapCanvas;
import com.zk.adengine.lk_interfaces.EventSink;
import com.zk.adengine.lk_interfaces.Releasable;
import com.zk.adengine.lk_sdk.SdkHost;
import com.zk.adengine.lk_variable.VariableStore;

import java.util.HashMap;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class SensorSoundHandler implements SensorEventListener, Releasable {
   public Context context;
   public View view;
   public SdkHost sdk;
   public EventSink eventSink;
   public SensorManager sensorManager;
   public Sensor sensor;
   public boolean registered;
   public SoundPool soundPool;
   public int streamId;
   public HashMap<String, Integer> soundIds;
   public String[] sensorKeys;
   public float[] filteredValues;
   public boolean initialized = false;
   public boolean shaking;
   public long lastShakeTime;
   public float gyroOffsetX, gyroOffsetY, gyroOffsetZ;
   public float baseAccelX = 0f, baseAccelY = 0f;
   public BitmapCanvas bitmapCanvas;
   public int screenWidth;
   public int screenHeight;

   public SensorSoundHandler(Context context, int instanceId, int width, int height) {
      this.context = context;
      sdk = new SdkHost(this.context, this);
      // The host must have an engine; otherwise construction fails at once, before any canvas is
      // made.
      if (sdk.engine == null) {
         throw new NullPointerException();
      }
      bitmapCanvas = new BitmapCanvas();
      // A zero width or height means the screen size is used; with a null context both stay at the
      // fields' default 0.
      if (width == 0 || height == 0) {
         if (this.context != null) {
            WindowManager windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
            final Display display = windowManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);

            screenWidth = metrics.widthPixels;
            screenHeight = metrics.heightPixels;
            try {
               Point realSize = new Point();
               // getRealSize is reached by reflection and covers the full display; if the call
               // fails, the metrics size read above is kept.
               Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
               screenWidth = realSize.x;
               screenHeight = realSize.y;
            } catch (Exception e) {
               e.printStackTrace();
            }
            // Portrait orientation: width is the shorter side
            if (screenWidth > screenHeight) {
               int tmp = screenWidth;
               screenWidth = screenHeight;
               screenHeight = tmp;
            }
         }
         width = screenWidth;
         height = screenHeight;
      }
      synchronized (bitmapCanvas) {
         // 480 by 853 is stored as 480 by 854; any other size is stored unchanged.
         if (width == 480 && height == 853) {
            height = 854;
         }
         bitmapCanvas.width = width;
         bitmapCanvas.height = height;
      }
      synchronized (bitmapCanvas) {
         bitmapCanvas.status = 0;
      }
      bitmapCanvas.host = this;
   }

   @Override
   public void onSensorChanged(SensorEvent event) {
      if (sdk == null) {
         return;
      }

      try {
         // Only the first three keys are per-axis values, and a null key skips its axis.
         for (int i = 0; i < 3; i++) {
            if (sensorKeys[i] == null) {
               continue;
            }
            // Accelerometer axes are smoothed: each reading moves the stored value 15% of the way,
            // so from 0 a steady reading of 10 gives 1.5, then 2.775. Gyroscope axes are published
            // raw, times ten.
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
               // Low-pass filter on accelerometer values
               filteredValues[i] = 0.85f * filteredValues[i] + 0.15f * event.values[i];
               sdk.setVariable(sensorKeys[i], "" + filteredValues[i]);
            } else {
               sdk.setVariable(sensorKeys[i], "" + (event.values[i] * 10f));
            }
         }
         // A fourth key asks for a single tilt value computed by processMotion.
         if (sensorKeys.length > 3) {
            processMotion(event);
         }
         if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // 17 is the per-axis shake threshold in the accelerometer's m/s² units. One shake is
            // counted per burst: the count goes up only when not already shaking, and the flag
            // clears only on a calmer reading more than 1000 ms after the burst began.
            if (Math.abs(event.values[0]) > 17.0f || Math.abs(event.values[1]) > 17.0f
                  || Math.abs(event.values[2]) > 17.0f) {
               if (!shaking) {
                  String shakeStr = sdk.getVariable("shake");
                  int shakeCount = 0;
                  // An absent or empty variable counts as 0; a non-numeric value throws into the
                  // outer catch, so no shake is recorded and shaking stays false.
                  if (shakeStr != null && !shakeStr.isEmpty()) {
                     shakeCount = Integer.parseInt(shakeStr);
                  }
                  VariableStore variables = sdk.engine.variables;
                  if (variables != null) {
                     variables.setValue("shake", "" + (shakeCount + 1));
                  }
                  shaking = true;
                  lastShakeTime = SystemClock.uptimeMillis();
               }
            } else if (Math.abs(SystemClock.uptimeMillis() - lastShakeTime) > 1000) {
               shaking = false;
            }
         }
      } catch (Throwable t) {
      }
   }

   public final void processMotion(SensorEvent event) {
      try {
         if (sensor == null) {
            return;
         }
         if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];

            // The first accelerometer reading this object receives becomes the baseline, and a
            // later start does not reset it.
            if (!initialized) {
               baseAccelX = x;
               baseAccelY = y;
               initialized = true;
            } else if (sensorKeys.length > 3) {
               float deltaX = Math.abs(baseAccelX - x);
               float deltaY = Math.abs(baseAccelY - y);
               if (z < 0.0f) {
                  // With z negative the device is face down, and 19.6 (2 g) is added to the
                  // difference of the X magnitudes.
                  deltaX = Math.abs(Math.abs(baseAccelX) - Math.abs(x) + 19.6f);
               }
               float maxDelta = Math.max(deltaX, deltaY);
               // The larger axis change is scaled so that 9.8 (1 g) maps to 90: a baseline x of 0
               // and a reading of 4.9 give 45.
               float tilt = (maxDelta / 9.8f) * 90.0f;
               sdk.setVariable(sensorKeys[3], "" + tilt);
            }
         } else if (sensor.getType() == Sensor.TYPE_GYROSCOPE) {
            float x = event.values[0];
            float y = event.values[1];
            float z = event.values[2];
            // The offsets hold a running sum of every gyroscope reading, so the published value
            // follows the accumulated total rather than the current rate.
            float rotX = x + gyroOffsetX;
            float rotY = y + gyroOffsetY;
            float rotZ = z + gyroOffsetZ;
            if (sensorKeys.length > 3) {
               float max = Math.max(Math.max(Math.abs(rotX), Math.abs(rotY)), Math.abs(rotZ));
               // The largest summed axis is scaled so that 23 maps to 90: a sum of 11.5 on any
               // axis gives 45.
               float display = (max / 23.0f) * 90.0f;
               sdk.setVariable(sensorKeys[3], "" + display);
            }
            gyroOffsetX = rotX;
            gyroOffsetY = rotY;
            gyroOffsetZ = rotZ;
         }
      } catch (Exception e) {
      }
   }

   @Override
   public void onAccuracyChanged(Sensor sensor, int accuracy) {
   }

   public void loadSound(String fileName) {
      try {
         // The map and the pool are created on first use; the pool plays at most 10 streams at
         // once on the music stream.
         if (soundIds == null) {
            soundIds = new HashMap<String, Integer>();
         }
         if (soundPool == null) {
            soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
         }
         // playSound looks up this id by file name; loading the same name again replaces the
         // stored id.
         int id = soundPool.load(fileName, 1);
         soundIds.put(fileName, id);
      } catch (Throwable t) {
      }
   }

   public void playSound(String fileName, float volume, boolean loop, boolean isMusic) {
      try {
         // A non-music call first stops the stream started last; a music call leaves it playing
         // and only replaces streamId with its own.
         if (!isMusic && streamId != 0) {
            soundPool.stop(streamId);
            streamId = 0;
         }
         // -1 makes SoundPool loop until the stream is stopped, and 0 plays the sound once.
         int repeat = loop ? -1 : 0;
         Integer id = soundIds == null ? null : soundIds.get(fileName);
         // A file not yet loaded is loaded on demand; if loading failed the id is still null, and
         // unboxing it throws into the catch below.
         if (id == null) {
            loadSound(fileName);
            id = soundIds.get(fileName);
         }
         streamId = soundPool.play(id.intValue(), volume, volume, 0, repeat, 1.0f);
      } catch (Throwable t) {
      }
   }

   public void start(String sensorType, String[] keys) {
      try {
         sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
         if (sensorManager == null) {
            return;
         }
         int type = 0;
         if (sensorType.equals("accelerometer")) {
            type = Sensor.TYPE_ACCELEROMETER;
         } else if (sensorType.equals("gyroscope")) {
            type = Sensor.TYPE_GYROSCOPE;
         }
         // An unknown type stays 0, which matches no sensor: the sensor stays null and the
         // registration below fails.
         sensor = sensorManager.getDefaultSensor(type);
         // A missing accelerometer ends start; a missing gyroscope falls back to the
         // accelerometer, so events then take the accelerometer branches.
         if (sensor == null) {
            if (type == Sensor.TYPE_ACCELEROMETER) {
               return;
            }
            // Fall back to the accelerometer when no gyroscope is present
            if (type == Sensor.TYPE_GYROSCOPE) {
               sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
               if (sensor == null) {
                  return;
               }
            }
         }
         // The keys are copied, so later changes to the caller's array don't reach this handler;
         // null keys keep the previous array.
         if (keys != null) {
            sensorKeys = keys.clone();
         }
         // The filter state restarts at zero on every start, while the tilt baseline does not.
         filteredValues = new float[3];
         // The listener is registered once, for the sensor just chosen: a later start moves it
         // from the earlier sensor, and the flag is set only when registering succeeds.
         if (registered) {
            sensorManager.unregisterListener(this);
         }
         registered = sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_UI);
      } catch (Throwable t) {
      }
   }

   public void release() {
      try {
         // The host is released first; if it throws, the catch skips every later step, leaving the
         // canvas, pool and listener in place.
         this.sdk.release();
         if (bitmapCanvas != null) {
            bitmapCanvas.release();
            bitmapCanvas = null;
         }
         if (soundPool != null) {
            soundPool.release();
            soundPool = null;
         }
         if (soundIds != null) {
            soundIds.clear();
            soundIds = null;
         }
         // The listener is unregistered only if registering it had succeeded.
         if (sensor != null && registered) {
            registered = false;
            sensorManager.unregisterListener(this);
         }
         view = null;
      } catch (Throwable t) {
      }
   }
}
