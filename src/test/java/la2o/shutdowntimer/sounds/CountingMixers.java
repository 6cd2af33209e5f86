package la2o.shutdowntimer.sounds;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.Line;
import javax.sound.sampled.Mixer;
import javax.sound.sampled.spi.MixerProvider;

/**
 * Test-only mixer, made the default for clips by SoundsTest: hands out the machine's own clips and
 * counts each clip opened, by its length in frames, since the program closes them once played.
 */
public class CountingMixers extends MixerProvider {
	static final Mixer.Info INFO = new Mixer.Info("Counting", "tests", "counts opened clips", "1") {
	};
	static final Map<Long, Integer> opened = new ConcurrentHashMap<>();

	static int opened(long frames) {
		return opened.getOrDefault(frames, 0);
	}

	@Override
	public Mixer.Info[] getMixerInfo() {
		return new Mixer.Info[] { INFO };
	}

	@Override
	public Mixer getMixer(Mixer.Info info) {
		if (info != INFO)
			throw new IllegalArgumentException();
		for (Mixer.Info other : AudioSystem.getMixerInfo()) {
			Mixer mixer = other != INFO ? AudioSystem.getMixer(other) : null;
			if (mixer != null && mixer.isLineSupported(new Line.Info(Clip.class)))
				return counting(Mixer.class, mixer);
		}
		throw new IllegalArgumentException("no mixer plays clips");
	}

	/** Passes each call on; counts a clip's open and wraps the clips that a mixer hands out. */
	static <T> T counting(Class<T> type, Object real) {
		return type.cast(Proxy.newProxyInstance(CountingMixers.class.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			if (method.getName().equals("open") && args != null && args[0] instanceof AudioInputStream)
				opened.merge(((AudioInputStream) args[0]).getFrameLength(), 1, Integer::sum);
			try {
				Object result = method.invoke(real, args);
				return result instanceof Clip ? counting(Clip.class, result) : result;
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
		}));
	}
}
