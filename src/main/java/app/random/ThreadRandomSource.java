/*
 * Hands out the Random that threadRandom yields for the calling thread, cast from the holder's
 * plain Object value.
 */
package app.random;

import app.remote.ThreadLocalHolder;

import kotlin.jvm.internal.Intrinsics;

import java.util.Random;

public final class ThreadRandomSource extends RandomSource {
    public final ThreadLocalHolder threadRandom = new ThreadLocalHolder(1);

    @Override
    public final Random getRandom() {
        Object objectCurrentValue = threadRandom.get();
        // A null from the holder makes this Kotlin check throw instead of returning null to
        // callers.
        Intrinsics.checkNotNullExpressionValue(objectCurrentValue, "get(...)");
        return (Random) objectCurrentValue;
    }
}
