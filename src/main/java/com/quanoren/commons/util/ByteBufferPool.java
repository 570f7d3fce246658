/*
 * Provides a pool of ByteBuffers built on ByteBufferPoolBase, configured through the chained
 * PoolConfiguration builder. The builder's main setting is the exhaustion mode, which the pool
 * copies at construction. allocateResource passes that mode to the base allocator, while
 * tryAllocateResource passes Exhaustion.NONE in its place. Both calls share one callback object
 * that accepts every allocation and only logs during repeated exhausted retries.
 */
package com.quanoren.commons.util;

import com.google.common.base.Preconditions;
import com.quanoren.commons.util.logging.RISLogger;

import java.nio.ByteBuffer;
import java.util.logging.Level;

public class ByteBufferPool extends ByteBufferPoolBase
        implements MemoryPool<ByteBuffer> {

    private final static RISLogger log = RISLogger.getLogger();

    private final Exhaustion exhaustion;

    public static ByteBufferPool create(long maxMemorySize, long minMemorySize) {
        return createBufferPool(createConfiguration(maxMemorySize, minMemorySize));
    }

    public static PoolConfiguration createConfiguration(long maxMemorySize, long minMemorySize) {
        return new PoolConfiguration(maxMemorySize, minMemorySize);
    }

    public static ByteBufferPool createBufferPool(PoolConfiguration pc) {
        return new ByteBufferPool(pc);
    }

    protected ByteBufferPool(PoolConfiguration pc) {
    	super(pc);
    	// The mode is copied once here, so calling setters on the configuration afterwards does
    	// not change this pool.
    	this.exhaustion = pc.exhaustion;
    }

    /**
     * This method creates temporary heap buffer (non direct memory) and doesn't currently manage the buffer in the pool
     *
     * @param size temporary buffer size
     * @return allocated buffer
     */
    public ByteBuffer allocateTempHeapBuffer(int size) {
        // The buffer comes straight from the heap and is not counted against the pool's limits.
        return ByteBuffer.allocate(size);
    }

    @Override
    public ByteBuffer allocateResource(int capacity) {
        return allocateResource(capacity, allocationCallbacks, exhaustion);
    }

    @Override
    public ByteBuffer tryAllocateResource(int capacity) {
        // Ignores the configured mode, so this call never uses the BLOCK or ALLOCATE_HEAP setting.
        return allocateResource(capacity, allocationCallbacks, Exhaustion.NONE);
    }

    @Override
    public long getMaxPoolSizeInBytes() {
        return maxMemorySize;
    }

    @Override
    public long getMinPoolSizeInBytes() {
        return minMemorySize;
    }

    @Override
    public long getPoolIdleAgeoutMillis() {
        return ageoutTimeMillis;
    }

    @Override
    public void returnResource(ByteBuffer resource) {
        returnResource(resource, null);
    }

    public static class PoolConfiguration extends PoolConfigurationBase<PoolConfiguration> {

        /**
         * Stays NONE unless a setter changes it.
         */
        private Exhaustion exhaustion = Exhaustion.NONE;

        private PoolConfiguration(long maxMemorySize, long minMemorySize) {
            super(maxMemorySize, minMemorySize);
        }

        /**
         * @deprecated Use {@link #exhaustion(Exhaustion) } instead.
         */
        @Deprecated
        public PoolConfiguration useHeapOnExhaustion(boolean useHeapOnExhaustion) {
            // Turning heap fallback on while BLOCK is set is rejected, so the two deprecated flags
            // cannot quietly override each other. Passing false resets only ALLOCATE_HEAP and
            // leaves BLOCK in place.
            Preconditions.checkArgument(!useHeapOnExhaustion || exhaustion != Exhaustion.BLOCK);
            if (useHeapOnExhaustion) {
                exhaustion = Exhaustion.ALLOCATE_HEAP;
            } else if (exhaustion == Exhaustion.ALLOCATE_HEAP) {
                exhaustion = Exhaustion.NONE;
            }

            return this;
        }

        /**
         * @deprecated Use {@link #exhaustion(Exhaustion) } instead.
         */
        @Deprecated
        public PoolConfiguration blocking(boolean blocking) {
            // This mirrors useHeapOnExhaustion: it rejects BLOCK while ALLOCATE_HEAP is set, and
            // passing false clears only BLOCK.
            Preconditions.checkArgument(!blocking || exhaustion != Exhaustion.ALLOCATE_HEAP);
            if (blocking) {
                exhaustion = Exhaustion.BLOCK;
            } else if (exhaustion == Exhaustion.BLOCK) {
                exhaustion = Exhaustion.NONE;
            }
            return this;
        }

        /**
         * Specify how pool handles an allocation when maximum size exceeded and no buffers available for reuse
         */
        public PoolConfiguration exhaustion(Exhaustion exhaustion) {
            // Unlike the deprecated setters, this replaces any earlier mode without a check.
            this.exhaustion = exhaustion;

            return this;
        }

        public ByteBufferPool create() {
            return createBufferPool(this);
        }

        @Override
        PoolConfiguration instance() {
            // Gives the generic base the concrete type so that chained setters keep returning
            // PoolConfiguration.
            return this;
        }

    }

    /**
     * Every pre- and post-allocation check succeeds here and failures are ignored, so the only
     * behaviour added is the exhaustion log.
     */
    private final AllocationCallbacks allocationCallbacks = new AllocationCallbacks() {

        @Override
        public boolean preAllocation(int capacity) {
            return true;
        }

        @Override
        public boolean postAllocation(int requestedCapacity, ByteBuffer buffer) {
            return true;
        }

        @Override
        public void allocationFailure(int capacity) {
            // nothing to do
        }

        @Override
        public void exhausted(int capacity, int retry) {
            // Logs only on nonzero multiples of the threshold. With a threshold of 10, retries 10,
            // 20 and 30 log, while retry 0 and retry 5 do not.
            if (retry % getRetryLogThreshold() == 0 && retry != 0) {
                log.log(Level.INFO, "{0}: Buffer beyond max {1} checkedOut {2} allocating {3} retry {4}",
                        name, maxMemorySize, checkedOut(), capacity, retry);
            }
        }
    };

}
