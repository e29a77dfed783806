/*
 * Mutable double-precision point taken from a shared object pool so that callers avoid new
 * allocations. obtain takes an instance and sets x and y, and recycle returns it to the pool.
 */
package unnamed;

public final class PointD extends Poolable {
    public static final ObjectPool POOL;
    public double x;
    public double y;

    static {
        ObjectPool pool = ObjectPool.create(64, new PointD());
        POOL = pool;
        pool.replenishPercentage = 0.5f;
    }

    @Override
    public final String toString() {
        return "MPPointD, x: " + this.x + ", y: " + this.y;
    }

    @Override
    public final Poolable instantiate() {
        return new PointD();
    }

    public static PointD obtain(double x, double y) {
        PointD pointD = (PointD) POOL.get();
        pointD.x = x;
        pointD.y = y;
        return pointD;
    }

    /**
     * Do not use the point after recycling it, since obtain may hand that same object out again
     * with new coordinates.
     */
    public static void recycle(PointD pointD) {
        POOL.recycle(pointD);
    }
}
