// Stand-in for kotlin.random.AbstractPlatformRandom (internal in kotlin-stdlib), used by the tree's copy of the
// kotlin.random platform classes in app.random: a kotlin Random drawing from a java.util.Random.
package app.random;

import java.util.Random;

/** A kotlin.random.Random whose numbers come from {@link #getRandom()}. */
public abstract class RandomSource extends kotlin.random.Random {

    /** The java.util.Random to draw from. */
    public abstract Random getRandom();

    /** The upper {@code bitCount} bits of a random int (0 when bitCount is 0). */
    @Override
    public int nextBits(int bitCount) {
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @Override
    public int nextInt(int until) {
        return getRandom().nextInt(until);
    }

    @Override
    public long nextLong() {
        return getRandom().nextLong();
    }

    @Override
    public boolean nextBoolean() {
        return getRandom().nextBoolean();
    }

    @Override
    public double nextDouble() {
        return getRandom().nextDouble();
    }

    @Override
    public float nextFloat() {
        return getRandom().nextFloat();
    }

    @Override
    public byte[] nextBytes(byte[] array) {
        getRandom().nextBytes(array);
        return array;
    }
}
