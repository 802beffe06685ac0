// Stand-in for kotlin-stdlib's platform Random over java.util.concurrent.ThreadLocalRandom
// (kotlin.random.jdk8.PlatformThreadLocalRandom, internal), as app.random.RandomHolder picks it from API 34.
package compat;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import app.random.RandomSource;

/** Random numbers from the current thread's ThreadLocalRandom. */
public final class LegacyRandomSource extends RandomSource {

    public LegacyRandomSource() {
    }

    @Override
    public Random getRandom() {
        return ThreadLocalRandom.current();
    }
}
