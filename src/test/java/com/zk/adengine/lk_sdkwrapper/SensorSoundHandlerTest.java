/*
 * Tests SensorSoundHandler on Robolectric's sensor manager and sound pool. JUnit builds a fresh
 * activity and handler for each test. A sensor must be added to the shadow manager before start,
 * and send pushes one reading to the registered listeners, whose results are read back as sdk
 * variable strings.
 */
package com.zk.adengine.lk_sdkwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SensorSoundHandlerTest {
   private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
   private final SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
   private final Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
   private final SensorSoundHandler handler = new SensorSoundHandler(activity, 1, 0, 0);

   private void send(Sensor sensor, float x, float y, float z) {
      shadowOf(manager).sendSensorEventToListeners(
            SensorEventBuilder.newBuilder().setSensor(sensor).setValues(new float[] {x, y, z}).build());
   }

   private float value(String key) {
      return Float.parseFloat(handler.sdk.getVariable(key));
   }

   private void startAccelerometer() {
      shadowOf(manager).addSensor(accelerometer);
      handler.start("accelerometer", new String[] {"x", "y", "z", "tilt"});
   }

   /**
    * On this 640×360 dp landscape screen, sizes 0 and 0 take the display size with the shorter
    * side first, giving 360 by 640. A requested 480 by 853 comes out 854 high.
    */
   @Test
   @Config(qualifiers = "w640dp-h360dp-land-mdpi")
   public void sizeTakesRealDisplayShorterSideFirstAnd480x853BecomesThe854() {
      assertEquals(360, handler.bitmapCanvas.width);
      assertEquals(640, handler.bitmapCanvas.height);
      assertEquals(854, new SensorSoundHandler(activity, 2, 480, 853).bitmapCanvas.height);
   }

   @Test
   public void accelerometerPublishesAxes() {
      startAccelerometer();
      assertTrue(shadowOf(manager).hasListener(handler, accelerometer));
      send(accelerometer, 2f, 4f, 6f);
      assertEquals(0.3f, value("x"), 1e-4f);
      assertEquals(0.6f, value("y"), 1e-4f);
      assertEquals(0.9f, value("z"), 1e-4f);
   }

   /**
    * The x values match a filter that moves 15% toward each new reading. A reading of 0 and then
    * 4.9 gives 0.735, and a further 0 gives 0.85 × 0.735 = 0.62475.
    */
   @Test
   public void filterAndTiltFollowReadings() {
      startAccelerometer();
      send(accelerometer, 0f, 0f, 9.8f);
      send(accelerometer, 4.9f, 0f, 9.8f);
      assertEquals(0.735f, value("x"), 1e-4f);
      assertEquals(45f, value("tilt"), 1e-3f);
      // face down adds 2 g to the X difference
      send(accelerometer, 0f, 0f, -9.8f);
      assertEquals(0.62475f, value("x"), 1e-4f);
      assertEquals(180f, value("tilt"), 1e-3f);
   }

   /**
    * Strong readings in quick succession count once. Only after the clock moves 1001 ms does
    * another strong reading raise shake to 2.
    */
   @Test
   public void shakeCountsOncePerBurst() {
      startAccelerometer();
      send(accelerometer, 20f, 0f, 0f);
      send(accelerometer, 0f, -18f, 0f);
      send(accelerometer, 0f, 0f, 9.8f);
      send(accelerometer, 0f, 0f, 20f);
      assertEquals("1", handler.sdk.getVariable("shake"));
      ShadowSystemClock.advanceBy(Duration.ofMillis(1001));
      send(accelerometer, 0f, 0f, 9.8f);
      send(accelerometer, 20f, 0f, 0f);
      assertEquals("2", handler.sdk.getVariable("shake"));
   }

   /**
    * With no gyroscope present, a gyroscope start listens on the accelerometer instead. Once a
    * gyroscope is added, gz is ten times the latest reading, so -8.5 gives -85.0.
    */
   @Test
   public void gyroscopeScalesAndSumsOrFallsBackToAccelerometer() {
      Sensor gyroscope = ShadowSensor.newInstance(Sensor.TYPE_GYROSCOPE);
      startAccelerometer();
      SensorSoundHandler fallback = new SensorSoundHandler(activity, 2, 1, 1);
      fallback.start("gyroscope", new String[] {"gx", "gy", "gz"});
      assertTrue(shadowOf(manager).hasListener(fallback, accelerometer));
      shadowOf(manager).addSensor(gyroscope);
      SensorSoundHandler gyro = new SensorSoundHandler(activity, 3, 1, 1);
      gyro.start("gyroscope", new String[] {"gx", "gy", "gz", "rotation"});
      send(gyroscope, 1f, 2f, -3f);
      send(gyroscope, 0f, 0f, -8.5f);
      assertEquals("-85.0", gyro.sdk.getVariable("gz"));
      assertEquals("45.0", gyro.sdk.getVariable("rotation"));
   }

   @Test
   public void soundsPlayLoadedOrOnDemand() {
      // the first play comes before any load
      handler.playSound("b.ogg", 0.5f, true, true);
      handler.loadSound("a.ogg");
      handler.playSound("a.ogg", 1f, false, false);
      assertTrue(shadowOf(handler.soundPool).wasPathPlayed("a.ogg"));
      assertTrue(shadowOf(handler.soundPool).wasPathPlayed("b.ogg"));
   }

   /**
    * release unregisters the handler from every sensor and drops its sound pool and canvas.
    */
   @Test
   public void releaseUnregistersAndFreesPool() {
      startAccelerometer();
      handler.loadSound("a.ogg");
      handler.release();
      assertFalse(shadowOf(manager).hasListener(handler));
      assertNull(handler.soundPool);
      assertNull(handler.bitmapCanvas);
   }
}
