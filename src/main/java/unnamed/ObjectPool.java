package unnamed;

/**
 * A pool of reusable objects made from a template: get hands out a pooled one (the pool is
 * refilled with replenishPercentage of its capacity of new ones when empty), recycle takes one back
 * (the capacity doubles when full). An object recycled twice, or held by another pool, is refused.
 */
public final class ObjectPool {
    private static int ids = 0;

    private int desiredCapacity;
    private Poolable[] objects;
    private int objectsPointer;
    private final Poolable modelObject;
    /** The share of the capacity made anew when the pool runs dry (0..1). */
    public float replenishPercentage;

    private ObjectPool(int capacity, Poolable object) {
        if (capacity <= 0) {
            throw new IllegalArgumentException("Object Pool must be instantiated with a capacity greater than 0!");
        }
        this.desiredCapacity = capacity;
        this.objects = new Poolable[capacity];
        this.objectsPointer = 0;
        this.modelObject = object;
        this.replenishPercentage = 1.0f;
        refillPool();
    }

    public static synchronized ObjectPool create(int capacity, Poolable object) {
        ObjectPool pool = new ObjectPool(capacity, object);
        pool.assignedId = ids++;
        return pool;
    }

    /** This pool's id (what its stored objects' currentOwnerId holds). */
    private int assignedId;

    private void refillPool() {
        int portion = (int) (desiredCapacity * replenishPercentage);
        if (portion < 1) {
            portion = 1;
        } else if (portion > desiredCapacity) {
            portion = desiredCapacity;
        }
        for (int i = 0; i < portion; i++) {
            objects[i] = modelObject.instantiate();
        }
        objectsPointer = portion - 1;
    }

    public synchronized Poolable get() {
        if (objectsPointer == -1 && replenishPercentage > 0.0f) {
            refillPool();
        }
        if (objectsPointer == -1) {
            return modelObject.instantiate();
        }
        Poolable result = objects[objectsPointer];
        result.currentOwnerId = Poolable.NO_OWNER;
        objectsPointer--;
        return result;
    }

    public synchronized void recycle(Poolable object) {
        if (object.currentOwnerId != Poolable.NO_OWNER) {
            if (object.currentOwnerId == assignedId) {
                throw new IllegalArgumentException("The object passed is already stored in this pool!");
            }
            throw new IllegalArgumentException("The object to recycle already belongs to poolId " + object.currentOwnerId
                    + ".  Object cannot belong to two different pool instances simultaneously!");
        }
        objectsPointer++;
        if (objectsPointer >= objects.length) {
            Poolable[] bigger = new Poolable[objects.length * 2];
            System.arraycopy(objects, 0, bigger, 0, objects.length);
            objects = bigger;
            desiredCapacity = bigger.length;
        }
        object.currentOwnerId = assignedId;
        objects[objectsPointer] = object;
    }
}
