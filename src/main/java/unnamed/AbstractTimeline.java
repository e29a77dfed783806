/*
 * Abstract layout node that keeps grid counters and one reusable MeasureState, while subclasses
 * supply layout. scheduleNode finds a NodeMeasurer, either cached or taken from the parent's
 * pendingNode. It loads the two size modes and the top and bottom values into the shared state,
 * has the measurer measure the node, then copies width, right, left and visibility onto the node.
 * onTick marks the children invalidated.
 */
package unnamed;

public abstract class AbstractTimeline extends HelperNode {
    public int slotCount;
    public int trackCount;
    public int nodeIndex;
    public int depth;
    public int rowCount;
    public int columnCount;
    public boolean dirty;
    public int leftOffset;
    public int topOffset;
    /**
     * One MeasureState serves every scheduleNode call: inputs are written into it, the measurer
     * fills its outputs, and the next call overwrites both, so results must be copied out before
     * another call starts.
     */
    public final MeasureState measureState;
    public NodeMeasurer cachedNode;

    public AbstractTimeline() {
        this.nodeIndex = 0;
        this.columnCount = 0;
        this.depth = 0;
        this.rowCount = 0;
        this.trackCount = 0;
        this.slotCount = 0;
        this.measureState = new MeasureState();
        this.leftOffset = 0;
        this.topOffset = 0;
        this.dirty = false;
        this.cachedNode = null;
    }

    public abstract void layout(int row, int col, int trackCount, int slotCount);

    public final void scheduleNode(LayoutNode node,
                                       SizeMode previousMode, int top, SizeMode sizeMode, int bottom) {
        // Takes the measurer from the parent container when none is cached yet.
        while (true) {
            NodeMeasurer measurer = this.cachedNode;

            if (measurer == null) {
                LayoutNode previousNode = parent;
                if (previousNode == null) {
                    break;
                } else {
                    // The parent must be a NodeContainer or this cast throws; the loop then
                    // rechecks cachedNode and stops once it holds the borrowed measurer.
                    this.cachedNode = ((NodeContainer) previousNode).pendingNode;
                }
            } else {
                break;
            }
        }
        MeasureState measureState = this.measureState;
        measureState.previousMode = previousMode;
        measureState.mode = sizeMode;
        measureState.top = top;
        measureState.bottom = bottom;

        this.cachedNode.measure(node, this.measureState);
        node.setWidth(this.measureState.width);
        node.setRight(this.measureState.right);
        node.visible = this.measureState.visible;
        // Visibility follows the measured left edge: left 12 shows the node, while left 0 or below
        // hides it.
        node.visible = (node.left = this.measureState.left) > 0;
    }

    /**
     * Flags each non-null child in slots 0 to childCount-1 as invalidated; nothing here clears the
     * flag again.
     */
    @Override
    public final void onTick() {
        for (int i = 0; i < this.childCount; i++) {
            LayoutNode node = children[i];
            if (node != null)
                node.invalidated = true;
        }
    }

}
