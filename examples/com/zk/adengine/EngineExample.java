/*
 * Drives SensorSoundHandler under Robolectric. It registers a shadow accelerometer, starts the
 * handler on four variable keys, sends four readings and prints all five variables after each one.
 * It then writes a one-second WAV file, loads and plays it through the handler's sound pool, and
 * checks that the shadow pool saw the path. Next it runs a ResourceLoadTask for a sound resource
 * in place and prints what the registry holds. release is called last.
 */
package com.zk.adengine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.zk.adengine.lk_sdkwrapper.ResourceLoadTask;
import com.zk.adengine.lk_sdkwrapper.ResourceRegistry;
import com.zk.adengine.lk_sdkwrapper.SensorSoundHandler;
import com.zk.adengine.lk_sdkwrapper.SoundResource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * Plays the engine's part: starts the accelerometer, feeds readings, prints the variables, plays a
 * sound and loads a resource. Run with: mvn -B -q test -Dtest=EngineExample
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {
	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// The accelerometer is added to the shadow manager before the handler starts, so it exists
		// when the handler looks it up.
		shadowOf(manager).addSensor(accelerometer);

		SensorSoundHandler handler = new SensorSoundHandler(activity, 1, 0, 0);
		System.out.println("canvas " + handler.bitmapCanvas.width + "x" + handler.bitmapCanvas.height);
		String[] keys = {"accel_x", "accel_y", "accel_z", "tilt", "shake"};
		// Only the first four keys are passed to start. shake is still read and printed after each
		// reading.
		handler.start("accelerometer", Arrays.copyOf(keys, 4));
		float[][] readings = {{0f, 0f, 9.8f}, {4.9f, 0f, 9.8f}, {19f, 3f, 9.8f}, {0f, 0f, 9.8f}};
		for (float[] values : readings) {
			// The event is handed straight to the registered listeners, so the variables read just
			// after it reflect this reading.
			shadowOf(manager).sendSensorEventToListeners(
					SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(values).build());
			StringBuilder line = new StringBuilder("reading " + Arrays.toString(values) + " ->");
			for (String key : keys)
				line.append(' ').append(key).append('=').append(handler.sdk.getVariable(key));
			System.out.println(line);
		}

		// one second of 8 kHz 8-bit mono silence as a WAV file
		File sound = new File(activity.getCacheDir(), "click.wav");
		// Holds 44 header bytes plus 8000 data bytes, one per sample. WAV fields are
		// little-endian.
		ByteBuffer wav = ByteBuffer.allocate(44 + 8000).order(ByteOrder.LITTLE_ENDIAN);
		// The RIFF size is 36 plus the data size, which is the file length minus 8. The fmt chunk
		// is 16 bytes: PCM format 1, one channel, 8000 samples per second, byte rate 8000 (8000 ×
		// 1 channel × 1 byte), block align 1 and 8 bits per sample.
		wav.put("RIFF".getBytes()).putInt(36 + 8000).put("WAVEfmt ".getBytes()).putInt(16)
				.putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000)
				.putShort((short) 1).putShort((short) 8).put("data".getBytes()).putInt(8000);
		// 128 is the midpoint of unsigned 8-bit PCM, which is silence.
		while (wav.hasRemaining())
			wav.put((byte) 128);
		try (FileOutputStream out = new FileOutputStream(sound)) {
			out.write(wav.array());
		}
		// The sound is loaded before it is played, and soundIds is then read by the same path.
		handler.loadSound(sound.getPath());
		handler.playSound(sound.getPath(), 0.8f, false, false);
		System.out.println("sound " + sound.getName() + ": id " + handler.soundIds.get(sound.getPath())
				+ ", played " + shadowOf(handler.soundPool).wasPathPlayed(sound.getPath()));

		ResourceRegistry registry = new ResourceRegistry();
		registry.context = activity;
		// run() is called directly, so the load finishes on this thread before the registry is
		// read.
		new ResourceLoadTask(registry, new SoundResource(handler, "theme.ogg"), 64, 32, true).run();
		for (SoundResource resource : registry.resources.values())
			System.out.println("registry " + resource.name + " " + resource.width + "x" + resource.height
					+ ", loaded as sound id " + handler.soundIds.get(resource.name));
		handler.release();
	}
}
