/*
 * Reusable holder of a size and two node links, taken from POOL when one is available and newly
 * allocated otherwise.
 */
package unnamed;

public final class PooledObject {
  
  public static final IntBuffer POOL = new IntBuffer(20, 1);

  public int size;

  public PoolNode head;
  
  public PoolNode next;

  public static PooledObject obtain() {
    PooledObject pool = (PooledObject) POOL.poll();
    return pool == null ? new PooledObject() : pool;
  }

}
