/*
 * Runs ResourceLoadTask synchronously on a SoundResource against a fresh ResourceRegistry. With an
 * application context set, it sizes the resource, loads the sound into the shared handler and
 * registers it; without a context it does none of these.
 */
package com.zk.adengine.lk_sdkwrapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourceLoadTaskTest {
	private final ResourceRegistry registry = new ResourceRegistry();
	private final SensorSoundHandler handler = new SensorSoundHandler(null, 1, 1, 1);

	@Test
	public void runSizesRegistersAndLoads() {
		registry.context = RuntimeEnvironment.getApplication();
		SoundResource first = new SoundResource(handler, "a.ogg");
		new ResourceLoadTask(registry, first, 10, 20, true).run();
		assertEquals(20, first.height);
		assertTrue(handler.soundIds.containsKey("a.ogg"));
		SoundResource later = new SoundResource(handler, "a.ogg");
		// A second task for the same name, with the flag false, still replaces the registry's
		// entry with its own resource.
		new ResourceLoadTask(registry, later, 10, 20, false).run();
		assertSame(later, registry.resources.get("a.ogg"));
	}

	@Test
	public void withoutContextNothingHappens() {
		SoundResource resource = new SoundResource(handler, "a.ogg");
		new ResourceLoadTask(registry, resource, 10, 20, true).run();
		assertTrue(registry.resources.isEmpty());
		assertEquals(0, resource.height);
	}
}
