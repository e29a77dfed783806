package unnamed;

/**
 * Folds an operand into a pool item, returning the combined item.
 */
public interface Combiner {
    PoolItem combine(PoolItem p1, CombineOperand p2);
}
