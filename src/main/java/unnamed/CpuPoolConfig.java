/*
 * Computes pool sizes once, at class load, from the processor count; with 4 processors
 * CORE_POOL_SIZE is 5 and MAX_POOL_SIZE is 9.
 */
package unnamed;

public final class CpuPoolConfig {

    public static final int MAX_POOL_SIZE;

    public static final CpuPoolConfig INSTANCE = new CpuPoolConfig();
    public static final int CORE_POOL_SIZE;

    public final ModeExecutor lock = new ModeExecutor();

    static {
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        CORE_POOL_SIZE = availableProcessors + 1;
        MAX_POOL_SIZE = (availableProcessors * 2) + 1;
    }
}
