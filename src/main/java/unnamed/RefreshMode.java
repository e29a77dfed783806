package unnamed;

// 枚举RefreshMode：定义刷新模式
// LAUNCH_INITIAL_REFRESH - 启动初始刷新
// SKIP_INITIAL_REFRESH - 跳过初始刷新
public enum RefreshMode {
    /**
     * Declaration order fixes each ordinal(), so reordering changes stored or compared ordinals.
     */
    LAUNCH_INITIAL_REFRESH,
    SKIP_INITIAL_REFRESH
}
