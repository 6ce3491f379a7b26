/*
 * Adapts a kotlin.random.Random to the java.util.Random API, so Java callers draw values from
 * impl; each override forwards straight to it.
 */
package unnamed

import java.util.Random

class KotlinRandomWrapper(val impl: kotlin.random.Random) : Random() {
    /**
     * Set by the first setSeed call, so the wrapped generator can never be reseeded through this
     * object.
     */
    var seedInitialized = false

    /**
     * The protected next(bits) is forwarded too, so inherited methods that build on it also draw
     * from impl.
     */
    public override fun next(bits: Int): Int {
        return impl.nextBits(bits)
    }

    override fun nextBoolean(): Boolean {
        return impl.nextBoolean()
    }

    override fun nextBytes(bytes: ByteArray) {
        impl.nextBytes(bytes)
    }

    override fun nextDouble(): Double {
        return impl.nextDouble()
    }

    override fun nextFloat(): Float {
        return impl.nextFloat()
    }

    override fun nextInt(): Int {
        return impl.nextInt()
    }

    override fun nextInt(n: Int): Int {
        return impl.nextInt(n)
    }

    override fun nextLong(): Long {
        return impl.nextLong()
    }

    // java.util.Random calls setSeed once from its own constructor; any later call is rejected.
    override fun setSeed(seed: Long) {
        if (seedInitialized) {
            throw UnsupportedOperationException("Setting seed is not supported.")
        }
        seedInitialized = true
    }

    companion object {
        private const val serialVersionUID = 0L
    }
}
